package com.ixrito.app.ui.feature.homeactivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.base.AdActivity;

import dagger.hilt.android.internal.managers.a_2;

import injection.HomeActivityInjector;

import od.b_2;
import od.d;

public abstract class Hilt_HomeActivity extends AdActivity implements b_2 {
    public volatile a_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_HomeActivity.this.injectIfNeeded();
            }
        });
    }

    public Hilt_HomeActivity() {
        // Registered in the constructor so injection runs as soon as a context becomes available
        // during creation.
        registerContextListener();
    }

    public final a_2 getComponentManager() {
        // Double-checked locking: the volatile field publishes the manager to other threads, and
        // the lock keeps creation to one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Reached only while holding componentManagerLock, and at most once per instance.
     */
    public a_2 createComponentManager() {
        return new a_2(this);
    }

    @Override // od.b_2
    public final Object g() {
        return getComponentManager().g();
    }

    public void injectIfNeeded() {
        // Repeat context callbacks do nothing once this flag is set.
        if (!this.injected) {
            this.injected = true;
            ((HomeActivityInjector) g()).injectHomeActivity((HomeActivity) d.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory rather than replacing it.
        return ld.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
