/* Stand-in for Firebase Authentication (not served here): a verification id and the code typed for it. */
package com.google.firebase.auth;

/**
 * Lacks Firebase's getSmsCode.
 */
public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
