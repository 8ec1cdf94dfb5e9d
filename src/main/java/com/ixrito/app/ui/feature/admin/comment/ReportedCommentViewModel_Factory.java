/*
 * Builds a ReportedCommentViewModel by passing a CommentDataSourceRepository, the Application and
 * Analytics to its constructor in that order; the class is abstract, so only this static method is
 * used.
 */
package com.ixrito.app.ui.feature.admin.comment;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository;

import dagger.internal.Provider;

public abstract class ReportedCommentViewModel_Factory implements Provider {
    public static ReportedCommentViewModel newInstance(CommentDataSourceRepository commentDataSourceRepository, Application application, Analytics analytics) {
        return new ReportedCommentViewModel(commentDataSourceRepository, application, analytics);
    }
}
