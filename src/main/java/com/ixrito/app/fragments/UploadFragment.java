/*
 * Provides the upload screen with fixed layout, icon and title resources, and an UploadViewModel
 * that is created on first request from the hosting activity (cast to MainActivity) and discarded
 * in onDestroy, so the next request creates another.
 */
package com.ixrito.app.fragments;

import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.viewmodel.UploadViewModel;

public class UploadFragment extends BaseFragment {

    private UploadViewModel mViewModel;

    @Override
    public UploadViewModel getViewModel() {
        if (mViewModel == null) {
            mViewModel = new UploadViewModel((MainActivity) getActivity());
        }
        return mViewModel;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_upload_pressed;
    }

    @Override
    public int getTitle() {
        return R.string.drawer_upload;
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_upload;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        mViewModel = null;
    }
}
