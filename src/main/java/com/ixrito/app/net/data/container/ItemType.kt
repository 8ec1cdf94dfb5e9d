/*
 * Gson maps the JSON type codes "0", "1" and "2" to these values.
 */
package com.ixrito.app.net.data.container

import com.google.gson.annotations.SerializedName

enum class ItemType {
  @SerializedName("0")
  IMAGE,

  @SerializedName("1")
  GIF,

  @SerializedName("2")
  VIDEO
}
