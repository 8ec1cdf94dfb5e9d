/*
 * Holds a message's header, body, icon, link, positive text, dismissible flag and trigger, along
 * with its impressions count and clicked flag. Gson reads the fields from JSON by their serialized
 * names, Room stores them in table xad, and Parcelize lets an instance travel between Android
 * components.
 */
package com.ixrito.app.net.data.container

import android.os.Parcelable

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so Kotlin also emits a no-arg constructor. packageName is supplied
 * rather than generated, so each package name maps to one row.
 */
@Parcelize
@Entity(tableName = "xad")
data class XAd(
    @SerializedName("packagename")
    @ColumnInfo(name = "packagename")
    @PrimaryKey(autoGenerate = false)
    var packageName: String = "",

    @SerializedName("header")
    var header: String? = "",

    @SerializedName("body")
    var body: String = "",

    @SerializedName("dismissible")
    var dismissible: Boolean = true,

    @SerializedName("positive")
    var positive: String = "",

    @SerializedName("icon")
    var icon: String = "",

    @SerializedName("link")
    var link: String = "",

    @SerializedName("trigger")
    var trigger: XAdTrigger = XAdTrigger.MAIN,

    @ColumnInfo(name = "impressions")
    @SerializedName("impressions")
    var impressions: Int = 0,

    @ColumnInfo(name = "clicked")
    @SerializedName("clicked")
    var clicked: Boolean = false

) : Parcelable
