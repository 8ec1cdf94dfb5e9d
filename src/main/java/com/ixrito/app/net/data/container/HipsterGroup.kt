package com.ixrito.app.net.data.container

/**
 * Holds a list of Hipster entries as one object.
 */
data class HipsterGroup(
	var hipsters: List<Hipster>
)
