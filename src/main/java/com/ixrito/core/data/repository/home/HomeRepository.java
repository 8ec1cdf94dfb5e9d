/*
 * Exposes a Flow of NewItemLog for each source type, keyed by BaseDataSource.SourceConfig.TYPE,
 * and a suspending load that completes with a NewItemCounter.
 */
package com.ixrito.core.data.repository.home;

import com.ixrito.app.net.data.container.NewItemCounter;
import com.ixrito.core.data.db.newItems.model.NewItemLog;
import com.ixrito.core.data.repository.source.BaseDataSource;

import java.util.Map;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface HomeRepository {
    Map<BaseDataSource.SourceConfig.TYPE, Flow<NewItemLog>> getSections();

    Object loadHome(Continuation<? super NewItemCounter> continuation);
}
