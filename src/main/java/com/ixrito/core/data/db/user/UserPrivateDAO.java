/*
 * Storage contract for UserPrivate records: a suspending insert, and a Flow that watches the
 * record for one userId.
 */
package com.ixrito.core.data.db.user;

import androidx.room.Dao;

import com.ixrito.core.data.network.user.model.UserPrivate;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface UserPrivateDAO {

    Object insert(UserPrivate userPrivate, Continuation<? super Unit> continuation);

    Flow<UserPrivate> getUserPrivateFlow(int userId);

}
