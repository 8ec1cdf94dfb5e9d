/*
 * Storage contract for ignored users. It offers suspending insert, delete and per-user count, plus
 * the full list exposed both as LiveData and as a PagingSource for paged loading.
 */
package com.ixrito.core.data.db.user;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;

import com.ixrito.core.data.db.user.model.IgnoreUser;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Dao
public interface IgnoreUserDAO {

    Object insert(IgnoreUser ignoreUser, Continuation<? super Unit> continuation);

    LiveData<List<IgnoreUser>> getIgnoredUsersLive();

    PagingSource<Integer, IgnoreUser> getIgnoredUsersPaged();

    Object delete(IgnoreUser ignoreUser, Continuation<? super Unit> continuation);

    Object countByUserId(int userId, Continuation<? super Integer> continuation);

}
