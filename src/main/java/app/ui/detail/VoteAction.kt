/*
 * Vote requests from a comment row, mapped to true, false or null.
 */
package app.ui.detail

enum class VoteAction {
    VOTE_UP, VOTE_DOWN, RESET
}
