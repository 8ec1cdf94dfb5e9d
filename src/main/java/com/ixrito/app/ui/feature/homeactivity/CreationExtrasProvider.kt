/*
 * Supplies ViewModel creation extras: the producer's result when a producer is given and returns
 * non-null, otherwise the activity's default extras.
 */
package com.ixrito.app.ui.feature.homeactivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
