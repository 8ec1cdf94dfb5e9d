/*
 * Creates UserActions from seven inputs through RepositoryModule.provideUserActions: the user API
 * client, the item, report, ignore-user and share-history repositories, StateDBManager and
 * LogDbManager.
 */
package app.di.provider;

import app.item.ItemRepository;
import app.logdb.LogDbManager;
import app.report.ReportRepository;
import app.sharehistory.ShareHistoryRepository;
import app.user.repo.IgnoreUserRepository;
import app.useractions.UserActions;
import app.user.api.UserApiClient;
import state.StateDBManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ReportSourceProvider implements Provider {
    public static UserActions provide(RepositoryModule module, UserApiClient userApiClient, ItemRepository itemRepository, ReportRepository reportRepository, StateDBManager stateDBManager, IgnoreUserRepository ignoreUserRepository, ShareHistoryRepository shareHistoryRepository, LogDbManager logDbManager) {
        // Every input is forwarded in declared order; the provider adds only the null check, which
        // throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideUserActions(userApiClient, itemRepository, reportRepository, stateDBManager, ignoreUserRepository, shareHistoryRepository, logDbManager));
    }
}
