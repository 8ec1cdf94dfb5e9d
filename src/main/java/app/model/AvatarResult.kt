/*
 * Holds the avatar URL that Gson reads from the "url" key; equality, hashing and text depend only
 * on that string.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AvatarResult(
        @field:SerializedName("url")
        val url:String = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        return other is AvatarResult
                && url==other.url
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "AvatarResult(url=$url)"
    }

}
