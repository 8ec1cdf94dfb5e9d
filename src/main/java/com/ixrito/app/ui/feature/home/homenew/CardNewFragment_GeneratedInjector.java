/*
 * Declares inject(CardNewFragment), which Hilt_CardNewFragment.inject calls on its component.
 */
package com.ixrito.app.ui.feature.home.homenew;

public interface CardNewFragment_GeneratedInjector {
    void inject(CardNewFragment fragment);
}
