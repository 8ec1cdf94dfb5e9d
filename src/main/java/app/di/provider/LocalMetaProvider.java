/*
 * Hands the LocalDatabase to DatabaseModule.provideLogDao and returns the resulting LogDao,
 * throwing NullPointerException if it is null.
 */
package app.di.provider;

import com.ixrito.core.data.db.LocalDatabase;
import app.db.log.LogDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class LocalMetaProvider implements Provider {
    public static LogDao provide(DatabaseModule module, LocalDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideLogDao(database));
    }
}
