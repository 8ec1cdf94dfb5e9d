/*
 * Defines the filter table row, which Gson fills from JSON and Android can pass between components
 * as a Parcelable. writeToParcel and the CREATOR companion must keep the same field order. Filters
 * sort by filterId alone.
 */
package com.ixrito.app.net.data.container

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(
	tableName = "filter",
	indices = [Index(value = ["filterId"], unique = true)]
)
data class Filter(
	@SerializedName("filterId")
	@ColumnInfo(name = "filterId")
	@PrimaryKey
	var filterId: Int = -1,

	@SerializedName("name")
	@ColumnInfo(name = "name")
	var name: String = "",

	@SerializedName("desc")
	@ColumnInfo(name = "desc")
	var desc: String= "",

	@ColumnInfo(name = "session")
	@IntRange(from = 0)
	var session: Long? = null
): Parcelable, Comparable<Filter> {
	/**
	 * Only filterId counts: ids 3 and 7 give -1, and two filters that share an id but differ in
	 * name give 0.
	 */
	override fun compareTo(other: Filter) = when {
		this.filterId > other.filterId -> 1
		this.filterId < other.filterId ->-1
		else -> 0
	}

	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(filterId)
		out.writeString(name)
		out.writeString(desc)
		val session = session
		// A leading flag marks whether the nullable session follows
		if (session == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(session)
		}
	}

	companion object CREATOR : Parcelable.Creator<Filter> {
		/**
		 * Reads in writeToParcel's order: id, name, desc, then the session flag, and the long only
		 * when the flag is 1.
		 */
		override fun createFromParcel(parcel: Parcel) = Filter(
			parcel.readInt(),
			parcel.readString()!!,
			parcel.readString()!!,
			if (parcel.readInt() == 0) {
				null
			} else {
				parcel.readLong()
			}
		)
		override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
	}
}
