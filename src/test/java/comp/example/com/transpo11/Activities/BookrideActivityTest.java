/*
 * Checks the entry screen: the app's launch intent must name BookrideActivity, its carousel must
 * show six images in a fixed order, and the book button must start Forget_pass and finish the
 * intro.
 */
package comp.example.com.transpo11.Activities;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.synnapps.carouselview.CarouselView;

import comp.example.com.transpo11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookrideActivityTest {
    @Test
    public void launcherShowsSixPagesAndBookOpensSignIn() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(BookrideActivity.class.getName(), launch.getComponent().getClassName());
        BookrideActivity intro = Robolectric.buildActivity(BookrideActivity.class, launch).setup().get();

        // Relies on CarouselView keeping its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((CarouselView) intro.findViewById(R.id.carouselView2)).getChildAt(0);
        PagerAdapter pages = pager.getAdapter();
        // tu4 is both the fourth and the sixth page, so the test checks order, not just
        // membership.
        int[] expected = {R.drawable.tu1, R.drawable.tu2, R.drawable.tu3, R.drawable.tu4, R.drawable.tu5, R.drawable.tu4};
        assertEquals(expected.length, pages.getCount());
        for (int i = 0; i < expected.length; i++) {
            // instantiateItem fills each page through the activity's image listener, so the
            // drawable's source resource shows what the activity assigned to that position.
            ImageView page = (ImageView) pages.instantiateItem(pager, i);
            assertEquals(expected[i], shadowOf(page.getDrawable()).getCreatedFromResId());
        }

        intro.findViewById(R.id.btn_book_your_ride).performClick();
        assertEquals(Forget_pass.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Tapping book also finishes the intro instead of leaving it under the sign-in screen.
        assertTrue(intro.isFinishing());
    }
}
