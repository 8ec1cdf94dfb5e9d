package com.ixrito.app.ui.feature.homeactivity

import app.user.UserUtil
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import app.launch.AsyncInitializer
import intro.IntroUtil
import app.dialog.DialogStack

/**
 * Lets the activity fetch these activity-scoped bindings lazily instead of through field
 * injection.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface HomeActivityEntryPoint {

    fun dialogStack(): DialogStack
    fun asyncInitializer(): AsyncInitializer
    fun userUtil(): UserUtil
    fun introUtil(): IntroUtil
}
