package card

import ui.discover.PagedEntry

/**
 * Receives the action on an entry of a discover row shown by holders of type T.
 */
interface EntryActionHandler<T> {
    fun onAction(entry: PagedEntry?)
}
