/*
 * Declares the data-access contract for share records: a suspending insert and an observable
 * lookup of the newest share.
 */
package com.ixrito.core.data.db.shareHistory;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.ixrito.core.data.db.shareHistory.model.ShareHistory;

import kotlin.coroutines.Continuation;

@Dao
public interface ShareHistoryDAO {

    Object insert(ShareHistory history, Continuation continuation);

    LiveData<ShareHistory> getLatestShare();
}
