/*
 * Storage contract for UserPublic records: a suspending insert, and a Flow that watches the record
 * for one userId.
 */
package com.ixrito.core.data.db.user;

import androidx.room.Dao;

import com.ixrito.core.data.network.user.model.UserPublic;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface UserPublicDAO {

    Object insert(UserPublic userPublic, Continuation<? super Unit> continuation);

    Flow<UserPublic> getUserPublicFlow(int userId);

}
