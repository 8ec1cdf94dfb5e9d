/*
 * Room converters that store a DialogType as its ordinal, so reordering the enum's constants
 * changes what stored numbers mean.
 */
package app.data.converters

import androidx.room.TypeConverter
import com.ixrito.app.net.data.rc.DialogType

object DialogTypeConverters {
    @TypeConverter
    @JvmStatic
    fun DialogType?.toOrdinal(): Int? {
        return this?.ordinal
    }

    @TypeConverter
    @JvmStatic
    fun Int?.fromOrdinal(): DialogType? {
        return this?.let {
            // An ordinal with no matching constant throws.
            DialogType.entries[it]
        }
    }
}
