/*
 * Carries the item id returned for an upload, -1 unless a value is given.
 */
package com.ixrito.core.data.network.user.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadResult(@SerializedName("itemId") val itemId: Int = -1) : Serializable
