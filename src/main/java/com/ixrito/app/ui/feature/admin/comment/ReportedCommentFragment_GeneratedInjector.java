/*
 * Contract through which a component injects the dependencies of a ReportedCommentFragment.
 */
package com.ixrito.app.ui.feature.admin.comment;

public interface ReportedCommentFragment_GeneratedInjector {
    void inject(ReportedCommentFragment reportedCommentFragment);
}
