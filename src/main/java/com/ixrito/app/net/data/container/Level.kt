/*
 * Level holds a user's rank as sent by the server in numeric JSON codes. It maps each rank to a
 * string resource and a theme attribute for display. NORMAL and DELETED get neither.
 */
package com.ixrito.app.net.data.container

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.ixrito.app.R

enum class Level {
  @SerializedName("0") NORMAL,
  @SerializedName("1") MOD,
  @SerializedName("2") ADMIN,
  @SerializedName("3") BANNED,
  @SerializedName("4") PREMIUM,
  @SerializedName("5") DELETED;

  @StringRes
  fun toText() = when (this) {
    // NORMAL and DELETED have no label; 0 is never a valid resource id, so callers must check it.
    NORMAL, DELETED -> 0
    MOD -> R.string.level_1
    ADMIN -> R.string.level_2
    BANNED -> R.string.level_3
    PREMIUM -> R.string.level_4
  }

  /**
   * This returns one theme attribute for styling, or an empty array when the rank has no colour.
   */
  fun toColorState() = when (this) {
    NORMAL, DELETED -> arrayOf<Int>()
    MOD -> arrayOf(R.attr.level_mod)
    ADMIN -> arrayOf(R.attr.level_admin)
    BANNED -> arrayOf(R.attr.level_banned)
    PREMIUM -> arrayOf(R.attr.level_premium)
  }.toIntArray()

  companion object{
    // The match is on ordinal, which equals the JSON code only while the declaration order stays 0
    // to 5. An unknown value such as 9 or -1 falls back to NORMAL.
    fun from(i: Int): Level = entries.firstOrNull { it.ordinal == i } ?: NORMAL
  }
}
