/*
 * Constructs a new HomeActivityViewModel on every call from six dependencies resolved elsewhere,
 * among them a SavedStateHandle. Nothing is checked, cached or reordered here, so keeping one
 * instance per screen is up to the caller.
 */
package com.ixrito.app.ui.feature.homeactivity;

import androidx.lifecycle.SavedStateHandle;

import com.ixrito.app.Application;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.CandyUpdateManger;
import com.ixrito.core.data.repository.dialog.DialogRepository;

import dagger.internal.Provider;

public abstract class HomeActivityViewModel_Factory implements Provider {
  /**
   * Arguments go to the HomeActivityViewModel constructor unchanged and in the same order.
   */
  public static HomeActivityViewModel newInstance(Mediation mediation, SavedStateHandle savedState,
      CandyUpdateManger appUpdateManager, Application context, Analytics analytics,
      DialogRepository dialogRepository) {
    return new HomeActivityViewModel(mediation, savedState, appUpdateManager, context, analytics, dialogRepository);
  }
}
