package app.di.search;

import com.ixrito.app.ui.feature.search.CardSearchFragment;

/**      
 * Hilt Fragment injector for CardSearchFragment.      
 */    
public interface CardSearchFragmentInjector {
  /** Injects the fragment's dependencies. */        
  public void injectCardSearchFragment(CardSearchFragment cardSearchFragment);
}
