/*
 * Lists the four kinds of action the discover screen handles.
 */
package ui.discover

enum class DiscoverAction {
    SEARCH,
    TAG,
    FILTER,
    ITEM_CLICKED
}
