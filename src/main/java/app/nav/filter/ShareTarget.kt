/*
 * Enumerates share destinations, of which SHARE is the only one.
 */
package app.nav.filter

enum class ShareTarget {
  SHARE,
}
