/*
 * A discover entry for a section, with its id, name and paging data.
 */
package ui.discover

import androidx.paging.PagingData

class PagedSection(
    val sectionId: Int,
    val name: String,
    data: PagingData<Any>? = null
) : PagedEntry(data)
