/*
 * A discover entry for one tag, carrying optional paging data.
 */
package ui.discover

import androidx.paging.PagingData
import com.ixrito.app.net.data.container.Tag

class PagedTag(
    val tag: Tag,
    data: PagingData<Any>? = null
) : PagedEntry(data)
