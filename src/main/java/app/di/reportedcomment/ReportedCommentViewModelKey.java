/*
 * Returns ReportedCommentViewModel's fully qualified class name as a fixed string.
 */
package app.di.reportedcomment;

public final class ReportedCommentViewModelKey {

    public static String key() {
        return "com.ixrito.app.ui.feature.admin.comment.ReportedCommentViewModel";
    }
}
