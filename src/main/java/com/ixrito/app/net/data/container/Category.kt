/*
 * Describes a category that Gson fills from JSON, Room stores in the "category" table and
 * Parcelize lets travel in bundles. The origin and session fields have no SerializedName and fall
 * back to their defaults, CAROUSEL and null.
 */
package com.ixrito.app.net.data.container

import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The composite key of id and origin lets one id be stored once per origin, so a category seen in
 * two origins becomes two rows.
 */
@Parcelize
@Entity(
	tableName = "category",
	primaryKeys = ["id", "origin"],
	indices = [
		Index(value = ["id", "origin"]),
	],
)
data class Category(
	@SerializedName("id")
	@ColumnInfo(name = "id")
	val id: Int = -1,

	@SerializedName("rank")
	@ColumnInfo(name = "rank")
	val rank: Int?,

	@SerializedName("isFilter")
	@ColumnInfo(name = "isFilter")
	val isFilter: Boolean = false,

	@SerializedName("name")
	@ColumnInfo(name = "name")
	val name: String = "",

	@SerializedName("description")
	@ColumnInfo(name = "desc")
	val desc: String? = "",

	@SerializedName("totalItems")
	@ColumnInfo(name = "totalItems")
	val totalItems: Int = 0,

	@ColumnInfo(name = "origin")
	var origin: CategoryOrigin = CategoryOrigin.CAROUSEL,

	@ColumnInfo(name = "session")
	@IntRange(from = 0)
	var session: Long? = null,
) : Parcelable
