/*
 * Builds the navigation actions that leave the detail screen for the search, tag and
 * public-profile screens. Each action is a private data class that implements NavDirections, and
 * the companion factory functions are the only way to create one, returning it typed as
 * NavDirections. The navigation component reads actionId to choose the destination and arguments
 * to get a Bundle, so the destination must read each key by the exact name written here.
 */
package app.ui.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Tag
import java.io.Serializable

/**
 * The private constructor stops this class from being instantiated, so callers use only its
 * companion functions.
 */
class NavDetailDirections private constructor() {
  /**
   * As a data class, two actions built with the same argument values compare equal.
   */
  private data class ActionNavDetailFragmentToNavSearchFragment(
    val query: String? = null,
    val transition: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_detail_fragment_to_nav_search_fragment

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, and a null query is still written under its key.
        val result = Bundle()
        result.putString("query", this.query)
        result.putBoolean("transition", this.transition)
        return result
      }
  }

  private data class ActionNavDetailFragmentToNavTagFragment(
    val tagId: Int = -1,
    val tagData: Tag? = null,
    val tagItemId: String? = null,
    val transition: Boolean = false,
    val transitionName: String? = null,
    val from: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_detail_fragment_to_nav_tag_fragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The tag id is stored under the key id, not tagId, so the tag screen must read id, and -1
        // is written when no id is given.
        result.putInt("id", this.tagId)
        // Tag is stored as Parcelable when its class implements that interface, otherwise as
        // Serializable; if it implements neither, no tagData key is written at all.
        if (Parcelable::class.java.isAssignableFrom(Tag::class.java)) {
          result.putParcelable("tagData", this.tagData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Tag::class.java)) {
          result.putSerializable("tagData", this.tagData as Serializable?)
        }
        result.putString("tagItemId", this.tagItemId)
        result.putBoolean("transition", this.transition)
        result.putString("transitionName", this.transitionName)
        result.putString("from", this.from)
        return result
      }
  }

  private data class ActionNavDetailFragmentToNavPublicProfileFragment(
    val userId: Int = -1,
    val publicItemId: String? = null,
    val transition: Boolean = false,
    val transitionName: String? = null
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_nav_detail_fragment_to_nav_public_profile_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Default values such as -1 and null are written as they are, so the profile screen
        // receives every key even when the caller passed nothing.
        result.putInt("userId", this.userId)
        result.putString("publicItemId", this.publicItemId)
        result.putBoolean("transition", this.transition)
        result.putString("transitionName", this.transitionName)
        return result
      }
  }

  companion object {
    /**
     * The defaults match the data class defaults, so a call with no arguments yields query null
     * and transition false.
     */
    fun actionNavDetailFragmentToNavSearchFragment(
      query: String? = null,
      transition: Boolean = false
    ): NavDirections = ActionNavDetailFragmentToNavSearchFragment(query, transition)

    fun actionNavDetailFragmentToNavTagFragment(
      tagId: Int = -1,
      tagData: Tag? = null,
      tagItemId: String? = null,
      transition: Boolean = false,
      transitionName: String? = null,
      from: String? = null
    ): NavDirections = ActionNavDetailFragmentToNavTagFragment(tagId, tagData, tagItemId,
        transition, transitionName, from)

    fun actionNavDetailFragmentToNavPublicProfileFragment(
      userId: Int = -1,
      publicItemId: String? = null,
      transition: Boolean = false,
      transitionName: String? = null
    ): NavDirections = ActionNavDetailFragmentToNavPublicProfileFragment(userId, publicItemId,
        transition, transitionName)
  }
}
