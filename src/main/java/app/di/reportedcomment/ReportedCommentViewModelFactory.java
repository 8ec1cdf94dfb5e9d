/*
 * Creates a ReportedCommentViewModel from the comment repository, the application and analytics.
 */
package app.di.reportedcomment;

import bindings.ViewModelBindingModule;

import com.ixrito.app.Application;
import com.ixrito.app.net.source.CommentDataSourceRepository;
import com.ixrito.app.ui.feature.admin.comment.ReportedCommentViewModel;
import com.ixrito.app.util.Analytics;

public final class ReportedCommentViewModelFactory implements ViewModelBindingModule {

    /**
     * Nothing is cached: every call constructs a new view model and passes the three arguments
     * through unchanged.
     */
    public static ReportedCommentViewModel newInstance(CommentDataSourceRepository repository, Application app, Analytics a) {
        return new ReportedCommentViewModel(repository, app, a);
    }
}
