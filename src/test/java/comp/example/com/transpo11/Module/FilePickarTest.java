/*
 * Runs a whole document pick. It builds storage with a PDF in a folder, a PDF at the top and a
 * text file, taps the licence field on Driver_reg, and checks that the chooser wraps a PDF request
 * for FilePickar. It then runs FilePickar on that request, enters the folder, picks the file and
 * feeds the result back to the form.
 */
package comp.example.com.transpo11.Module;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import comp.example.com.transpo11.Activities.Driver_reg;
import comp.example.com.transpo11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilePickarTest {
    @Test
    public void picksPdfFromStorageIntoTheFieldThatOpenedIt() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        File folder = new File(storage, "docs");
        // mkdirs returns false when docs already exists, so the test needs storage without it.
        assertTrue(folder.mkdirs());
        File pdf = new File(folder, "licence.pdf");
        assertTrue(pdf.createNewFile());
        assertTrue(new File(storage, "rc.pdf").createNewFile());
        assertTrue(new File(storage, "notes.txt").createNewFile());

        Driver_reg form = Robolectric.buildActivity(Driver_reg.class).setup().get();
        form.findViewById(R.id.txt_driver_license).performClick();
        Intent chooser = shadowOf(form).getNextStartedActivityForResult().intent;
        // The form starts a chooser, and the request it wraps rides in EXTRA_INTENT.
        Intent request = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(FilePickar.class.getName(), request.getComponent().getClassName());
        assertEquals("application/pdf", request.getType());

        FilePickar picker = Robolectric.buildActivity(FilePickar.class, request).setup().get();
        // Two rows, docs/ then rc.pdf: notes.txt is filtered out, and "docs" sorts before
        // "rc.pdf".
        assertEquals(2, picker.list.getCount());
        shadowOf(picker.list).performItemClick(0);
        assertEquals(1, picker.list.getCount());
        shadowOf(picker.list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(pdf.getPath(), result.getStringExtra("file_path"));

        // Passing the chooser, which is the intent the form started for a result, lets
        // receiveResult find the licence field's request code.
        shadowOf(form).receiveResult(chooser, Activity.RESULT_OK, result);
        assertEquals(pdf.getPath(), ((TextView) form.findViewById(R.id.txt_driver_license)).getText().toString());
    }
}
