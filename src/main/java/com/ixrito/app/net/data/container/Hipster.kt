/*
 * Defines the hipster table row, which Gson also fills from JSON. Its key spans id, origin and
 * type, so one id can appear once for each origin and type pair. The extra index serves lookups by
 * id and origin.
 */
package com.ixrito.app.net.data.container

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import com.google.gson.annotations.SerializedName

@Entity(
		tableName = "hipster",
		primaryKeys = ["id", "origin", "type"],
		indices =  [
    		Index(value = ["id", "origin"])
		]
)
data class Hipster(
	@SerializedName("id")
	@ColumnInfo(name = "id")
	val id: Int = 0,

	@SerializedName("origin")
	@ColumnInfo(name = "origin")
	var origin: HipsterOrigin = HipsterOrigin.CAROUSEL,

	@SerializedName("rank")
	@ColumnInfo(name = "rank")
	val rank: Int = 99,

	@SerializedName("name")
	@ColumnInfo(name = "name")
	val name: String = "",

	@SerializedName("desc")
	@ColumnInfo(name = "desc")
	val desc: String = "",

	@SerializedName("totalItems")
	@ColumnInfo(name = "totalItems")
	val totalItems: Int = 0,

	@SerializedName("url")
	@ColumnInfo(name = "url")
	val url: String = "",

	@SerializedName("type")
	@ColumnInfo(name = "type")
	var type: HipsterType = HipsterType.TAG
)
