/*
 * Contract that HiltBaseFragment casts its generated component to in order to inject a
 * DetailFragment.
 */
package app.ui.detail;

import com.ixrito.app.ui.feature.detail.DetailFragment;

public interface FragmentInjector {
        void injectDetailFragment(DetailFragment fragment);
}
