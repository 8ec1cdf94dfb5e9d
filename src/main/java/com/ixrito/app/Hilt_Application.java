/*
 * Builds the app-wide dependency component and injects this application into it once, before the
 * base onCreate runs. The manager gets the component from the supplier, which passes this
 * application to the context module. injectIfNeeded then asks that component to fill the
 * application's members.
 */
package com.ixrito.app;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.settings.ApplicationInjector;

public abstract class Hilt_Application extends android.app.Application implements GeneratedComponentManagerHolder {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override // dagger.hilt.android.internal.managers.ComponentSupplier
        public Object get() {
            return DaggerApplication_HiltComponents_SingletonC.builder().applicationContextModule(new ApplicationContextModule(Hilt_Application.this)).build();
        }
    });
    public boolean injected = false;

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the inject call. Any later call, including one reached during
            // injection itself, does nothing.
            this.injected = true;
            ((ApplicationInjector) generatedComponent()).injectApplication(UnsafeCasts.<Application>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injection comes before super.onCreate, so members are already set when the base onCreate
        // runs.
        injectIfNeeded();
        super.onCreate();
    }

    public final ApplicationComponentManager componentManager() {
        return this.componentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
