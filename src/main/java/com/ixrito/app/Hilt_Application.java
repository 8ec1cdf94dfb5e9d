package com.ixrito.app;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.d;
import dagger.hilt.android.internal.managers.e;

import od.b_2;

import app.settings.ApplicationInjector;

/**
 * Injection runs only through injectIfNeeded, at most once per instance.
 */
public abstract class Hilt_Application extends android.app.Application implements b_2 {
    public final d componentManager = new d(new e() {
        @Override // dagger.hilt.android.internal.managers.e
        public Object get() {
            // Called to build the component, which receives this application instance.
            return DaggerAppComponent.builder().applicationModule(new md.a_2(Hilt_Application.this)).build();
        }
    });
    public boolean injected = false;

    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) g()).injectApplication((Application) od.d.a(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Runs before super.onCreate(), so injected fields are set before any superclass creation
        // logic runs.
        injectIfNeeded();
        super.onCreate();
    }

    public final d getComponentManager() {
        return this.componentManager;
    }

    @Override // od.b_2
    public final Object g() {
        return getComponentManager().g();
    }
}
