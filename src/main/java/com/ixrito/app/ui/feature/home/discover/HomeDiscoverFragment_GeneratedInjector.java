/*
 * Declares inject(HomeDiscoverFragment), which Hilt_HomeDiscoverFragment.inject calls on its
 * component.
 */
package com.ixrito.app.ui.feature.home.discover;

public interface HomeDiscoverFragment_GeneratedInjector {
    void inject(HomeDiscoverFragment fragment);
}
