/*
 * Drives the driver registration form through its details, spinner, ten document pickers, checkbox
 * and date dialog. The helpers answer each picker through the shadow activity, so FilePickar never
 * runs here. The tests check that submit opens the profile only when everything is complete, that
 * the checks stop at the first gap in a fixed order, that an empty pick changes nothing, and the
 * date format.
 */
package comp.example.com.transpo11.Activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import comp.example.com.transpo11.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Driver_regTest {
    /** The document fields in the order of their request codes, 1 to 10. */
    static final int[] DOCUMENTS = {R.id.txt_driver_rc_book, R.id.txt_driver_license, R.id.txt_road_permit,
            R.id.txt_insurance, R.id.txt_fitness_certi, R.id.txt_gst_no, R.id.txt_pan_card, R.id.txt_adhar_card,
            R.id.txt_polu_certi, R.id.txt_extra};
    Driver_reg form;

    @Before
    public void setUp() {
        form = Robolectric.buildActivity(Driver_reg.class).setup().get();
    }

    private TextView field(int id) {
        return (TextView) form.findViewById(id);
    }

    /**
     * Sets every typed detail and spinner position 2, and leaves the documents and the checkbox
     * for each test to set.
     */
    private void fillDetails() {
        field(R.id.edt_driver_name).setText("Ravi Kumar");
        field(R.id.edt_driver_phone).setText("9876543210");
        ((Spinner) form.findViewById(R.id.spinner1_vehicle_type)).setSelection(2);
        field(R.id.edt_vehicle_no).setText("MH01AB1234");
        field(R.id.edt_driver_address).setText("12 Station Road");
        field(R.id.edt_driver_location).setText("Andheri, Mumbai");
    }

    /** Taps a document field and answers the picker that it opened. */
    private void pick(int document, int resultCode, Intent result) {
        form.findViewById(document).performClick();
        // Takes the request the tap made; receiveResult finds its request code by that intent, so
        // onActivityResult sees the matching code.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, resultCode, result);
        // Empties the started-activity queue, so later checks see only launches made after this
        // pick.
        shadowOf(form).clearNextStartedActivities();
    }

    private void pickAll(int count) {
        for (int i = 0; i < count; i++) {
            // Document i gets /sdcard/doc(i+1).pdf, so i = 0, the RC book, gets /sdcard/doc1.pdf;
            // a count of 9 leaves txt_extra unpicked.
            pick(DOCUMENTS[i], Activity.RESULT_OK, new Intent().putExtra("file_path", "/sdcard/doc" + (i + 1) + ".pdf"));
        }
    }

    private String submitAndGetError(int id) {
        form.findViewById(R.id.submit_driver).performClick();
        // String.valueOf turns a missing error into "null", so a field with no error compares
        // equal to "null".
        return String.valueOf(field(id).getError());
    }

    @Test
    public void completeRegistrationOpensProfile() {
        fillDetails();
        pickAll(DOCUMENTS.length);
        for (int i = 0; i < DOCUMENTS.length; i++) {
            // Each field must show its own path, which proves that request code N reached field N.
            assertEquals("/sdcard/doc" + (i + 1) + ".pdf", field(DOCUMENTS[i]).getText().toString());
        }
        ((CheckBox) form.findViewById(R.id.checkBox1)).setChecked(true);
        form.findViewById(R.id.submit_driver).performClick();
        assertEquals(MyProfileNavigationDrawer.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksRunInOrderAndStopTheSubmit() {
        assertEquals("Enter Driver Name", submitAndGetError(R.id.edt_driver_name));
        field(R.id.edt_driver_name).setText("Ravi Kumar");
        assertEquals("Enter Contact Number", submitAndGetError(R.id.edt_driver_phone));
        field(R.id.edt_driver_phone).setText("9876543210");
        // No vehicle is chosen yet, so the empty vehicle number gets no error: the spinner check
        // comes first and shows a toast.
        assertEquals("null", submitAndGetError(R.id.edt_vehicle_no));
        assertEquals("Please Select Vehicle", ShadowToast.getTextOfLatestToast());
        fillDetails();
        // "Mumbai" alone is refused while "Andheri, Mumbai" passes, so a filled location is not
        // enough.
        field(R.id.edt_driver_location).setText("Mumbai");
        assertEquals("Enter Location", submitAndGetError(R.id.edt_driver_location));
        fillDetails();
        pickAll(DOCUMENTS.length - 1);
        // After nine picks only txt_extra is still empty, so it carries the error.
        assertEquals("Upload Extra(If any)", submitAndGetError(R.id.txt_extra));
        pickAll(DOCUMENTS.length);
        form.findViewById(R.id.submit_driver).performClick();
        assertEquals("Please Click on Checkbox below...!!!!", ShadowToast.getTextOfLatestToast());
        // Nothing was started: every earlier submit failed a check, and each pick cleared its own
        // launch.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void cancelledOrEmptyPickLeavesFieldUnchanged() {
        // Neither a cancel nor an OK without a file_path extra may replace the field's initial
        // text.
        pick(R.id.txt_driver_rc_book, Activity.RESULT_CANCELED, null);
        pick(R.id.txt_driver_rc_book, Activity.RESULT_OK, new Intent());
        assertEquals("Upload RC Book", field(R.id.txt_driver_rc_book).getText().toString());
    }

    @Test
    public void datePickerWritesDayMonthYear() {
        form.findViewById(R.id.edt_driver_dob).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in the dialog, so 0 is January; the field shows it as 1 with no
        // padding, giving 5-1-1990.
        dialog.updateDate(1990, 0, 5);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-1-1990", field(R.id.edt_driver_dob).getText().toString());
    }
}
