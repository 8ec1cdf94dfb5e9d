/*
 * Defines the buy actions, whose only value is START_BUY.
 */
package app.buy

enum class BuyAction {
    START_BUY
}
