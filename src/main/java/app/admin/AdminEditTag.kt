/*
 * Gson body for editing a tag, with its name, an optional description and a visibility flag.
 */
package app.admin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AdminEditTag(
    @SerializedName("name") private var name: String,
    @SerializedName("desc") private var desc: String?,
    @SerializedName("visible") private var visible: Boolean
) : Serializable
