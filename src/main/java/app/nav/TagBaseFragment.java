package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.ixrito.app.ui.feature.tag.TagFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for TagFragment: wraps its context and injects on attach. inject() casts this to
 * TagFragment, so only that subclass may extend it.
 */
public abstract class TagBaseFragment<EVENT extends Enum<?>> extends BaseFragment<EVENT> implements GeneratedComponentManager {
  /** The cached {@link ContextWrapper} returned by {@link #getContext()}, created lazily. */
  public ContextWrapper componentContext;

  /** Whether the fix that makes {@link #getContext()} return null once detached is disabled. */
  public boolean disableGetContext;

  // The component manager to hold the generated component. Will be initialized lazily.
  public volatile FragmentComponentManager componentManager;

  // Lock to ensure thread safety when initializing the {@code componentManager} above.
  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Lazy, once-only creation; the volatile read avoids locking after the first call.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Guarded by the null check: the first call fixes both the wrapper and disableGetContext.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Guards against the double call from the two onAttach overloads.
    if (!injected) {
      injected = true;
      ((TagFragmentInjector) generatedComponent()).injectFragment((TagFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null unless the null-after-detach fix is disabled, in which case
    // the old wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // Runs before initComponentContext() so the context being wrapped is the attached one.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  // Clones the inflater into the component-aware context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails if the fragment is reattached to a different activity than the one already wrapped.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initComponentContext();
    inject();
  }

  /**
   * Returns a new FragmentComponentManager instance to be cached. Override this method if a
   * different {@link FragmentComponentManager} is needed. This method will be called only once in
   * {@link #getComponentManager()}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public TagBaseFragment() {
    super();
  }
}
