package app.di.provider;

import state.StateDBManager;
import staterepo.StateRepository;

public final class ApiSessionProvider implements xe.a_2 {
    public static StateRepository provide(RepositoryModule module, StateDBManager stateDBManager) {
        // The module builds the state repository from the state DB manager.
        return pd.b_2.d(module.provideStateRepository(stateDBManager));
    }
}
