/*
 * The fragment component is cast to this type so inject can fill CardTagFragment's dependencies.
 */
package com.ixrito.app.ui.feature.tag.card;

public interface CardTagFragment_GeneratedInjector {
    void inject(CardTagFragment compatFragment);
}
