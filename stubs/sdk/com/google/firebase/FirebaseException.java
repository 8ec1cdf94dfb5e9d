// Stand-in for com.google.firebase.FirebaseException (Firebase SDK, not served by a registry):
// the base of the Firebase stand-ins' exceptions.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
