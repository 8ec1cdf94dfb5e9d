/*
 * Contract for the home screen's data: live new-item logs per source, plus a suspend load of
 * new-item counts typed as nullable.
 */
package home

import androidx.lifecycle.LiveData

import data.db.newitemlog.NewItemLog

import com.ixrito.app.net.data.container.NewItemCounter
import com.ixrito.app.net.source.BaseDataSource

interface HomeRepository {
    fun getSourceStates(): Map<BaseDataSource.SourceConfig.TYPE, LiveData<NewItemLog>>
    suspend fun loadNewItemsCountAsync(): NewItemCounter?
}
