/*
 * Declares inject(HomeNewFragment), which Hilt_HomeNewFragment.inject calls on its component.
 */
package com.ixrito.app.ui.feature.home.homenew;

public interface HomeNewFragment_GeneratedInjector {
    void inject(HomeNewFragment fragment);
}
