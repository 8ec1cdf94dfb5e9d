/*
 * The fragment component is cast to this type so inject can fill DetailsFragment's dependencies.
 */
package com.ixrito.app.ui.feature.tag.details;

public interface DetailsFragment_GeneratedInjector {
    void inject(DetailsFragment compatFragment);
}
