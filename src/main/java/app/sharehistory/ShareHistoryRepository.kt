/*
 * Wraps a ShareDao: it reads the latest share as LiveData and inserts new shares through a suspend
 * call.
 */
package app.sharehistory

import androidx.lifecycle.LiveData
import app.share.data.ShareDao
import app.share.entity.ShareEntity

class ShareHistoryRepository constructor(private val shareHistoryDAO: ShareDao) {

    fun getShareHistory(): LiveData<ShareEntity> {
        return shareHistoryDAO.observeLatestShare()
    }

    suspend fun insertShareHistory(share: ShareEntity){
        shareHistoryDAO.insertShare(share)
    }

}
