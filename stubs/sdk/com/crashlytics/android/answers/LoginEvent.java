// Stand-in for com.crashlytics.android.answers.LoginEvent (Fabric Answers; see Answers).
package com.crashlytics.android.answers;

/**
 * Method and success go among the custom attributes here, while Fabric keeps predefined attributes
 * in a separate map.
 */
public class LoginEvent extends AnswersEvent<LoginEvent> {
    public LoginEvent() {
        super("login");
    }

    public LoginEvent putMethod(String method) {
        return putCustomAttribute("method", method);
    }

    public LoginEvent putSuccess(boolean success) {
        return putCustomAttribute("success", Boolean.toString(success));
    }
}
