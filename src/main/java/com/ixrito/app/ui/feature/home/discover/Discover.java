/*
 * Holds one PagingData value, set at construction and replaced by setPagingData; volatile makes
 * each write visible to other threads.
 */
package com.ixrito.app.ui.feature.home.discover;

import androidx.paging.PagingData;

public abstract class Discover {
    private volatile PagingData pagingData;

    public Discover(PagingData pagingData) {
        this.pagingData = pagingData;
    }

    public final void setPagingData(PagingData value) {
        this.pagingData = value;
    }
}
