/*
 * Tests phone sign-in on Forget_pass. The provider logs each code it sends, and sendCode reads it
 * back after typing a number and submitting; signIn types a code and presses sign-in. Both helpers
 * idle the main looper, where the provider posts its callbacks. The tests cover a normal sign-in,
 * automatic verification, a code typed before any was sent, short and wrong codes, and refused or
 * empty numbers.
 */
package comp.example.com.transpo11.Activities;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import comp.example.com.transpo11.MainActivity;
import comp.example.com.transpo11.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Forget_passTest {
    Forget_pass screen;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(Forget_pass.class).setup().get();
    }

    /** Sends a code to the number and returns the code that the sign-in service wrote to the log. */
    private String sendCode(String number) {
        ((EditText) screen.findViewById(R.id.edt2_phone)).setText(number);
        screen.findViewById(R.id.submit_otp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return lastCode();
    }

    private String lastCode() {
        // Only the newest entry under the provider's tag matters, because it holds the latest
        // code.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String text = sms.isEmpty() ? "" : sms.get(sms.size() - 1).msg;
        // The message ends in the six-digit code, so "...your code is 042517" gives "042517";
        // Math.max keeps a shorter or empty text from a negative index.
        return text.substring(Math.max(0, text.length() - 6));
    }

    private void signIn(String code) {
        ((EditText) screen.findViewById(R.id.et_otp)).setText(code);
        screen.findViewById(R.id.btn_sign_in).performClick();
        // Runs whatever the sign-in posted to the main looper before the outcome is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentCodeSignsInAndOpensEntryForm() {
        String code = sendCode("+919876543210");
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast());
        signIn(code);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void codeTheServiceVerifiedItselfSignsIn() {
        // A one-element array lets the anonymous callback hand the id back.
        final String[] verificationId = new String[1];
        // Asks the provider directly, to get a verification id and a logged code without going
        // through the screen.
        PhoneAuthProvider.getInstance().verifyPhoneNumber("+919876543210", 60, TimeUnit.SECONDS, screen,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(FirebaseException e) {
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the screen's own callback as the service does on automatic verification; the id
        // and the logged code form a credential that signInWithCredential accepts.
        screen.mCallback.onVerificationCompleted(PhoneAuthProvider.getCredential(verificationId[0], lastCode()));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void codeTypedBeforeAnyWasSentDoesNotSignIn() {
        signIn("123456");
        assertEquals("Code not sent", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void shortOrWrongCodeDoesNotSignIn() {
        String code = sendCode("+919876543210");
        // Five digits: the field gets an error and the toast stays "Code sent", so no sign-in
        // outcome was shown.
        signIn(code.substring(0, 5));
        assertEquals("InCorrect OTP Number", ((EditText) screen.findViewById(R.id.et_otp)).getError().toString());
        assertEquals("Code sent", ShadowToast.getTextOfLatestToast());

        // Adds one modulo 1000000 and pads to six digits, so the guess always differs from the
        // code but keeps its form: 042517 gives 042518, and 999999 gives 000000.
        signIn(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        assertEquals("Incorrect OTP", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void refusedOrEmptyNumberReportsFailure() {
        // A space and no leading '+' fail the provider's number rule, so onVerificationFailed
        // runs.
        sendCode("98765 43210");
        assertEquals("verification fialed", ShadowToast.getTextOfLatestToast());
        // The screen flags an empty number itself, since the provider would throw on one.
        sendCode("");
        assertEquals("Enter Contact Number", ((EditText) screen.findViewById(R.id.edt2_phone)).getError().toString());
    }
}
