/*
 * Serializable comment payload whose Gson names, such as hl for the language, set the JSON keys.
 * Defaults fill in the current server user, item 0, no text or media, the device language and no
 * mentions. Only the media URL and mentions can be read from outside, while equals, hashCode and
 * toString cover all six fields.
 */
package net.pridatec

import app.user.UserUtil
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

/**
 * The language default is read from Locale.getDefault() at construction, so requests built under
 * different locales compare unequal.
 */
class CommentRequest(
    @SerializedName("userId") private val userId: Int = UserUtil.serverUserId,
    @SerializedName("itemId") private val itemId: Int = 0,
    @SerializedName("text") private val text: String? = null,
    @SerializedName("mediaUrl") private val mediaUrl: String? = null,
    @SerializedName("hl") private val language: String = Locale.getDefault().language,
    @SerializedName("mentions") private val mentions: Map<Int, String> = emptyMap()
) : Serializable {
    fun getMediaUrl(): String? {
        return mediaUrl
    }

    fun getMentions(): Map<Int, String> {
        return mentions
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentRequest) return false
        if (userId != other.userId) return false
        if (itemId != other.itemId) return false
        if (text != other.text) return false
        if (mediaUrl != other.mediaUrl) return false
        if (language != other.language) return false
        // Maps compare by their entries, so mention maps holding the same pairs in any order
        // match.
        if (mentions != other.mentions) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the same six fields that equals checks with multiplier 31, so equal requests hash
        // alike.
        var result = userId
        result = 31 * result + itemId
        // A null text hashes as 0 through Kotlin's nullable hashCode, and a null mediaUrl below
        // does the same.
        result = 31 * result + text.hashCode()
        result = 31 * result + mediaUrl.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + mentions.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels language as hl to match its JSON key.
        return "CommentRequest(" +
                "userId=$userId, " +
                "itemId=$itemId, " +
                "text=$text, " +
                "mediaUrl=$mediaUrl, " +
                "hl=$language, " +
                "mentions=$mentions" +
                ")"
    }
}
