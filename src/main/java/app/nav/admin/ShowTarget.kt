/*
 * Names the two kinds of target, a user or an item.
 */
package app.nav.admin

enum class ShowTarget {
    SHOW_USER,
    SHOW_ITEM
}
