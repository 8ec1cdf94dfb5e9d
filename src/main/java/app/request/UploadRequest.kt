/*
 * Gson body for an upload title, where hl defaults to the language code of the default Locale at
 * construction.
 */
package app.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

data class UploadRequest(
    @SerializedName("title") private var title: String? = null,
    @SerializedName("hl") private var hl: String = Locale.getDefault().language
) : Serializable
