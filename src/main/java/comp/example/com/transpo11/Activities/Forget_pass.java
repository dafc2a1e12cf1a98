/*
 * Verifies a phone number by SMS code through Firebase phone auth, and on a successful sign-in
 * opens MainActivity and closes itself. StartFirebaseLogin builds the verification callbacks in
 * onCreate, before either button can be pressed. The submit button starts verification with those
 * callbacks, onCodeSent stores the verification id, and the sign-in button pairs that id with the
 * typed code. Both a manual sign-in and an automatic onVerificationCompleted end in
 * SigninWithPhone.
 */
package comp.example.com.transpo11.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import comp.example.com.transpo11.MainActivity;
import comp.example.com.transpo11.R;

import java.util.concurrent.TimeUnit;

public class Forget_pass extends AppCompatActivity {
    EditText et_phone;
    Button submit;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;

    /**
     * Null until onCodeSent runs, and the sign-in button refuses to build a credential while it is
     * null.
     */
    private String verificationId;
    String phoneNumber;
    String otp;
    FirebaseAuth auth;
    EditText etOTP;
    Button sign_In;
    /**
     * Shortest code the sign-in button accepts: "12345" is rejected, while "123456" or anything
     * longer goes on.
     */
    int maxLength = 6;

    PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pass);
        getSupportActionBar().hide();
        submit = findViewById(R.id.submit_otp);
        et_phone = findViewById(R.id.edt2_phone);
        etOTP=findViewById(R.id.et_otp);
        sign_In=findViewById(R.id.btn_sign_in);
        StartFirebaseLogin();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty number is passed exactly as typed, with no trimming or formatting.
                phoneNumber = et_phone.getText().toString();
                if (phoneNumber.isEmpty()) {
                    et_phone.setError("Enter Contact Number");
                    return;
                }
                // Firebase waits up to 60 seconds for automatic code retrieval and reports every
                // outcome through mCallback rather than through a return value here.
                PhoneAuthProvider.getInstance().verifyPhoneNumber(
                        phoneNumber,                     // Phone number to verify
                        60,                           // Timeout duration
                        TimeUnit.SECONDS,                // Unit of timeout
                        Forget_pass.this,        // Activity (for callback binding)
                        mCallback);                      // OnVerificationStateChangedCallbacks
            }
        });
        sign_In.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is checked on untrimmed text and before verificationId, so a short code
                // shows a field error even when no code has been sent.
                if (etOTP.getText().toString().length()<maxLength){
                    etOTP.setError("InCorrect OTP Number");
                }else if (verificationId == null) {
                    Toast.makeText(Forget_pass.this, "Code not sent", Toast.LENGTH_SHORT).show();
                }else {
                    otp = etOTP.getText().toString();
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(
                            verificationId, otp);
                    SigninWithPhone(credential);
                }
            }
        });
    }
    private void StartFirebaseLogin() {
        auth = FirebaseAuth.getInstance();
        // onVerificationCompleted signs in without any typed code, so the user can leave this
        // screen without pressing sign-in.
        mCallback = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                Toast.makeText(Forget_pass.this, "verification completed", Toast.LENGTH_SHORT).show();
                SigninWithPhone(phoneAuthCredential);

            }
            @Override
            public void onVerificationFailed(FirebaseException e) {

                Toast.makeText(Forget_pass.this, "verification fialed", Toast.LENGTH_SHORT).show();

            }
            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(s, forceResendingToken);
                // Each new code replaces the stored id, so sign-in always pairs the typed code
                // with the most recent id.
                verificationId = s;
                Toast.makeText(Forget_pass.this, "Code sent", Toast.LENGTH_SHORT).show();
            }
        };
    }
    private void SigninWithPhone(PhoneAuthCredential credential) {
        // Sign-in completes asynchronously, and this listener chooses between opening MainActivity
        // and showing an error toast.
        auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {

                if (task.isSuccessful()) {

                    startActivity(new Intent(Forget_pass.this,MainActivity.class));
                    finish();



                }else {
                    // Any failed sign-in shows this same message, whatever cause the task reports.
                    Toast.makeText(Forget_pass.this, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
