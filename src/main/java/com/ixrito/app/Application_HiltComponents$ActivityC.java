package com.ixrito.app;

import com.ixrito.app.ui.feature.homeactivity.HomeActivityEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import injection.HomeActivityInjector;

/**
 * Activity component: injects HomeActivity and gives Hilt the view-model factories and fragment
 * component builders.
 */
public abstract class Application_HiltComponents$ActivityC implements HomeActivityInjector, HomeActivityEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
