/*
 * Returns the SearchDao taken from a LocalDatabase by DatabaseModule.provideSearchDao, and turns a
 * null result into a NullPointerException.
 */
package app.di.provider;

import app.search.SearchDao;
import com.ixrito.core.data.db.LocalDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class LocalIndexProvider implements Provider {
    public static SearchDao provide(DatabaseModule module, LocalDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideSearchDao(database));
    }
}
