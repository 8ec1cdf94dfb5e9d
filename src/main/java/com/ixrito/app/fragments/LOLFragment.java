/*
 * Shows the user's liked items in the card layout with its own drawer icon and title, backed by a
 * view model created lazily on first request.
 */
package com.ixrito.app.fragments;

import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.viewmodel.LOLViewedViewModel;

public class LOLFragment extends BaseFragment {
    private LOLViewedViewModel mViewModel;
    private MainActivity mMainActivity;

    @Override
    public LOLViewedViewModel getViewModel() {
        if (mViewModel == null)
            mViewModel = new LOLViewedViewModel(((MainActivity) getActivity()), this);

        return mViewModel;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_card;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_lol_pressed;
    }

    @Override
    public int getTitle() {
        return R.string.drawer_my_loled;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the view model makes a later getViewModel call build a new one instead of
        // reusing one tied to the destroyed fragment.
        mViewModel = null;
    }

}
