/*
 * Static setters that write a LimitDialogs, an IntroUtil and a Mediation2 straight into
 * HomeFragment fields; nothing is checked, so a null argument is stored as given.
 */
package app.home;

import com.ixrito.app.ui.feature.home.HomeFragment;

import app.ads2.Mediation2;

import app.limit.LimitDialogs;

import intro.IntroUtil;

public final class HomeFragmentMembersInjector implements ed.a_2<HomeFragment> {
    public static void injectNavigator(HomeFragment homeFragment, LimitDialogs navigator) {
        homeFragment.navigator = navigator;
    }

    public static void injectPreferences(HomeFragment homeFragment, IntroUtil introUtil) {
        homeFragment.introUtil = introUtil;
    }

    public static void injectRouter(HomeFragment homeFragment, Mediation2 mediation) {
        homeFragment.mediation = mediation;
    }
}
