/*
 * Stand-in for Firebase Authentication, a sign-in service that is not served here. It holds only
 * what the app calls; PhoneAuthProvider beside it sends the codes that it checks.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Succeeds only for a code that was sent under the credential's verification id. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        if (PhoneAuthProvider.getInstance().wasSent(credential)) {
            // Returns a task that is already complete, while Firebase completes it later, after
            // the server answers.
            return Tasks.<AuthResult>forResult(new AuthResult() {});
        }
        return Tasks.forException(new FirebaseException("The verification code is invalid"));
    }
}
