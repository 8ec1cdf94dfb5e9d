/*
 * Holds a Snackbar message, given as a string resource, as plain text or as both, along with a
 * duration and an optional action button. show builds an unshown Snackbar from it, and getMessage
 * turns the resource and the text into the displayed string. Info and its nested Action implement
 * Parcelable by hand. Each writes a 0/1 presence flag before a nullable resId or nested object,
 * and each Parcel constructor must read the fields back in exactly the order writeToParcel wrote
 * them.
 */
package com.ixrito.app.util.ext

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

data class Info(
    @StringRes val resId: Int? = null,
    val text: String? = null,
    val timeout: Int = Snackbar.LENGTH_LONG,
    var action: Action? = null
) : Parcelable {

    data class Action(
        @StringRes val resId: Int? = null,
        val text: String? = null,
        val onAction: (View) -> Unit
    ) : Parcelable {
        /**
         * Reads the presence flag, then resId only if the flag is not 0, then the text, then the
         * handler, which mirrors writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readSerializable() as (View) -> Unit
        )

        /**
         * When both resId and context are present, text becomes the format argument of the
         * resource: "Saved %s" with text "notes" gives "Saved notes". Without a context, resId is
         * ignored and text (or "") is returned.
         */
        fun getMessage(context: Context?): String {
            return if (resId != null && context != null) {
                if (text != null) {
                    context.getString(resId, text)
                } else {
                    context.getString(resId)
                }
            } else {
                text ?: ""
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes 0 for a missing resId, or 1 followed by the value, so the reader knows
            // whether a second int follows.
            if (resId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(resId)
            }
            parcel.writeString(text)
            parcel.writeSerializable(onAction as java.io.Serializable)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(parcel)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The order is resId flag and value, text, timeout, then the action flag. When that flag is
     * set, Action.createFromParcel keeps reading the same parcel from the point where this
     * constructor stopped.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else Action.createFromParcel(parcel)
    )

    /**
     * Resolves the message by the same rules as Action.getMessage.
     */
    fun getMessage(context: Context?): String {
        return if (resId != null && context != null) {
            if (text != null) {
                context.getString(resId, text)
            } else {
                context.getString(resId)
            }
        } else {
            text ?: ""
        }
    }

    /**
     * timeout goes straight to Snackbar as its duration, so the default is
     * Snackbar.LENGTH_LONG. The returned Snackbar is not shown yet.
     */
    fun show(container: View): Snackbar {
        val snackbar = Snackbar.make(
            container,
            getMessage(container.context),
            timeout
        )

        // The action label is resolved with the same context, and onAction becomes the button's
        // click handler.
        action?.let {
            snackbar.setAction(it.getMessage(container.context), it.onAction)
        }

        return snackbar
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (resId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(resId)
        }
        parcel.writeString(text)
        parcel.writeInt(timeout)
        // The action is written inline after its flag, with no length prefix, so the flag and the
        // nested fields must stay in this order.
        if (action != null) {
            parcel.writeInt(1)
            action!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel)
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }

}
