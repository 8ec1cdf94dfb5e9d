/*
 * Static setters that write each dependency straight into the matching field of a DetailFragment,
 * one method per field, with no null checks and no required order.
 */
package com.ixrito.app.ui.feature.detail;

import com.google.android.play.core.review.ReviewManager;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.common.intro.IntroUtil;

public abstract class DetailFragment_MembersInjector {

  public static void injectAsyncInitializer(DetailFragment instance,
      AsyncInitializer asyncInitializer) {
    // A direct field write needs the target field to be at least package-visible, since this class
    // reaches it from the same package.
    instance.asyncInitializer = asyncInitializer;
  }

  public static void injectIntroUtil(DetailFragment instance, IntroUtil introUtil) {
    instance.introUtil = introUtil;
  }

  public static void injectLimitUtil(DetailFragment instance, LimitUtil limitUtil) {
    instance.limitUtil = limitUtil;
  }

  public static void injectMediation(DetailFragment instance, Mediation mediation) {
    instance.mediation = mediation;
  }

  public static void injectReviewManager(DetailFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }
}
