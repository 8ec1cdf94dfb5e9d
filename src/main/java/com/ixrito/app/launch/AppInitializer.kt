/*
 * Runs app-wide setup once through androidx.startup: it initializes preferences and the ThreeTen
 * time library, plants a console and a Crashlytics logging tree, syncs ad consent and reads
 * FUser.userLiveData. It then logs how long the block took, the thread it ran on and the stored
 * app start count.
 */
package com.ixrito.app.launch

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.analytics.FirebaseAnalytics
import app.launch.AdsConsent
import app.logging.CrashlyticsTree
import logging.Logger2
import app.settings.RemoteConfigPrefs
import app.util.runSafely
import com.jakewharton.threetenabp.AndroidThreeTen
import user.auth.FUser

class AppInitializer : Initializer<String> {
  override fun create(context: Context): String {
    runSafely {
      val start = System.currentTimeMillis()

      PrefInitializer.initPref(context)
      AndroidThreeTen.init(context)

      Logger2.plant(Logger2.ConsoleTree())
      Logger2.plant(CrashlyticsTree(FirebaseAnalytics.getInstance(context)))

      AdsConsent.syncAdsConsent(context)
      FUser.userLiveData

      val finish = System.currentTimeMillis()
      // This is the wall-clock duration of the block above; for example, a start of 1000 and a
      // finish of 1042 give 42 ms.
      val time = finish - start
      val thread = Thread.currentThread().name
      val starts = RemoteConfigPrefs.appStarts.value

      Logger2.info("[displayed] launch <app> done in total $time ms ($thread) - appstart: $starts")
    }

    return ""
  }

  override fun dependencies(): List<Class<out Initializer<*>>> {
    // No dependencies on other initializers.
    return emptyList()
  }
}
