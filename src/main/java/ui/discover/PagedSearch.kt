package ui.discover

/**
 * The top searches entry of the discover list: the search terms the server returns first.
 */
class PagedSearch(private val terms: List<String>) : PagedEntry() {

    fun terms(): List<String> = terms
}
