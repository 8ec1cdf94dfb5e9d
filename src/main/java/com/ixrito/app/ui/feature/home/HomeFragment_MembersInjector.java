/*
 * Static setters, one per injected HomeFragment field, each assigning its argument directly with
 * no null check; the fields must be visible from this package.
 */
package com.ixrito.app.ui.feature.home;

import com.ixrito.app.ads.consent.UmpUtil;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.common.intro.IntroUtil;

public abstract class HomeFragment_MembersInjector {

  public static void injectIntroUtil(HomeFragment instance, IntroUtil introUtil) {
    instance.introUtil = introUtil;
  }

  public static void injectMediation(HomeFragment instance, Mediation mediation) {
    instance.mediation = mediation;
  }

  public static void injectUmpUtil(HomeFragment instance, UmpUtil umpUtil) {
    instance.umpUtil = umpUtil;
  }
}
