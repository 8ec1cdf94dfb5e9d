/*
 * Assembles a UserRepository from six inputs (a UserPublicRepository, a StateDBManager, a
 * UserApiClient, a ReportRepository, Analytics and an IgnoreUserRepository) via
 * RepositoryModule.provideUserPublicRepository.
 */
package app.di.provider;

import app.report.ReportRepository;
import app.user.repo.IgnoreUserRepository;
import app.user.repo.UserPublicRepository;
import app.user.repository.UserRepository;
import app.user.api.UserApiClient;
import com.ixrito.app.util.Analytics;
import state.StateDBManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ModerationSourceProvider implements Provider {
    public static UserRepository provide(RepositoryModule module, UserPublicRepository userPublicRepository, StateDBManager stateDBManager, UserApiClient userApiClient, ReportRepository reportRepository, Analytics analytics, IgnoreUserRepository ignoreUserRepository) {
        // Arguments keep their declared order, and nothing is stored, so each call constructs
        // through the module again. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideUserPublicRepository(userPublicRepository, stateDBManager, userApiClient, reportRepository, analytics, ignoreUserRepository));
    }
}
