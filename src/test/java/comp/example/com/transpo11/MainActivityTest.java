/*
 * Tests the entry form. Name, number, location and email are checked in that order on submit, then
 * the vehicle spinner, and valid input opens Driver_reg. submitAndGetError presses submit and
 * reads one field's error; given the next field, it also asserts that field has none, which shows
 * the checks stop at the first failure.
 */
package comp.example.com.transpo11;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import comp.example.com.transpo11.Activities.Driver_reg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity form;
    EditText name, mobile, location, email;

    @Before
    public void setUp() {
        form = Robolectric.buildActivity(MainActivity.class).setup().get();
        name = (EditText) form.findViewById(R.id.edt_name);
        mobile = (EditText) form.findViewById(R.id.edt_phone);
        location = (EditText) form.findViewById(R.id.edt_location);
        email = (EditText) form.findViewById(R.id.edt_email);
    }

    private String submitAndGetError(TextView field, TextView next) {
        form.findViewById(R.id.submit).performClick();
        // The email field has no later text field after it, so its call passes null.
        if (next != null) {
            assertNull(next.getError());
        }
        // String.valueOf turns a missing error into "null".
        return String.valueOf(field.getError());
    }

    @Test
    public void validEntryOpensDriverRegistration() {
        name.setText("Ravi Kumar");
        mobile.setText("9876543210");
        location.setText("Andheri, Mumbai");
        email.setText("ravi.kumar@example.com");
        ((Spinner) form.findViewById(R.id.spinner1)).setSelection(1);
        form.findViewById(R.id.submit).performClick();
        assertEquals(Driver_reg.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksRunInOrderAndStopTheSubmit() {
        assertEquals("Enter Name", submitAndGetError(name, mobile));
        // " Ra " is refused just like an empty name, so being non-empty is not enough for the name
        // check.
        name.setText(" Ra ");
        assertEquals("Enter Name", submitAndGetError(name, mobile));
        name.setText("Ravi Kumar");
        assertEquals("Enter Contact Number", submitAndGetError(mobile, location));
        mobile.setText("9876543210");
        assertEquals("Enter Location", submitAndGetError(location, email));
        location.setText("Andheri, Mumbai");
        // "ravi.kumar@example" has no dot after the @ and is refused; the same address with ".com"
        // passes.
        email.setText("ravi.kumar@example");
        assertEquals("Invalid Email", submitAndGetError(email, null));
        email.setText("ravi.kumar@example.com");
        form.findViewById(R.id.submit).performClick();
        // Every text field passes, but the spinner is still at position 0, so the vehicle toast
        // stops the submit.
        assertEquals("Please Select Vehicle", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
