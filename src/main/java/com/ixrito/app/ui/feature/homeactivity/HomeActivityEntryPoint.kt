/*
 * A Hilt entry point installed in the activity component. HomeActivity reads its four bindings
 * lazily through EntryPointAccessors.fromActivity rather than through field injection.
 */
package com.ixrito.app.ui.feature.homeactivity

import com.ixrito.app.util.UserUtil
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.ixrito.app.launch.AsyncInitializer
import com.ixrito.common.intro.IntroUtil
import com.ixrito.app.ui.feature.dialog.DialogStack

@EntryPoint
@InstallIn(ActivityComponent::class)
interface HomeActivityEntryPoint {

    fun dialogStack(): DialogStack
    fun asyncInitializer(): AsyncInitializer
    fun userUtil(): UserUtil
    fun introUtil(): IntroUtil
}
