/*
 * Holds the tag details screen's arguments and maps them to and from a Bundle, one fixed key per
 * property. Reading goes key by key: a present key is taken as stored and a missing one takes the
 * default. A Bundle with only transition set to true therefore gives id -1, data null, transition
 * true and null strings.
 */
package com.ixrito.app.ui.feature.tag

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import java.io.Serializable

data class TagDetailsFragmentArgs(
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
        // CategoryTagData is written as Parcelable if it implements that interface, otherwise as
        // Serializable, and skipped when it implements neither.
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
        fun fromBundle(bundle: Bundle): TagDetailsFragmentArgs {
            // Needed so the Bundle can rebuild CategoryTagData, an app class, when it unparcels.
            bundle.setClassLoader(TagDetailsFragmentArgs::class.java.classLoader)
            val __id : Int
            // An absent id reads as -1, the same default the constructor uses.
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                __id = -1
            }
            val __data : CategoryTagData?
            if (bundle.containsKey("data")) {
                // Reading data succeeds only when CategoryTagData implements Parcelable or
                // Serializable; otherwise a stored value triggers UnsupportedOperationException.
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
            // Positional arguments must stay in the constructor's order: id, data, transition,
            // transitionName, from, tagItemId.
            return TagDetailsFragmentArgs(__id, __data, __transition, __transitionName, __from,
                    __tagItemId)
        }
    }
}
