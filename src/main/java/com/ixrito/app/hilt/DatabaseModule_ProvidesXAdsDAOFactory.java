/*
 * Obtains the XAdDao from DatabaseModule for the given NetworkCacheDatabase; Dagger's null check
 * turns a null result into an immediate NullPointerException.
 */
package com.ixrito.app.hilt;

import com.ixrito.core.data.db.NetworkCacheDatabase;
import com.ixrito.core.data.db.ad.XAdDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class DatabaseModule_ProvidesXAdsDAOFactory implements Provider {
  public static XAdDao providesXAdsDAO(DatabaseModule instance, NetworkCacheDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideXAdDao(db));
  }
}
