/*
 * Lets a component inject dependencies into a PublicUserFragment.
 */
package app.di.publicuser;

import com.ixrito.app.ui.feature.publicuser.PublicUserFragment;

public interface PublicUserFragmentComponent {
    void inject(PublicUserFragment fragment);
}
