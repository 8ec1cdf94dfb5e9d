package com.ixrito.app.receiver;

import com.ixrito.app.util.Analytics;

import ed.a_2;

import app.useractions.UserActions;

public final class ShareReceiver_MembersInjector implements a_2<ShareReceiver> {
    private final xe.a_2<Analytics> analyticsProvider;
    private final xe.a_2<UserActions> detailRepositoryProvider;

    /**
     * The user actions provider comes first here and in create(), the reverse of the field
     * declaration order.
     */
    public ShareReceiver_MembersInjector(xe.a_2<UserActions> detailRepositoryProvider, xe.a_2<Analytics> analyticsProvider) {
        this.detailRepositoryProvider = detailRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The detail repository is set before analytics, and each injection calls get() on both
     * providers again.
     */
    public void injectMembers(ShareReceiver shareReceiver) {
        injectDetailRepository(shareReceiver, this.detailRepositoryProvider.get());
        injectAnalytics(shareReceiver, this.analyticsProvider.get());
    }

    public static a_2<ShareReceiver> create(xe.a_2<UserActions> detailRepositoryProvider, xe.a_2<Analytics> analyticsProvider) {
        return new ShareReceiver_MembersInjector(detailRepositoryProvider, analyticsProvider);
    }

    public static void injectAnalytics(ShareReceiver shareReceiver, Analytics analytics) {
        shareReceiver.analytics = analytics;
    }

    /**
     * The detailRepository field receives a UserActions value.
     */
    public static void injectDetailRepository(ShareReceiver shareReceiver, UserActions userActions) {
        shareReceiver.detailRepository = userActions;
    }
}
