package com.ixrito.app

import app.settings.AppScopes
import kotlinx.coroutines.CoroutineScope

/** The app-wide coroutine scope (app.settings.AppScopes) under the names this package's callers use. */
val applicationScope: CoroutineScope get() = AppScopes.applicationScope

fun applicationScope(): CoroutineScope = AppScopes.applicationScope

val Application.applicationScope: CoroutineScope get() = AppScopes.applicationScope
