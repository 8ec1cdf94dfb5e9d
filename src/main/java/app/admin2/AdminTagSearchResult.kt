/*
 * Carries a list of Tag objects that Gson fills from the "tags" key, compared and hashed by the
 * list's contents.
 */
package app.admin2

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Tag
import java.io.Serializable

class AdminTagSearchResult(
        @field:SerializedName("tags")
        var tags:List<Tag> = emptyList()
): Serializable {
    override fun equals(other: Any?): Boolean {
        return other is AdminTagSearchResult
                && tags==other.tags
    }

    override fun hashCode(): Int {
        // Equal lists hash equally, so this agrees with equals.
        return tags.hashCode()
    }

    override fun toString(): String {
        return "AdminTagSearchResult(tags=$tags)"
    }
}
