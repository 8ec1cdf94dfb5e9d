/*
 * Maps network container types into the CategoryTagData screen model and into Tag, and offers Date
 * formatting and Gson serialization helpers. A Tag carries no rank or origin and is never a
 * filter, so tagToCategoryTagData fills those fields with null and false.
 */
package com.ixrito.app.util.ext

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.ui.feature.tag.details.CategoryTagData

import java.text.DateFormat
import java.util.Date

fun Category.toCategoryTagData(): CategoryTagData {
    return CategoryTagData(
        id = id,
        rank = rank,
        isFilter = isFilter,
        name = name,
        desc = desc,
        totalItems = totalItems,
        origin = origin,
        session = session
    )
}

fun Tag.tagToCategoryTagData(): CategoryTagData {
    val tag = this
    return CategoryTagData(
        id = tag.id,
        rank = null,
        isFilter = false,
        name = tag.name,
        desc = tag.desc,
        totalItems = tag.totalItems,
        origin = null,
        session = tag.session
    )
}

/**
 * rank, isFilter and origin are dropped, so converting the result back through
 * tagToCategoryTagData loses them.
 */
fun Category.toTag(): Tag {
    return Tag(
        id = id,
        name = name,
        desc = desc,
        totalItems = totalItems
    )
}

/**
 * Uses the default locale and the default date style.
 */
fun Date.formatDate(): String =
    DateFormat.getDateInstance().format(this)

fun Date.formatDateTime(): String =
    DateFormat.getDateTimeInstance().format(this)

fun Any.toJson2(): String =
    Gson().toJson(this)

fun Any.toPrettyJson(): String =
    GsonBuilder()
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create()
        .toJson(this)

fun Enum<*>.enumToJson(): String {
    return GsonBuilder()
        .disableHtmlEscaping()
        .enableComplexMapKeySerialization()
        .setPrettyPrinting()
        .create()
        .toJson(this)
        .replace("\"", "")
}
