package app.home;

import com.ixrito.app.ui.feature.home.HomeFragment;

/**
 * Component that supplies HomeFragment's members through injectHomeFragment.
 */
public interface HomeFragmentComponent {

    /**
     * Injects HomeFragment.
     *
     * @param fragment HomeFragment that will be injected.
     */
    void injectHomeFragment(HomeFragment fragment);
}
