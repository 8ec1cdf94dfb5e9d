/*
 * Component contract that field-injects a CardAdminReviewFragment when inject is called.
 */
package app.di.cardadmin;

import com.ixrito.app.ui.feature.admin.card.CardAdminReviewFragment;

public interface CardAdminReviewInjector {
  void inject(CardAdminReviewFragment fragment);
}
