/*
 * Declares profile access by user id: a Flow of Resource-wrapped UserPrivate for observing,
 * suspending bio and profile updates, and an avatar upload from a Uri that reports progress
 * through a String callback.
 */
package com.ixrito.core.data.repository.profile;

import android.net.Uri;

import com.ixrito.app.cache.Resource;
import com.ixrito.app.net.service.livedata.ApiResponse;
import com.ixrito.core.data.network.user.model.AvatarResult;
import com.ixrito.core.data.network.user.model.UserPrivate;
import com.ixrito.core.data.network.user.model.UserUpdateRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

public interface HomeProfileRepository {
    Flow<Resource<UserPrivate>> observeProfile(int userId);

    /**
     * The raw Continuation leaves the result type unstated here, and the same holds for
     * updateProfile.
     */
    Object updateBio(int userId, String bio, Continuation continuation);

    Object updateProfile(UserUpdateRequest userUpdateRequest, Continuation continuation);

    Object uploadAvatar(Uri uri, Function1<? super String, Unit> onProgress, Continuation<? super ApiResponse<AvatarResult>> continuation);
}
