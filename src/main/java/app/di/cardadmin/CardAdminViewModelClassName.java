package app.di.cardadmin;

/**
 * Supplies the CardAdminViewModel class name that CardAdminViewModelKey turns into a key.
 */
public final class CardAdminViewModelClassName {
  public static String className() {
    return "com.ixrito.app.ui.feature.admin.card.CardAdminViewModel";
  }
}
