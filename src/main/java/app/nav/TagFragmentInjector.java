/*
 * Interface through which the generated component injects dependencies into a TagFragment.
 */
package app.nav;

import com.ixrito.app.ui.feature.tag.TagFragment;

public abstract interface TagFragmentInjector {

  public abstract void injectFragment(TagFragment fragment);

}
