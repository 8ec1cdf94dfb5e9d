/*
 * Builds the navigation requests that lead away from the home screen, one nested data class per
 * action, each pairing a fixed action resource id with a Bundle of arguments. Callers go through
 * the companion factory functions, which only construct the matching class and return it as
 * NavDirections. The navigation controller then reads actionId and arguments. Every argument is
 * written into the bundle even when it still holds its default of -1, false or null, so each
 * destination receives its full set of keys.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.ui.feature.detail.DetailInfo
import java.io.Serializable

/**
 * The private constructor means no instance of the outer class is made; only its nested classes
 * and companion are used.
 */
class HomeFragmentDirections private constructor() {
  data class ActionNavHomeFragmentToNavSearchFragment(val query: String? = null, val transition: Boolean =
      false) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_nav_search_fragment

    /**
     * A new Bundle is built on every read of arguments; because the properties are vals, repeated
     * reads yield equal contents. The string keys are the contract with the destination and must
     * match the names it reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("query", this.query)
        result.putBoolean("transition", this.transition)
        return result
      }
  }

  data class ActionNavHomeFragmentToNavDetailFragment(val itemId: String?, val info: DetailInfo?) :
      NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_nav_detail_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("itemId", this.itemId)
        // The transport is chosen at runtime from DetailInfo's class: Parcelable wins if it
        // applies, otherwise Serializable. If the type were neither, the info key would be left
        // out entirely. A null info still goes in under whichever branch runs, since the cast
        // targets a nullable type.
        if (Parcelable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          result.putParcelable("info", this.info as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DetailInfo::class.java)) {
          result.putSerializable("info", this.info as Serializable?)
        }
        return result
      }
  }

  data class ActionNavHomeFragmentToNavTagFragment(
    val tagId: Int = -1,
    val tagData: Tag? = null,
    val tagItemId: String? = null,
    val transition: Boolean = false,
    val transitionName: String? = null,
    val from: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_nav_tag_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The tag id is stored under the key id, not tagId, so the receiving screen must read id.
        // With the default it holds -1.
        result.putInt("id", this.tagId)
        // This is the same Parcelable-before-Serializable check as for detail info; a null tagData
        // is stored as a null value under tagData.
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

  /**
   * When no layout resource is passed, -1 is written as is; this class does not check the value.
   */
  data class ActionNavHomeFragmentToNavPreferenceFragment(val layoutRes: Int = -1) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_nav_preference_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("layoutRes", this.layoutRes)
        return result
      }
  }

  data class ActionNavHomeFragmentToNavBuyFragment(val from: String? = null, val offer: String? = null) :
      NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_nav_buy_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("from", this.from)
        result.putString("offer", this.offer)
        return result
      }
  }

  /**
   * userId defaults to -1 and publicItemId to null, so a call with no arguments still yields a
   * complete bundle of four keys.
   */
  data class ActionNavHomeFragmentToPublicProfileFragment(
    val userId: Int = -1,
    val publicItemId: String? = null,
    val transition: Boolean = false,
    val transitionName: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_publicProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("userId", this.userId)
        result.putString("publicItemId", this.publicItemId)
        result.putBoolean("transition", this.transition)
        result.putString("transitionName", this.transitionName)
        return result
      }
  }

  data class ActionNavHomeFragmentToFilterFragment(
    val filterId: Int = -1,
    val filterData: Filter? = null,
    val transition: Boolean = false,
    val transitionName: String? = null,
    val from: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_filterFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The filter id also uses the bare key id, matching the tag action rather than the
        // property name filterId.
        result.putInt("id", this.filterId)
        // Filter takes the same runtime choice of transport as Tag and DetailInfo.
        if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
          result.putParcelable("filterData", this.filterData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
          result.putSerializable("filterData", this.filterData as Serializable?)
        }
        result.putBoolean("transition", this.transition)
        result.putString("transitionName", this.transitionName)
        result.putString("from", this.from)
        return result
      }
  }

  /**
   * showRules and ruleId travel together here, while the rules-only action below carries ruleId
   * with its own onlyShow flag.
   */
  data class ActionNavHomeFragmentToNestedHomeUpload(
    val contentUri: String? = null,
    val transition: Boolean = false,
    val showRules: Boolean = false,
    val ruleId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_nested_home_upload

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("contentUri", this.contentUri)
        result.putBoolean("transition", this.transition)
        result.putBoolean("showRules", this.showRules)
        result.putInt("ruleId", this.ruleId)
        return result
      }
  }

  data class ActionNavHomeFragmentToNavUploadRulesOnlyFragment(
    val transition: Boolean = false,
    val onlyShow: Boolean = false,
    val ruleId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_home_fragment_to_nav_upload_rules_only_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("transition", this.transition)
        result.putBoolean("onlyShow", this.onlyShow)
        result.putInt("ruleId", this.ruleId)
        return result
      }
  }

  companion object {
    /**
     * This action takes no arguments, so it uses the library's ActionOnlyNavDirections, whose
     * arguments bundle is empty, instead of a data class.
     */
    fun actionToAdmin(): NavDirections = ActionOnlyNavDirections(R.id.action_nav_home_fragment_to_nav_admin)

    /**
     * Unlike most factories here, this one has no default values, so callers must pass both query
     * and transition explicitly.
     */
    fun actionToSearch(query: String?, transition: Boolean): NavDirections =
        ActionNavHomeFragmentToNavSearchFragment(query, transition)

    /**
     * Both parameters are required but nullable, and they are passed through unchanged to the
     * detail action.
     */
    fun actionToDetail(itemId: String?, info: DetailInfo?): NavDirections =
        ActionNavHomeFragmentToNavDetailFragment(itemId, info)

    /**
     * The parameter tag becomes the property tagData. Arguments are passed by position, so their
     * order must match the constructor.
     */
    fun actionToTag(
      tagId: Int = -1,
      tag: Tag? = null,
      tagItemId: String? = null,
      transition: Boolean = false,
      transitionName: String? = null,
      from: String? = null
    ): NavDirections = ActionNavHomeFragmentToNavTagFragment(tagId, tag, tagItemId, transition, transitionName,
        from)

    fun actionToPreference(layoutRes: Int = -1): NavDirections =
        ActionNavHomeFragmentToNavPreferenceFragment(layoutRes)

    /**
     * Both values default to null and reach the bundle as null strings.
     */
    fun actionToBuy(from: String? = null, offer: String? = null): NavDirections =
        ActionNavHomeFragmentToNavBuyFragment(from, offer)

    fun actionToPublicProfile(
      userId: Int = -1,
      publicItemId: String? = null,
      transition: Boolean = false,
      transitionName: String? = null
    ): NavDirections = ActionNavHomeFragmentToPublicProfileFragment(userId, publicItemId, transition, transitionName)

    /**
     * Arguments are forwarded in constructor order; with every default left, the call produces id
     * -1, null filterData, transition false and two null strings.
     */
    fun actionToFilterFragment(
      filterId: Int = -1,
      filterData: Filter? = null,
      transition: Boolean = false,
      transitionName: String? = null,
      from: String? = null
    ): NavDirections = ActionNavHomeFragmentToFilterFragment(filterId, filterData, transition, transitionName, from)

    /**
     * With all defaults, the result carries a null contentUri, both flags false and ruleId -1.
     */
    fun actionToNestedUpload(
      contentUri: String? = null,
      transition: Boolean = false,
      showRules: Boolean = false,
      ruleId: Int = -1
    ): NavDirections = ActionNavHomeFragmentToNestedHomeUpload(contentUri, transition, showRules, ruleId)

    /**
     * Arguments are forwarded positionally, so transition, onlyShow and ruleId must stay in this
     * order.
     */
    fun actionToUploadRulesOnly(
      transition: Boolean = false,
      onlyShow: Boolean = false,
      ruleId: Int = -1
    ): NavDirections = ActionNavHomeFragmentToNavUploadRulesOnlyFragment(transition, onlyShow, ruleId)
  }
}
