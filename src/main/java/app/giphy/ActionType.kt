/*
 * Lists what to do after a rendition step's image has loaded: TERMINATE, NEXT or SKIP.
 */
package app.giphy

enum class ActionType {
    TERMINATE,
    NEXT,
    SKIP,
}
