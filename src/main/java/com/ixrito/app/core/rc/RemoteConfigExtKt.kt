@file:JvmName("RemoteConfigExtKt")

package com.ixrito.app.core.rc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Converted with toInt() on whatever the lookup returns for this key.
 */
fun getRemoteInt(_key: String): Int = FirebaseRemoteConfig.getInstance().getLong(_key).toInt()

/**
 * Leading and trailing whitespace is stripped from the returned value.
 */
fun getRemoteString(_key: String): String = FirebaseRemoteConfig.getInstance().getString(_key).trim()

// Maps every change of the source and posts the result, so it may run off the main thread.
fun <T, R> LiveData<T>.postMapChanged(body: (T) -> R): LiveData<R> = MediatorLiveData<R>().also { result ->
    result.addSource(this) { result.postValue(body(it)) }
}

// Recomputes the value each time the trigger changes, so observers see the current remote value.
fun <T> autoUpdated(trigger: LiveData<*>, body: () -> T): LiveData<T> = trigger.postMapChanged { body() }
