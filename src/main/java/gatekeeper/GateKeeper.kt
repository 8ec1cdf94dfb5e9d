/*
 * Holds one named boolean flag; the store keys it by name.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
