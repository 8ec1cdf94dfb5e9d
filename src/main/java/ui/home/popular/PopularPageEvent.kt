/*
 * Event kinds for the popular pages, of which page selection is the only one.
 */
package ui.home.popular

enum class PopularPageEvent {
    PAGE_SELECTED
}
