// Stand-in for com.crashlytics.android.answers.InviteEvent (Fabric Answers; see Answers).
package com.crashlytics.android.answers;

public class InviteEvent extends AnswersEvent<InviteEvent> {
    public InviteEvent() {
        super("invite");
    }

    public InviteEvent putMethod(String method) {
        return putCustomAttribute("method", method);
    }
}
