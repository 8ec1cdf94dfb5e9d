/*
 * Holds the five optional navigation arguments for the home screen and converts them to and from a
 * Bundle; toBundle writes every field under its property name, and fromBundle reads each key back,
 * falling back to the constructor default when a key is absent, so a round trip yields an equal
 * instance.
 */
package com.ixrito.app.ui.feature.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeFragmentArgs(
  val shopPath: String? = null,
  val buyPath: String? = null,
  val destination: Int = 0,
  val notificationItemId: String? = null,
  val screenId: String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    // Every key is written even when its value is null or 0, so a Bundle built here always
    // contains all five keys and fromBundle takes the read branch for each.
    val result = Bundle()
    result.putString("shopPath", this.shopPath)
    result.putString("buyPath", this.buyPath)
    result.putInt("destination", this.destination)
    result.putString("notificationItemId", this.notificationItemId)
    result.putString("screenId", this.screenId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): HomeFragmentArgs {
      // Sets the loader the Bundle uses to resolve classes when it unparcels its contents, before
      // any value is read.
      bundle.setClassLoader(HomeFragmentArgs::class.java.getClassLoader())
      val _arg_shopPath: String?
      if (bundle.containsKey("shopPath")) {
        _arg_shopPath = bundle.getString("shopPath")
      } else {
        _arg_shopPath = null
      }
      val _arg_buyPath: String?
      if (bundle.containsKey("buyPath")) {
        _arg_buyPath = bundle.getString("buyPath")
      } else {
        _arg_buyPath = null
      }
      val _arg_destination: Int
      // A missing key yields 0, the same as the constructor default, so args read from an empty
      // Bundle equal HomeFragmentArgs() with no arguments.
      if (bundle.containsKey("destination")) {
        _arg_destination = bundle.getInt("destination")
      } else {
        _arg_destination = 0
      }
      val _arg_notificationItemId: String?
      if (bundle.containsKey("notificationItemId")) {
        _arg_notificationItemId = bundle.getString("notificationItemId")
      } else {
        _arg_notificationItemId = null
      }
      val _arg_screenId: String?
      if (bundle.containsKey("screenId")) {
        _arg_screenId = bundle.getString("screenId")
      } else {
        _arg_screenId = null
      }
      return HomeFragmentArgs(_arg_shopPath, _arg_buyPath, _arg_destination, _arg_notificationItemId,
          _arg_screenId)
    }
  }
}
