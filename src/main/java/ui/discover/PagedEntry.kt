/*
 * Holds paging data for one discover entry, readable and replaceable from any thread.
 */
package ui.discover

import androidx.paging.PagingData

open class PagedEntry(
    data: PagingData<Any>? = null
) {
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads.
     */
    @Volatile
    var data: PagingData<Any>? = data
}
