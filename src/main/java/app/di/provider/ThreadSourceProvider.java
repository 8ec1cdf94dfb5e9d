package app.di.provider;

import app.search.data.SearchRepository;
import searchfeed.SearchFeedRepository;

public final class ThreadSourceProvider implements xe.a_2 {
    public static SearchFeedRepository provide(RepositoryModule module, SearchRepository searchRepository) {
        // The module builds the returned feed repository from the search repository.
        return pd.b_2.d(module.provideSearchRepository(searchRepository));
    }
}
