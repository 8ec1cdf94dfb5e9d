/*
 * Interface that Hilt_PublicUserFragment.injectMembers casts its component to, then calls inject
 * on once.
 */
package com.ixrito.app.ui.feature.publicuser;

public interface PublicUserFragment_GeneratedInjector {
  void inject(PublicUserFragment unused);
}
