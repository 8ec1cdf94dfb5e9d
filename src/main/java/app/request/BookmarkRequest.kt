/*
 * Gson body naming the item by its id, and itemId defaults to 0.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookmarkRequest(
    @SerializedName("itemId") private var itemId: Int = 0
) : Serializable
