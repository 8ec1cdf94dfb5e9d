/*
 * Declares a generic marker interface with no members, covariant in both type parameters.
 */
package app.types

abstract interface PairMarker<out P1, out P2>
