// Stand-in for com.crashlytics.android.answers.ShareEvent (Fabric Answers; see Answers).
package com.crashlytics.android.answers;

/**
 * Method and content ID go among the custom attributes here, while Fabric keeps predefined
 * attributes in a separate map.
 */
public class ShareEvent extends AnswersEvent<ShareEvent> {
    public ShareEvent() {
        super("share");
    }

    public ShareEvent putMethod(String method) {
        return putCustomAttribute("method", method);
    }

    public ShareEvent putContentId(String contentId) {
        return putCustomAttribute("contentId", contentId);
    }
}
