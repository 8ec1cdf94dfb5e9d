/*
 * Static helpers that store injected dependencies straight into the fields of a given BuyFragment.
 */
package app.buy;

import app.ads2.Mediation2;
import app.user.UserUtil;

import com.ixrito.app.ui.feature.buy.BuyFragment;

import dagger.MembersInjector;

public abstract class BuyFragmentMembersInjector implements MembersInjector<BuyFragment> {

  /**
   * Assigns the field directly, so the mediation field must be visible from this package.
   */
  public static void injectNavigator(BuyFragment instance, Mediation2 mediation) {
    instance.mediation = mediation;
  }

  /**
   * Writes the given UserUtil into the fragment's userUtil field and returns nothing.
   */
  public static void injectViewModelFactory(BuyFragment instance, UserUtil user) {
    instance.userUtil = user;
  }

}
