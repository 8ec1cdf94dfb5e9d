/*
 * Holds a bookmark id and a total bookmark count read by Gson, both defaulting to -1; equality and
 * hashing use both fields.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BookmarkResult(
        @field:SerializedName("bookmarkId")
        var bookmarkId:Int = -1,
        @field:SerializedName("totalBookmarks")
        var totalBookmarks:Int = -1
) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other is BookmarkResult
               && bookmarkId == other.bookmarkId
               && totalBookmarks == other.totalBookmarks
    }

    override fun hashCode(): Int {
        // This mixes the two fields with a multiplier of 31. For example, id 2 with total 5 gives
        // 31*2+5 = 67.
        var result = bookmarkId
        result = 31 * result + totalBookmarks
        return result
    }

    override fun toString(): String {
        return "BookmarkResult(bookmarkId=$bookmarkId, totalBookmarks=$totalBookmarks)"
    }
}
