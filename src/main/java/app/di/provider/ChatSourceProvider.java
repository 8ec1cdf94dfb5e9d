/*
 * Creates an UploadRepository from a UserPrivateRepository, a UserApiClient and Analytics through
 * RepositoryModule.provideUserPrivateRepository.
 */
package app.di.provider;

import app.upload.UploadRepository;
import app.user.repo.UserPrivateRepository;
import app.user.api.UserApiClient;
import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ChatSourceProvider implements Provider {
    public static UploadRepository provide(RepositoryModule module, UserPrivateRepository userPrivateRepository, UserApiClient userApiClient, Analytics analytics) {
        // The three dependencies keep their parameter order in the module call, and a null result
        // from the module throws.
        return Preconditions.checkNotNullFromProvides(module.provideUserPrivateRepository(userPrivateRepository, userApiClient, analytics));
    }
}
