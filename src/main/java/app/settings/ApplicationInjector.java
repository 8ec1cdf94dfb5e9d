/*
 * Declares the callback that injects dependencies into the Application instance.
 */
package app.settings;

import com.ixrito.app.Application;

public interface ApplicationInjector {
  void injectApplication(Application application);
}
