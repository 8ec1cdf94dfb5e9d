/*
 * Wraps each Boolean in a fresh LiveData running bannerAreaCoroutine; with timeoutInMs 0, losing
 * all observers cancels it at once.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

val BannerAreaFunction: (Boolean) -> LiveData<Boolean> get() = { it -> liveData(timeoutInMs = 0L) { bannerAreaCoroutine(it) } }
