/*
 * Room type converters that store a Date as epoch milliseconds and a string list as text that Gson
 * reads back. Nulls pass through as null, except that a null column reads back as an empty list.
 */
package app.data.converters

import androidx.room.TypeConverter
import app.util.toJson2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

object CommonConverters {
    @TypeConverter
    @JvmStatic
    fun Date?.dateToLong(): Long? {
        return this?.time
    }

    @TypeConverter
    @JvmStatic
    fun Long?.longToDate(): Date? {
        return this?.let {
            Date(it)
        }
    }

    @TypeConverter
    @JvmStatic
    fun fromJsonToStringList(string: String?): List<String> {
        return string?.let {
            // The anonymous TypeToken subclass keeps the generic List<String> type at runtime,
            // which Gson needs in order to build the list.
            val typeToken = object : TypeToken<List<String>>() {}.type
            Gson().fromJson<List<String>>(it, typeToken)
        } ?: emptyList()
    }

    @TypeConverter
    @JvmStatic
    fun List<String>?.stringListToJson(): String? {
        return this?.toJson2()
    }
}
