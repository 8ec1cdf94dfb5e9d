/*
 * Maps drawer positions to content fragments and swaps the chosen one into the activity's
 * container, keeping the activity title and the analytics screen name in step. selectFragment is
 * the main path: it builds a fresh fragment through getFragment, commits a replace transaction and
 * records the position. getString and getIcon reuse getFragment only to read resource ids. onPause
 * and onResume remove the current fragment and then put the same instance back, so they are meant
 * to be called in that order around a pause.
 */
package com.ixrito.app.fragments;

import android.annotation.TargetApi;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.transition.Transition;
import android.transition.TransitionInflater;

import com.ixrito.app.Application;
import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.util.StaticUtil;
import com.ixrito.app.util.settings.Settings;

public class FragmentProvider {
    public static int FRAGMENT_WEIGHT = 0;
    public static int FRAGMENT_TIMELAPS = 1;
    public static int FRAGMENT_SUCCESS = 2;
    public static int FRAGMENT_CALENDAR = 3;
    public static int FRAGMENT_INFO = 4;

    private FragmentManager mFragmentManager;
    private MainActivity mActivity;
    private Resources mResources;
    private ActionBar mActionBar;
    private BaseFragment mCurrentFragment;
    private BaseFragment mFragmentRemoved;
    /**
     * Stays -1 until the first successful selection; selectFragment uses this to skip the fade
     * animation for the very first fragment.
     */
    private int mSelectedPosition = -1;

    public FragmentProvider(MainActivity _context, FragmentManager fragmentManager) {
        mActivity = _context;
        mActionBar = mActivity.getSupportActionBar();
        mResources = mActivity.getResources();
        mFragmentManager = fragmentManager;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean selectFragment(int position) {
        // A new instance is created on every call, so reselecting the same position replaces the
        // shown fragment with a fresh one.
        mCurrentFragment = getFragment(position);

        if (mCurrentFragment != null && mFragmentManager != null) {
            final boolean useAnimation = true;
            // to track the change
            Application application = ((Application) mActivity.getApplication());
            if (application != null && application.getTracker() != null) {
                application.getTracker().setScreenName(mActivity.getString(mCurrentFragment.getTitle()));
            }
            if (StaticUtil.hasLollipop()) {
                Transition fade = TransitionInflater.from(mActivity).inflateTransition(R.transition.fragment_transition);
                mCurrentFragment.setExitTransition(fade);
            }
            try {

                FragmentTransaction fragmentTransaction =
                        mFragmentManager.beginTransaction();
                if (useAnimation && mSelectedPosition >= 0)
                    fragmentTransaction.setCustomAnimations(
                            R.anim.fragment_fade_in, R.anim.fragment_fade_out
                    );
                // commitAllowingStateLoss lets the swap go through even after the activity's state
                // is saved, though the change may then be lost on restore; any exception returns
                // false before the title or position is updated.
                fragmentTransaction.replace(R.id.container, mCurrentFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }


            // A fragment whose title id is 0 falls back to the app name.
            if (mCurrentFragment.getTitle() != 0)
                mActivity.setTitle(mCurrentFragment.getTitle());
            else
                mActivity.setTitle(R.string.app_name);
            mSelectedPosition = position;
            return true;
        }
        return false;
    }

    public void onPause() {
        // Keeps the removed instance so onResume can add the same fragment back rather than build
        // a new one.
        mFragmentRemoved = mCurrentFragment;
        mFragmentManager.beginTransaction().remove(mFragmentRemoved).commit();
    }

    public void onResume() {
        // isAdded prevents adding the fragment a second time; clearing the reference makes a
        // repeated onResume do nothing.
        if (mFragmentRemoved != null && !mFragmentRemoved.isAdded()) {
            mFragmentManager.beginTransaction()
                    .add(R.id.container, mFragmentRemoved).commit();
            mFragmentRemoved = null;
        }
    }

    public BaseFragment getFragment(int position) {
        boolean sorted = Settings.disableMostViewed(mActivity);
        BaseFragment fragment = null;
        // With most-viewed disabled, positions 1 to 4 all map to LOLFragment; otherwise each of
        // positions 0 to 4 has its own fragment, and any other position yields null.
        if (sorted) {
            switch (position) {
                case 0:
                    fragment = new TopNewFragment();
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    fragment = new LOLFragment();
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    fragment = new TopNewFragment();
                    break;
                case 1:
                    fragment = new TopViewedFragment();
                    break;
                case 2:
                    fragment = new TopSharedFragment();
                    break;
                case 3:
                    fragment = new LOLFragment();
                    break;
                case 4:
                    fragment = new UploadFragment();
                    break;
            }
        }
        return fragment;
    }

    /**
     * Builds a throwaway fragment just to read its title id; out-of-range positions give 0.
     */
    public int getString(int position) {
        BaseFragment fragment = getFragment(position);
        return (fragment != null) ?
                fragment.getTitle() :
                0;
    }

    public int getIcon(int position) {
        BaseFragment fragment = getFragment(position);
        return (fragment != null) ?
                fragment.getIcon() :
                0;
    }

    /**
     * Fixed at five positions whatever the Settings switch says, matching the cases in
     * getFragment.
     */
    public int getSize() {
        return 5;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public boolean onBackPressed() {
        return false;
    }

    public BaseFragment getCurrentFragment() {
        return mCurrentFragment;
    }

}
