/*
 * Reads the limit for the four LIMIT_ dialog types from the remote config on every call; any other
 * type gets 0 rather than null.
 */
package app.db

import app.settings.RemoteConfigPrefs
import com.ixrito.app.net.data.rc.DialogType

fun DialogType.getLimit(): Int? = when (this) {
  DialogType.LIMIT_BOOKMARK -> RemoteConfigPrefs.limitsConfig.bookmarkLimit
  DialogType.LIMIT_GIFCOMMENT -> RemoteConfigPrefs.limitsConfig.dailyGifCommentLimit
  DialogType.LIMIT_SHARE -> RemoteConfigPrefs.limitsConfig.dailyShareLimit
  DialogType.LIMIT_DOWNLOAD -> RemoteConfigPrefs.limitsConfig.dailyDownloadLimit
  else -> 0
}
