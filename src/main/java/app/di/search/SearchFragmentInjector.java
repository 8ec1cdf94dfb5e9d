package app.di.search;

import com.ixrito.app.ui.feature.search.SearchFragment;

/**      
 * Hilt Fragment injector for SearchFragment.      
 */    
public interface SearchFragmentInjector {
  /** Injects the fragment's dependencies. */        
  public void injectSearchFragment(SearchFragment searchFragment);
}
