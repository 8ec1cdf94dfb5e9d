/*
 * Produces the StateRepository on top of a StateDBManager by calling
 * RepositoryModule.provideStateRepository, and checks the result for null before returning it.
 */
package app.di.provider;

import state.StateDBManager;
import staterepo.StateRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ApiSessionProvider implements Provider {
    public static StateRepository provide(RepositoryModule module, StateDBManager stateDBManager) {
        return Preconditions.checkNotNullFromProvides(module.provideStateRepository(stateDBManager));
    }
}
