/*
 * Defines an enum with exactly two values, SHARE and LOGIN.
 */
package app.nav

enum class AuthMode { SHARE, LOGIN }
