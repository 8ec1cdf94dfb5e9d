/*
 * Models one filter entry for Gson; desc has no annotation, so its JSON key is its field name.
 */
package com.ixrito.app.core.rc.model

import androidx.annotation.IntRange

import com.google.gson.annotations.SerializedName

data class FilterRC(

    @SerializedName("filterId")
    val filterId: Int,

    @SerializedName("name")
    val name: String,

    val desc: String?,

    @IntRange(from = 0L)
    var session: Long?,

    )
