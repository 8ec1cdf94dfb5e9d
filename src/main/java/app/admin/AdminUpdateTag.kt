/*
 * Gson body holding a list of tag ids, which is empty by default.
 */
package app.admin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdminUpdateTag(
    @SerializedName("tagIds") private var tagIds: List<Int> = emptyList()
) : Serializable
