/*
 * Declares the database access for the new-item log: a suspending insert, a suspending lookup by
 * source type, and a lookup by type returned as LiveData.
 */
package com.ixrito.core.data.db.newItems;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;

import com.ixrito.core.data.db.newItems.model.NewItemLog;
import com.ixrito.core.data.repository.source.BaseDataSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface NewItemsDAO {
    Object insert(NewItemLog newItemLog, Continuation<? super Unit> continuation);

    LiveData<NewItemLog> observeByType(BaseDataSource.SourceConfig.TYPE src);

    Object findByType(BaseDataSource.SourceConfig.TYPE src, Continuation<? super NewItemLog> continuation);
}
