package app.di.provider;

import app.filter.FilterRepository;
import com.ixrito.app.util.Analytics;
import feedfilter.FeedFilterRepository;
import filterdata.DataFilterRepository;

public final class ContentSourceProvider implements xe.a_2 {
    public static FeedFilterRepository provide(RepositoryModule module, FilterRepository filterRepository, DataFilterRepository dataFilterRepository, Analytics analytics) {
        // Arguments reach the module in the declared order, so adding a dependency means changing
        // both lists together.
        return pd.b_2.d(module.provideFilterRepository(filterRepository, dataFilterRepository, analytics));
    }
}
