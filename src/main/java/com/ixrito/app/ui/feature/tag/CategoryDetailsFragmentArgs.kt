/*
 * Carries the arguments of the category details screen and converts them to and from a Bundle
 * under fixed keys. toBundle and fromBundle must use the same key strings. A missing key reads
 * back as the constructor default, so a Bundle holding only id 7 yields id 7, no data, transition
 * false and null strings.
 */
package com.ixrito.app.ui.feature.tag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import java.io.Serializable

data class CategoryDetailsFragmentArgs(
    val id: Int = -1,
    val `data`: CategoryTagData? = null,
    val transition: Boolean = false,
    val transitionName: String? = null,
    val from: String? = null,
    val tagItemId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        // data is stored as Parcelable when CategoryTagData implements it, otherwise as
        // Serializable. If it implements neither, the key is left out entirely.
        if (Parcelable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
            result.putSerializable("data", this.`data` as Serializable?)
        }
        result.putBoolean("transition", this.transition)
        result.putString("transitionName", this.transitionName)
        result.putString("from", this.from)
        result.putString("tagItemId", this.tagItemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryDetailsFragmentArgs {
            // Lets the Bundle unmarshal CategoryTagData with this class's class loader rather than
            // the framework's.
            bundle.setClassLoader(CategoryDetailsFragmentArgs::class.java.classLoader)
            val __id : Int
            // id falls back to -1 when absent, matching the constructor default.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = -1
            }
            val __data : CategoryTagData?
            if (bundle.containsKey("data")) {
                // If CategoryTagData implements neither interface, a stored data value is rejected
                // with UnsupportedOperationException instead of being cast.
                if (Parcelable::class.java.isAssignableFrom(CategoryTagData::class.java) ||
                        Serializable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
                    __data = bundle.get("data") as CategoryTagData?
                } else {
                    throw UnsupportedOperationException(CategoryTagData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __data = null
            }
            val __transition : Boolean
            if (bundle.containsKey("transition")) {
                __transition = bundle.getBoolean("transition")
            } else {
                __transition = false
            }
            val __transitionName : String?
            if (bundle.containsKey("transitionName")) {
                // A key that is present with a null value still reads as null, the same as an
                // absent key.
                __transitionName = bundle.getString("transitionName")
            } else {
                __transitionName = null
            }
            val __from : String?
            if (bundle.containsKey("from")) {
                __from = bundle.getString("from")
            } else {
                __from = null
            }
            val __tagItemId : String?
            if (bundle.containsKey("tagItemId")) {
                __tagItemId = bundle.getString("tagItemId")
            } else {
                __tagItemId = null
            }
            return CategoryDetailsFragmentArgs(__id, __data, __transition, __transitionName, __from,
                    __tagItemId)
        }
    }
}
