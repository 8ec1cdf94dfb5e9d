/*
 * Describes a dialog's content and layout in one class that serves three roles: a Room row in the
 * dialog table, a Gson target keyed by the SerializedName values, and a Parcelable passed between
 * Android components. writeToParcel and createFromParcel must keep the same field order. equals,
 * hashCode and toString each cover all thirteen properties, rowId included.
 */
package com.ixrito.core.data.db.dialog.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import app.data.converters.CommonConverters
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType

/**
 * rowId stays null until the row is stored; with autoGenerate, inserting a null key lets SQLite
 * assign the next _id. Every other property has a default, so an item can be built from partial
 * data.
 */
@Entity(tableName = "dialog")
@TypeConverters(CommonConverters::class)
class DialogItem(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var rowId: Int? = null,

    @SerializedName("type")
    @ColumnInfo(name = "type")
    val type: DialogType = DialogType.NOT_DEFINED,

    @SerializedName("format")
    @ColumnInfo(name = "format")
    val format: DialogFormat = DialogFormat.DIALOG,

    @SerializedName("smallButtons")
    @ColumnInfo(name = "smallButtons")
    val isSmallButtons: Boolean = false,

    @SerializedName("cancelable")
    @ColumnInfo(name = "cancelable")
    val isCancelable: Boolean = true,

    @SerializedName("title")
    @ColumnInfo(name = "title")
    val title: String = "",

    @SerializedName("body")
    @ColumnInfo(name = "body")
    val body: String = "",

    @SerializedName("imageUrl")
    @ColumnInfo(name = "imageUrl")
    val imageUrl: String = "",

    @SerializedName("previewImageUrl")
    @ColumnInfo(name = "previewImageUrl")
    val previewImageUrl: String = "",

    @SerializedName("primaryButton")
    @ColumnInfo(name = "primaryButton")
    val primaryButton: String = "",

    @SerializedName("secondaryButton")
    @ColumnInfo(name = "secondaryButton")
    val secondaryButton: String = "",

    @SerializedName("etHint")
    @ColumnInfo(name = "etHint")
    val etHint: String = "",

    @SerializedName("etText")
    @ColumnInfo(name = "etText")
    val etText: String = ""

) : Parcelable {

    /**
     * A presence flag goes before rowId so that null survives the round trip: null writes only 0,
     * while rowId 7 writes 1 and then 7. Enums are written as their names, and booleans as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {

        rowId?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)

        writeString(type.name)
        writeString(format.name)

        writeInt(if (isSmallButtons) 1 else 0)
        writeInt(if (isCancelable) 1 else 0)

        writeString(title)
        writeString(body)
        writeString(imageUrl)
        writeString(previewImageUrl)

        writeString(primaryButton)
        writeString(secondaryButton)

        writeString(etHint)
        writeString(etText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DialogItem> {
        /**
         * This must read in exactly the order writeToParcel wrote; any mismatch shifts every later
         * field.
         */
        override fun createFromParcel(parcel: Parcel): DialogItem {

            // The first int decides whether a second int is read as rowId, mirroring the flag
            // written above. valueOf throws IllegalArgumentException for a name that is not a
            // constant of the enum, and !! throws if a string comes back null.
            return DialogItem(
                rowId = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = DialogType.valueOf(parcel.readString()!!),
                format = DialogFormat.valueOf(parcel.readString()!!),
                isSmallButtons = parcel.readInt() != 0,
                isCancelable = parcel.readInt() != 0,
                title = parcel.readString()!!,
                body = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
                previewImageUrl = parcel.readString()!!,
                primaryButton = parcel.readString()!!,
                secondaryButton = parcel.readString()!!,
                etHint = parcel.readString()!!,
                etText = parcel.readString()!!
            )
        }

        /**
         * Parcel uses this to size arrays of DialogItem; every entry starts as null.
         */
        override fun newArray(size: Int): Array<DialogItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This mirrors equals field by field with the multiply-by-31 mix, counting booleans as 1 or 0
     * and a null rowId as 0, so equal items always hash the same.
     */
    override fun hashCode(): Int {
        var result = rowId?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + format.hashCode()
        result = 31 * result + (if (isSmallButtons) 1 else 0)
        result = 31 * result + (if (isCancelable) 1 else 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + previewImageUrl.hashCode()
        result = 31 * result + primaryButton.hashCode()
        result = 31 * result + secondaryButton.hashCode()
        result = 31 * result + etHint.hashCode()
        result = 31 * result + etText.hashCode()
        return result
    }

    /**
     * rowId takes part in the comparison, so an unsaved item with a null rowId never equals the
     * same content read back from the table with its _id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogItem) return false

        return rowId == other.rowId &&
                type == other.type &&
                format == other.format &&
                isSmallButtons == other.isSmallButtons &&
                isCancelable == other.isCancelable &&
                title == other.title &&
                body == other.body &&
                imageUrl == other.imageUrl &&
                previewImageUrl == other.previewImageUrl &&
                primaryButton == other.primaryButton &&
                secondaryButton == other.secondaryButton &&
                etHint == other.etHint &&
                etText == other.etText
    }

    /**
     * rowId and the two booleans are labelled by their column names rather than by their property
     * names.
     */
    override fun toString(): String {
        return "DialogItem(" +
                "_id=$rowId, " +
                "type=$type, " +
                "format=$format, " +
                "smallButtons=$isSmallButtons, " +
                "cancelable=$isCancelable, " +
                "title=$title, " +
                "body=$body, " +
                "imageUrl=$imageUrl, " +
                "previewImageUrl=$previewImageUrl, " +
                "primaryButton=$primaryButton, " +
                "secondaryButton=$secondaryButton, " +
                "etHint=$etHint, " +
                "etText=$etText" +
        ")"
    }
}
