/*
 * Builds the navigation requests for each route that leaves the home screen. Each route with
 * arguments is a private data class implementing NavDirections, pairing a fixed action id from
 * R.id with a Bundle of its fields. Callers can only reach these classes through the companion
 * factory functions, which supply defaults: -1 for int ids, false for flags and null for strings,
 * except where a factory declares none. The admin route carries no arguments, so it uses
 * ActionOnlyNavDirections with just its action id. Because the classes are data classes, two
 * directions built from the same values compare equal.
 */
package com.ixrito.app.ui.feature.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrito.app.ui.feature.detail.DetailInfo
import com.ixrito.app.ui.feature.tag.details.CategoryTagData
import com.ixrito.quotes.R
import java.io.Serializable

abstract class HomeFragmentDirections {
  /**
   * Values given to the factory pass straight through to the Bundle, so a caller relying on
   * defaults still sends transition=false, onlyShow=false and ruleId=-1.
   */
  private data class ActionNavHomeFragmentToNavUploadRulesOnlyFragment(
    public val transition: Boolean,
    public val onlyShow: Boolean,
    public val ruleId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_fragment_to_nav_upload_rules_only_fragment

    /**
     * The getter builds a new Bundle on every read, so changing one returned Bundle does not
     * affect later reads or the fields themselves.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("transition", this.transition)
        result.putBoolean("onlyShow", this.onlyShow)
        result.putInt("ruleId", this.ruleId)
        return result
      }
  }

  private data class ActionNavHomeFragmentToNestedHomeUpload(
    public val contentUri: String?,
    public val transition: Boolean,
    public val showRules: Boolean,
    public val ruleId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_fragment_to_nested_home_upload

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null contentUri is still stored under its key with a null value rather than left out.
        result.putString("contentUri", this.contentUri)
        result.putBoolean("transition", this.transition)
        result.putBoolean("showRules", this.showRules)
        result.putInt("ruleId", this.ruleId)
        return result
      }
  }

  private data class ActionNavHomeFragmentToNavSearchFragment(
    public val query: String?,
    public val transition: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_fragment_to_nav_search_fragment

    /**
     * Both keys are always present; query may be null, because toNavSearchFragment accepts null
     * and has no default.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        result.putBoolean("transition", this.transition)
        return result
      }
  }

  private data class ActionNavHomeFragmentToCategoryDetailsFragment(
    public val id: Int,
    public val data: CategoryTagData?,
    public val transition: Boolean,
    public val transitionName: String?,
    public val from: String?,
    public val tagItemId: String?
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_nav_home_fragment_to_categoryDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The factory parameter categoryId becomes the field id, so the receiving side reads it
        // under the key id; -1 is the default when no category is given.
        result.putInt("id", this.id)
        // Chooses the Bundle method at run time from CategoryTagData's type: Parcelable wins if it
        // implements both. If it implements neither, the data key is left out of the Bundle. A
        // null data is cast without error and stored as null.
        if (Parcelable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
          result.putParcelable("data", this.data as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryTagData::class.java)) {
          result.putSerializable("data", this.data as Serializable?)
        }
        result.putBoolean("transition", this.transition)
        result.putString("transitionName", this.transitionName)
        result.putString("from", this.from)
        result.putString("tagItemId", this.tagItemId)
        return result
      }
  }

  private data class ActionNavHomeFragmentToNavBuyFragment(
    public val from: String?,
    public val offer: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_fragment_to_nav_buy_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings default to null in the factory and are written as null-valued keys when not
        // supplied.
        result.putString("from", this.from)
        result.putString("offer", this.offer)
        return result
      }
  }

  private data class ActionNavHomeFragmentToNavPreferenceFragment(
    public val layoutRes: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_fragment_to_nav_preference_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // layoutRes defaults to -1 in toNavPreferenceFragment, and that -1 is written as it is.
        result.putInt("layoutRes", this.layoutRes)
        return result
      }
  }

  private data class ActionNavHomeFragmentToPublicProfileFragment(
    public val userId: Int,
    public val publicItemId: String?,
    public val transition: Boolean,
    public val transitionName: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_fragment_to_publicProfileFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // userId defaults to -1 and is written as an int; publicItemId and transitionName are
        // written as null strings when omitted.
        result.putInt("userId", this.userId)
        result.putString("publicItemId", this.publicItemId)
        result.putBoolean("transition", this.transition)
        result.putString("transitionName", this.transitionName)
        return result
      }
  }

  private data class ActionNavHomeFragmentToNavDetailFragment(
    public val itemId: String?,
    public val info: DetailInfo?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nav_home_fragment_to_nav_detail_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        // Uses the same run-time type check as the category route, here for DetailInfo under the
        // key info; if DetailInfo is neither Parcelable nor Serializable, only itemId is sent.
        if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * A trailing comma after the last parameter is allowed here. With no arguments, this call
     * yields transition=false, onlyShow=false and ruleId=-1.
     */
    fun toNavUploadRulesOnlyFragment(
      transition: Boolean = false,
      onlyShow: Boolean = false,
      ruleId: Int = -1,
    ): NavDirections = ActionNavHomeFragmentToNavUploadRulesOnlyFragment(transition, onlyShow, ruleId)

    /**
     * Shares the ruleId default of -1 with the rules-only route. showRules here corresponds to
     * that route's onlyShow flag but is a separate key.
     */
    fun toNestedHomeUpload(
      contentUri: String? = null,
      transition: Boolean = false,
      showRules: Boolean = false,
      ruleId: Int = -1,
    ): NavDirections = ActionNavHomeFragmentToNestedHomeUpload(contentUri, transition, showRules, ruleId)

    /**
     * Has no defaults, so every caller must pass both values explicitly, even when query is null.
     */
    fun toNavSearchFragment(query: String?, transition: Boolean): NavDirections =
        ActionNavHomeFragmentToNavSearchFragment(query, transition)

    fun toCategoryDetailsFragment(
      categoryId: Int = -1,
      categoryData: CategoryTagData? = null,
      transition: Boolean = false,
      transitionName: String? = null,
      from: String? = null,
      tagItemId: String? = null,
    ): NavDirections = ActionNavHomeFragmentToCategoryDetailsFragment(categoryId, categoryData,
        transition, transitionName, from, tagItemId)

    fun toNavBuyFragment(from: String? = null, offer: String? = null): NavDirections =
        ActionNavHomeFragmentToNavBuyFragment(from, offer)

    /**
     * Has no argument class because the route carries nothing; the arguments that
     * ActionOnlyNavDirections exposes hold no keys.
     */
    fun toNavAdmin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_nav_home_fragment_to_nav_admin)

    fun toNavPreferenceFragment(layoutRes: Int = -1): NavDirections =
        ActionNavHomeFragmentToNavPreferenceFragment(layoutRes)

    fun toPublicProfileFragment(
      userId: Int = -1,
      publicItemId: String? = null,
      transition: Boolean = false,
      transitionName: String? = null,
    ): NavDirections = ActionNavHomeFragmentToPublicProfileFragment(userId, publicItemId,
        transition, transitionName)

    /**
     * Both parameters are nullable but have no defaults, so callers must state explicitly when the
     * item id or info is absent.
     */
    fun toNavDetailFragment(itemId: String?, info: DetailInfo?): NavDirections =
        ActionNavHomeFragmentToNavDetailFragment(itemId, info)
  }
}
