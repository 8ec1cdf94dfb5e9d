/*
 * Wraps one optional string that Gson fills from the "whatever" key; equality, hashing and text
 * depend only on that string.
 */
package app.admin2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AdminResult(
        @field:SerializedName("whatever")
        val value:String? = null
):Serializable {
    override fun equals(other: Any?): Boolean {
        return other is AdminResult
                && value==other.value
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 when value is null.
        return value.hashCode()
    }

    override fun toString(): String {
        return "AdminResult(whatever=$value)"
    }
}
