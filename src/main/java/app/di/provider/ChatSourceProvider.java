package app.di.provider;

import app.upload.UploadRepository;
import app.user.repo.UserPrivateRepository;
import client.UserApiClient;
import com.ixrito.app.util.Analytics;

public final class ChatSourceProvider implements xe.a_2 {
    public static UploadRepository provide(RepositoryModule module, UserPrivateRepository userPrivateRepository, UserApiClient userApiClient, Analytics analytics) {
        // The module builds the upload repository from the private-user repository, the API client
        // and analytics.
        return pd.b_2.d(module.provideUserPrivateRepository(userPrivateRepository, userApiClient, analytics));
    }
}
