/*
 * Builds the DialogStack from the MainInitializer, the AsyncInitializer and a CoroutineScope. All
 * three must be resolved first, so both initializers exist before the stack does.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.launch.MainInitializer;
import com.ixrito.app.ui.feature.dialog.DialogStack;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidesDialogStackFactory implements Provider {
  public static DialogStack providesDialogStack(AppModule instance, MainInitializer mainInitializer, AsyncInitializer asyncInitializer, CoroutineScope scope) {
    // A null module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDialogStack(mainInitializer, asyncInitializer, scope));
  }
}
