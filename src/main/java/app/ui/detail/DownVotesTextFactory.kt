/*
 * Emits the given text through LiveData after saving it as the holder's search text.
 */
package app.ui.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlinx.coroutines.delay

internal class DownVotesTextFactory(
    private val holder: DetailViewHolder
) : Function1<String, LiveData<String>> {

    override fun invoke(text: String): LiveData<String> {
        return liveData {
            // Waits 400 ms only if a search text is already set.
            if (!holder.searchText().isNullOrEmpty()) {
                delay(400L)
            }
            holder.setSearchText(text)
            emit(text)
        }
    }
}
