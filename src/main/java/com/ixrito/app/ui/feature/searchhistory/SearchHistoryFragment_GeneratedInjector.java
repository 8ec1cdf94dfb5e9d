/*
 * The fragment component is cast to this type so inject can fill SearchHistoryFragment's
 * dependencies.
 */
package com.ixrito.app.ui.feature.searchhistory;

public interface SearchHistoryFragment_GeneratedInjector {
    void inject(SearchHistoryFragment compatFragment);
}
