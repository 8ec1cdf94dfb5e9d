/*
 * Builds the XAd repository through NetworkModule from the XAd DAO alone.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.ad.XAdDao;
import com.ixrito.core.data.repository.xad.XAdRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class NetworkModule_ProvidesXAdsRepositoryFactory implements Provider {
  public static XAdRepository provideXAdsRepository(NetworkModule instance, XAdDao xAdDao) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideXAdRepository(xAdDao));
  }
}
