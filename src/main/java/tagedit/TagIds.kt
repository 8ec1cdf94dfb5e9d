/*
 * Maps a list of tags to their ids, keeping order and duplicates.
 */
package tagedit

import com.ixrito.app.net.data.container.Tag

fun List<Tag>.toIds(): List<Int> = map { it.id }
