/*
 * Holds the item id Gson reads from "itemId", defaulting to -1; the id itself is the hash, so
 * equal ids give equal hashes.
 */
package app.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UploadResult(
        @field:SerializedName("itemId")
        val itemId:Int = -1
) : Serializable {
    override fun equals(other: Any?): Boolean {
        return other is UploadResult
                && itemId == other.itemId
    }

    override fun hashCode(): Int {
        return itemId
    }

    override fun toString(): String {
        return "UploadResult(itemId=$itemId)"
    }

}
