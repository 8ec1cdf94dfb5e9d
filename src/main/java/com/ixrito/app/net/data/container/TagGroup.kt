/*
 * Wraps a list of tags so they can travel as one object.
 */
package com.ixrito.app.net.data.container

data class TagGroup(
    var tags: List<Tag>
)
