package injection;

import com.ixrito.app.ui.feature.homeactivity.HomeActivity;

public interface HomeActivityInjector {
  /**
   * generatedComponent() must implement this, or injectIfNeeded fails at its cast.
   */
  void injectHomeActivity(HomeActivity homeActivity);
}
