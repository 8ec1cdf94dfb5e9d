/*
 * Provides a card-list screen with fixed layout, icon and title resources, whose view model is
 * built lazily on first request from the hosting activity (cast to MainActivity) and this
 * fragment, then dropped in onDestroy so a later request builds a new one.
 */
package com.ixrito.app.fragments;

import com.ixrito.app.R;
import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.viewmodel.NewsViewModel;

public class NewsFragment extends BaseFragment
{
    private NewsViewModel mViewModel;
    private MainActivity mMainActivity;

    public NewsFragment()
    {
    }

    @Override
    protected int getFragmentLayout()
    {
        return R.layout.fragment_card;
    }

    @Override public NewsViewModel getViewModel() {
        if(mViewModel == null){
            mViewModel = new NewsViewModel((MainActivity) getActivity(), this);
        }
        return mViewModel;
    }

    @Override
    public int getIcon()
    {
        return R.drawable.ic_news_pressed;
    }

    @Override
    public int getTitle()
    {
        return R.string.drawer_pictures;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        mViewModel = null;
    }
}
