/*
 * Fills a ShareReceiver's detailRepository and analytics fields from two providers. Each
 * injectMembers call invokes get once on each provider, and the static setters do the field
 * writes.
 */
package com.ixrito.app.receiver;

import com.ixrito.app.util.Analytics;

import ed.a_2;

import com.ixrito.core.data.repository.detail.DetailRepository;

public final class ShareReceiver_MembersInjector implements a_2<ShareReceiver> {
    private final xe.a_2<Analytics> analyticsProvider;
    private final xe.a_2<DetailRepository> detailRepositoryProvider;

    /**
     * The detail repository provider comes first here and in create(), the reverse of the field
     * declaration order.
     */
    public ShareReceiver_MembersInjector(xe.a_2<DetailRepository> detailRepositoryProvider, xe.a_2<Analytics> analyticsProvider) {
        this.detailRepositoryProvider = detailRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The repository is assigned before analytics. Whether a value is shared or new on each call
     * depends only on the provider's get.
     */
    public void injectMembers(ShareReceiver shareReceiver) {
        injectDetailRepository(shareReceiver, this.detailRepositoryProvider.get());
        injectAnalytics(shareReceiver, this.analyticsProvider.get());
    }

    /**
     * Wraps the providers without calling them. Nothing is fetched until injectMembers runs.
     */
    public static a_2<ShareReceiver> create(xe.a_2<DetailRepository> detailRepositoryProvider, xe.a_2<Analytics> analyticsProvider) {
        return new ShareReceiver_MembersInjector(detailRepositoryProvider, analyticsProvider);
    }

    /**
     * The static setters let callers that already hold the values assign the fields directly,
     * without any provider.
     */
    public static void injectAnalytics(ShareReceiver shareReceiver, Analytics analytics) {
        shareReceiver.analytics = analytics;
    }

    /**
     * The detailRepository field receives the DetailRepository that ShareReceiver declares.
     */
    public static void injectDetailRepository(ShareReceiver shareReceiver, DetailRepository detailRepository) {
        shareReceiver.detailRepository = detailRepository;
    }
}
