/*
 * Supplies the fully qualified ReportedCommentViewModel class name as a string key.
 */
package com.ixrito.app.ui.feature.admin.comment;

public abstract class ReportedCommentViewModel_HiltModules$KeyModule {
    public static String getKey() {
        return "com.ixrito.app.ui.feature.admin.comment.ReportedCommentViewModel";
    }
}
