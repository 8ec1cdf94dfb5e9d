/*
 * Thin pass-through to TagDao for saving one tag and observing a tag by id.
 */
package app.tag

import app.data.tag.TagDao
import com.ixrito.app.net.data.container.Tag

class TagRepository constructor(private val tagDAO: TagDao) {

    suspend fun saveTag(tag: Tag) {
        tagDAO.saveTag(tag)
    }

    fun observeTag(id: Int) = tagDAO.observeTag(id)

}
