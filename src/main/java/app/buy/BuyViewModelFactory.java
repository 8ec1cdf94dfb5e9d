/*
 * Builds BuyViewModel instances from their two dependencies.
 */
package app.buy;

import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.buy.BuyViewModel;
import com.ixrito.app.util.Analytics;

import xe.a_2;

public final class BuyViewModelFactory implements a_2 {

  /**
   * Passes the application and analytics straight to the constructor, in that order, and returns a
   * new instance on each call.
   */
  public static BuyViewModel newInstance(Application app, Analytics analytics) {
    return new BuyViewModel(app, analytics);
  }

}
