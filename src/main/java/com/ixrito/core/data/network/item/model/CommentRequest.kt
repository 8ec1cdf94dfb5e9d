/*
 * Holds the fields of a new comment that is sent to the item comment endpoints.
 */
package com.ixrito.core.data.network.item.model

import com.google.gson.annotations.SerializedName
import com.ixrito.app.util.UserUtil
import java.io.Serializable
import java.util.Locale

/**
 * The defaults are worked out again at each construction: userId comes from
 * UserUtil.getServerId(), and hl is the current default locale's language code, such as "en".
 */
data class CommentRequest(
	@SerializedName("userId") var userId: Int = UserUtil.getServerId(),
	@SerializedName("itemId") var itemId: Int = 0,
	@SerializedName("text") var text: String? = null,
	@SerializedName("mediaUrl") var mediaUrl: String? = null,
	@SerializedName("hl") var hl: String = Locale.getDefault().getLanguage(),
	@SerializedName("mentions") var mentions: Map<Int, String> = emptyMap()
) : Serializable
