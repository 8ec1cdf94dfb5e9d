/*
 * Gives Gson-based JSON text for enums and any object, maps a Hipster to a Filter or Tag, and
 * formats dates in the default locale's date style.
 */
package app.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.Tag
import java.text.SimpleDateFormat
import java.util.Date

fun Enum<*>.enumToString(): String {
    val gson = GsonBuilder()
        .disableHtmlEscaping()
        .enableComplexMapKeySerialization()
        .setPrettyPrinting()
        .create()
    // Gson writes an enum as a quoted JSON string, so removing every quote leaves the bare name,
    // e.g. "ACTIVE" becomes ACTIVE.
    return gson.toJson(this).replace("\"", "")
}

fun Hipster.toFilter(): Filter {
    return Filter(
        filterId = id,
        name = name,
        desc = desc
    )
}

fun Hipster.toTag(): Tag {
    return Tag(
        id = id,
        name = name,
        desc = desc,
        totalItems = totalItems,
        url = url
    )
}

fun Date.formatDate(): String? {
    return SimpleDateFormat.getDateInstance().format(this)
}

fun Any.toJson2(): String {
    return Gson().toJson(this)
}

fun Any.toPrettyJson(): String {
    return GsonBuilder()
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create()
        .toJson(this)
}
