/*
 * Lists the events a card view model can dispatch, such as ITEM_CLICKED and RULES.
 */
package app.ui.card

enum class CardEvent {
    HIPSTER,
    INVALIDATE,
    ITEM_CLICKED,
    PUBLIC_PROFILE,
    REFRESH_SCROLL_UP,
    REFERSH,
    RETRY,
    RULES,
    SHOP,
    XAD,
    TAG,
}
