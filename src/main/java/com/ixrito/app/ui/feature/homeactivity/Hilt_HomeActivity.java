/*
 * Injects the home activity's members once, as soon as the activity has a context, through an
 * activity component whose manager is created on first use. The constructor registers the context
 * listener, so injection is triggered during the base activity's setup. onCreate and onDestroy set
 * up and clear the saved-state handle holders only when the application is a generated component
 * manager. The default view-model factory is wrapped so view models come through the activity
 * component.
 */
package com.ixrito.app.ui.feature.homeactivity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ixrito.app.base.AdActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.HomeActivityInjector;

public abstract class Hilt_HomeActivity extends AdActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked null check in componentManager sees a manager another thread
     * has fully published.
     */
    public volatile ActivityComponentManager componentManager;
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
        registerContextListener();
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holders are touched only when the application supplies generated components,
        // matching the check in onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().initSavedStateHandleHolders();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager().clearSavedStateHandleHolders();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The first check avoids the lock once a manager exists. The
        // second check, made under the lock, stops two threads from each creating one.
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
     * Overridable so a subclass can supply its own manager. With the locking above it runs at most
     * once per activity instance.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the inject call, so a repeated context callback does not
            // inject twice.
            this.injected = true;
            ((HomeActivityInjector) generatedComponent()).injectHomeActivity(UnsafeCasts.<HomeActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for view models the component does
        // not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
