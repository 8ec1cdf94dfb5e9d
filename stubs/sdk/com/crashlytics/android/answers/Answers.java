// Stand-in for com.crashlytics.android.answers.Answers (Fabric Answers, withdrawn, not served by a
// registry): writes each logged event to the debug log; nothing is sent.
package com.crashlytics.android.answers;

import android.util.Log;

public final class Answers {
    private static final Answers INSTANCE = new Answers();

    private Answers() {
    }

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        log(event);
    }

    public void logShare(ShareEvent event) {
        log(event);
    }

    public void logInvite(InviteEvent event) {
        log(event);
    }

    public void logLogin(LoginEvent event) {
        log(event);
    }

    public void logRating(RatingEvent event) {
        log(event);
    }

    private static void log(AnswersEvent<?> event) {
        Log.d("Answers", event.toString());
    }
}
