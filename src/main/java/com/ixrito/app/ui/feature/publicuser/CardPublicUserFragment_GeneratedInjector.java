/*
 * Interface that Hilt_CardPublicUserFragment.injectMembers casts its component to, then calls
 * inject on once.
 */
package com.ixrito.app.ui.feature.publicuser;

public interface CardPublicUserFragment_GeneratedInjector {
  void inject(CardPublicUserFragment unused);
}
