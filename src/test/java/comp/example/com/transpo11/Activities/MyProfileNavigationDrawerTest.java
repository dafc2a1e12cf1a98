/*
 * Checks that the profile layout holds a DrawerLayout whose start drawer is closed at launch and
 * is the nav_view view.
 */
package comp.example.com.transpo11.Activities;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import comp.example.com.transpo11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyProfileNavigationDrawerTest {
    @Test
    public void profileHoldsItsNavigationDrawer() {
        MyProfileNavigationDrawer profile = Robolectric.buildActivity(MyProfileNavigationDrawer.class).setup().get();
        DrawerLayout drawer = (DrawerLayout) profile.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Passing false skips the animation, so the drawer is open at once without running the
        // looper.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(profile.findViewById(R.id.nav_view)));
    }
}
