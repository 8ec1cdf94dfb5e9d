/*
 * Gson body of per-item counters, with view duration as a Long plus Int counts for shares,
 * downloads and votes, all defaulting to null.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ItemActions(
    @SerializedName("viewDuration") var viewDuration: Long? = null,
    @SerializedName("shares") var shares: Int? = null,
    @SerializedName("downloads") var downloads: Int? = null,
    @SerializedName("upvotes") var upvotes: Int? = null,
    @SerializedName("downvotes") var downvotes: Int? = null
) : Serializable
