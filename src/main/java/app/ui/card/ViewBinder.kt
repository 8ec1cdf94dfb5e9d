/*
 * Lets a holder or view receive one PagedEntry of type T to show.
 */
package app.ui.card

import ui.discover.PagedEntry

interface ViewBinder<T : PagedEntry> {
    fun bind(data: T)
}
