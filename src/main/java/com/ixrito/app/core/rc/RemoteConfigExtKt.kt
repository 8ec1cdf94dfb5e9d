@file:JvmName("RemoteConfigExtKt")

package com.ixrito.app.core.rc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Converted with toInt() on whatever the lookup returns for this key.
 */
fun getRemoteInt(_key: String): Int = FirebaseRemoteConfig.q().s(_key).toInt()

/**
 * Leading and trailing whitespace is stripped from the returned value.
 */
fun getRemoteString(_key: String): String = FirebaseRemoteConfig.q().u(_key).trim()

// Maps every change of the source and posts the result, so it may run off the main thread.
fun <T, R> LiveData<T>.postMapChanged(body: (T) -> R): LiveData<R> = MediatorLiveData<R>().also { result ->
    result.addSource(this) { result.postValue(body(it)) }
}
