// Stand-in for com.crashlytics.android.answers.RatingEvent (Fabric Answers; see Answers).
package com.crashlytics.android.answers;

/**
 * Content name and type go among the custom attributes here, while Fabric keeps predefined
 * attributes in a separate map.
 */
public class RatingEvent extends AnswersEvent<RatingEvent> {
    public RatingEvent() {
        super("rating");
    }

    public RatingEvent putContentName(String contentName) {
        return putCustomAttribute("contentName", contentName);
    }

    public RatingEvent putContentType(String contentType) {
        return putCustomAttribute("contentType", contentType);
    }
}
