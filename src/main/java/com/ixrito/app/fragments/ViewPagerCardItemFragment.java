/*
 * Shows one card page of the pager and owns its ViewPagerCardItemViewModel, which is built lazily
 * from the activity and this fragment's arguments. It registers with the Application for settings
 * callbacks in onCreate and unregisters in onDestroy. It acts only on ad-settings updates, by
 * refreshing the ads of an already-built model.
 */
package com.ixrito.app.fragments;

import android.os.Bundle;

import com.ixrito.app.Application;
import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.net.AdSettingsResult;
import com.ixrito.app.net.SettingsResult;
import com.ixrito.app.viewmodel.ViewPagerCardItemViewModel;

public class ViewPagerCardItemFragment extends BaseFragment implements Application.ISettingsUdated
{
    private ViewPagerCardItemViewModel mViewModel;
    private Application mApplication;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getActivity() != null){
            mApplication = (Application) getActivity().getApplication();
            mApplication.setSettingsListener(this);
        }
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_card;
    }

    @Override public ViewPagerCardItemViewModel getViewModel() {
        if(mViewModel == null){
            mViewModel = new ViewPagerCardItemViewModel((MainActivity) getActivity(), getArguments(), this);
        }
        return mViewModel;
    }

    /**
     * True only after getViewModel has run and before onDestroy. adSettingsUpdated checks it so
     * that a callback never creates a model as a side effect.
     */
    @Override public boolean isViewModelAvailable(){
        return mViewModel != null;
    }

    @Override public void onDestroy() {
        // An exception from the superclass teardown is printed and swallowed, so the model is
        // still dropped and the settings listener still removed.
        try {
            super.onDestroy();
        }catch (Exception e){
            e.printStackTrace();
        }
        mViewModel = null;
        if(mApplication != null){
            mApplication.removeSettingsListener(this);
        }
    }

    @Override public int getIcon() {
        return 0;
    }

    @Override public int getTitle() {
        return 0;
    }

    @Override public void settingsUpdated(SettingsResult _result) {

    }

    @Override public void adSettingsUpdated(AdSettingsResult _result) {
        if(isViewModelAvailable()){
            ViewPagerCardItemViewModel model = getViewModel();
            if(model != null){
                model.refreshAds();
            }
        }
    }
}
