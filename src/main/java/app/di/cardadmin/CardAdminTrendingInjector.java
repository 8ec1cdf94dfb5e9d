/*
 * Component contract that field-injects a CardAdminTrendingFragment when inject is called.
 */
package app.di.cardadmin;

import com.ixrito.app.ui.feature.admin.card.CardAdminTrendingFragment;

public interface CardAdminTrendingInjector {
  void inject(CardAdminTrendingFragment fragment);
}
