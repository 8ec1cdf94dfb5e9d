/*
 * Checks network availability. No context or no INTERNET permission means unavailable. Without
 * ACCESS_NETWORK_STATE the state can't be queried and is assumed available; otherwise the active
 * network's connected state is reported.
 */
package com.ixrito.app.ads.stream

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat

object DeviceUtils {
   fun isNetworkAvailable(context: Context?): Boolean {
      if (context == null) {
         return false
      }
      if (!hasPermission(context, "android.permission.INTERNET")) {
         return false
      }
      // Lacking this permission, connectivity cannot be read, so the method answers true rather
      // than false.
      return if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
         true
      } else try {
         val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
         val activeNetworkInfo = connectivityManager.activeNetworkInfo
         // When there is no active network, the !! throws NullPointerException, which is caught
         // and reported as false.
         activeNetworkInfo!!.isConnected
      } catch (exception: NullPointerException) {
         false
      }
   }

   fun hasPermission(context: Context, permission: String): Boolean {
      return try {
         ContextCompat.checkSelfPermission(
            context,
            permission
         ) == PackageManager.PERMISSION_GRANTED
      } catch (exception: Exception) {
         false
      }
   }
}
