/*
 * Holds the discover payload of search strings and Hipster entries, mapped from JSON by Gson and
 * Serializable.
 */
package app.discover2

import com.google.gson.annotations.SerializedName
import com.ixrito.app.net.data.container.Hipster
import java.io.Serializable

data class DiscoverResult(
    @SerializedName("topSearches")
    var topSearches: List<String> = emptyList(),
    @SerializedName("hipsters")
    var hipsters: List<Hipster> = emptyList()
) : Serializable
