/*
 * Hands ViewModelLazy the activity's default ViewModel factory, read each time the lazy asks for
 * it.
 */
package com.ixrito.app.ui.feature.homeactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
