/*
 * Lets a component inject dependencies into a ReportedCommentFragment.
 */
package app.di.reportedcomment;

import com.ixrito.app.ui.feature.admin.comment.ReportedCommentFragment;

public interface ReportedCommentComponent {
    void inject(ReportedCommentFragment fragment);
}
