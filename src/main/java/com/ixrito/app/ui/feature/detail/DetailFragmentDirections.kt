/*
 * Creates the NavDirections that lead from the detail screen to the public profile, search and
 * tag-details screens. Each factory fills in defaults (-1 for ids, null for strings and data,
 * false for transition) and returns a private class. Each of those classes pairs a fixed action id
 * with its arguments and builds a new Bundle on every getArguments call. equals and hashCode cover
 * every field, so two directions with the same arguments compare equal and hash alike.
 */
package com.ixrito.app.ui.feature.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.quotes.R
import java.io.Serializable

/**
 * The private constructor allows no instances; the companion factories are the only entry points.
 */
abstract class DetailFragmentDirections private constructor() {
  companion object {
    /**
     * With no arguments this passes userId -1 and null strings, which the profile screen receives
     * as they are.
     */
    fun toPublicProfileAction(
      userId: Int = -1,
      publicItemId: String? = null,
      transition: Boolean = false,
      transitionName: String? = null
    ): NavDirections = ActionNavDetailFragmentToNavPublicProfileFragment(userId, publicItemId,
        transition, transitionName)

    fun toSearchAction(query: String? = null, transition: Boolean = false): NavDirections =
        ActionNavDetailFragmentToNavSearchFragment(query, transition)

    fun toTagDetailsAction(
      id: Int = -1,
      `data`: CategoryTagData? = null,
      transition: Boolean = false,
      transitionName: String? = null,
      from: String? = null,
      tagItemId: String? = null
    ): NavDirections = ActionNavDetailFragmentToTagDetailsFragment(id, data, transition,
        transitionName, from, tagItemId)
  }

  /**
   * Carries the four profile arguments without changing them.
   */
  private class ActionNavDetailFragmentToNavPublicProfileFragment(
    val userId: Int,
    val publicItemId: String?,
    val transition: Boolean,
    val transitionName: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_detail_fragment_to_nav_public_profile_fragment

    /**
     * Null strings are still written, so the keys are always present and hold null.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("userId", this.userId)
      result.putString("publicItemId", this.publicItemId)
      result.putBoolean("transition", this.transition)
      result.putString("transitionName", this.transitionName)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Requires the exact same class, so a subclass instance never compares equal.
      if (other == null || other::class != this::class) return false

      other as ActionNavDetailFragmentToNavPublicProfileFragment

      if (userId != other.userId) return false
      if (publicItemId != other.publicItemId) return false
      if (transition != other.transition) return false
      if (transitionName != other.transitionName) return false

      return true
    }

    override fun hashCode(): Int {
      // Example: userId 5, null publicItemId, transition true, null transitionName gives 5, then
      // 31*5+0=155, then 31*155+1=4806, then 31*4806+0=148986.
      var result = userId
      result = 31 * result + (publicItemId?.hashCode() ?: 0)
      result = 31 * result + (if (transition) 1 else 0)
      result = 31 * result + (transitionName?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionNavDetailFragmentToNavPublicProfileFragment(userId=" + userId + ", publicItemId=" +
        publicItemId + ", transition=" + transition + ", transitionName=" + transitionName + ")"
  }

  /**
   * Carries the search query and the transition flag.
   */
  private class ActionNavDetailFragmentToNavSearchFragment(
    val query: String?,
    val transition: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_detail_fragment_to_nav_search_fragment

    /**
     * The query is written even when it is null, so the "query" key is always present.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("query", this.query)
      result.putBoolean("transition", this.transition)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionNavDetailFragmentToNavSearchFragment

      if (query != other.query) return false
      if (transition != other.transition) return false

      return true
    }

    override fun hashCode(): Int {
      // A null query contributes 0, so a null query with transition true hashes to 31*0+1=1.
      var result = query?.hashCode() ?: 0
      result = 31 * result + (if (transition) 1 else 0)
      return result
    }

    override fun toString(): String =
        "ActionNavDetailFragmentToNavSearchFragment(query=" + query + ", transition=" + transition +
        ")"
  }

  /**
   * Carries the tag id, optional CategoryTagData and four optional strings.
   */
  private class ActionNavDetailFragmentToTagDetailsFragment(
    val id: Int,
    val `data`: CategoryTagData?,
    val transition: Boolean,
    val transitionName: String?,
    val from: String?,
    val tagItemId: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_nav_detail_fragment_to_tagDetailsFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putInt("id", this.id)
      // Data is stored as Parcelable or Serializable, whichever CategoryTagData implements; if it
      // implements neither, the "data" key is left out.
      if (Parcelable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
        result.putParcelable("data", this.data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
        result.putSerializable("data", this.data as Serializable?)
      }
      // The remaining values are written unconditionally, null strings included.
      result.putBoolean("transition", this.transition)
      result.putString("transitionName", this.transitionName)
      result.putString("from", this.from)
      result.putString("tagItemId", this.tagItemId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other::class != this::class) return false

      other as ActionNavDetailFragmentToTagDetailsFragment

      if (id != other.id) return false
      // Uses CategoryTagData's own equals, so equality of the directions depends on how that class
      // defines it.
      if (data != other.data) return false
      if (transition != other.transition) return false
      if (transitionName != other.transitionName) return false
      if (from != other.from) return false
      if (tagItemId != other.tagItemId) return false

      return true
    }

    override fun hashCode(): Int {
      // Folds the fields in declaration order, multiplying by 31 at each step and counting null as
      // 0 and transition as 1 or 0.
      var result = id
      result = 31 * result + (data?.hashCode() ?: 0)
      result = 31 * result + (if (transition) 1 else 0)
      result = 31 * result + (transitionName?.hashCode() ?: 0)
      result = 31 * result + (from?.hashCode() ?: 0)
      result = 31 * result + (tagItemId?.hashCode() ?: 0)
      return result
    }

    /**
     * Lists every argument by name, which is useful when checking which direction was sent.
     */
    override fun toString(): String =
        "ActionNavDetailFragmentToTagDetailsFragment(id=" + id + ", data=" + data + ", transition=" +
        transition + ", transitionName=" + transitionName + ", from=" + from + ", tagItemId=" +
        tagItemId + ")"
  }
}
