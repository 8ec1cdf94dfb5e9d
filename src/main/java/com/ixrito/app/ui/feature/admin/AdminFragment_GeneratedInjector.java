/*
 * Contract through which a component injects the dependencies of an AdminFragment.
 */
package com.ixrito.app.ui.feature.admin;

public interface AdminFragment_GeneratedInjector {
    void inject(AdminFragment adminFragment);
}
