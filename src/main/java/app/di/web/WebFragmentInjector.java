package app.di.web;

import com.ixrito.app.ui.feature.admin.web.WebFragment;

/**      
 * Hilt Fragment injector for WebFragment.      
 */    
public interface WebFragmentInjector {
  /** Injects the fragment's dependencies. */        
  public void injectWebFragment(WebFragment webFragment);
}
