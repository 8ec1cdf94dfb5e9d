/*
 * Interface through which the generated component injects dependencies into a BuyFragment.
 */
package app.buy;

import com.ixrito.app.ui.feature.buy.BuyFragment;

public abstract interface BuyFragmentInjector {

  public abstract void inject(BuyFragment fragment);

}
