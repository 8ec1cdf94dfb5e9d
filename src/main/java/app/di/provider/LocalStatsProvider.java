/*
 * Returns the IgnoreUserDao that DatabaseModule.provideIgnoreUserDao takes from a LocalDatabase,
 * and fails fast with NullPointerException on null.
 */
package app.di.provider;

import app.dao2.IgnoreUserDao;
import com.ixrito.core.data.db.LocalDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class LocalStatsProvider implements Provider {
    public static IgnoreUserDao provide(DatabaseModule module, LocalDatabase database) {
        return Preconditions.checkNotNullFromProvides(module.provideIgnoreUserDao(database));
    }
}
