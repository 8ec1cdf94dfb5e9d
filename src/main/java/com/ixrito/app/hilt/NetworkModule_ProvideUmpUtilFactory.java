/*
 * Returns the UmpUtil from NetworkModule, which needs no inputs, and throws NullPointerException
 * if it is null.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.ads.consent.UmpUtil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvideUmpUtilFactory implements Provider {
  public static UmpUtil provideUmpUtil(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUmpUtil());
  }
}
