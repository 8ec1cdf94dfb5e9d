/*
 * Shows one page of a detail slideshow, handing its image item, page position and
 * start-transaction flag to a lazily built ScreenSlideViewModel. The setters only store the item
 * and the flag, so they must be called before onCreate runs. onCreate builds the model with the
 * current item and then pushes the position and the flag into it. Later setter calls do not reach
 * a model that already exists.
 */
package com.ixrito.app.fragments;

import android.os.Bundle;

import com.ixrito.app.R;
import com.ixrito.app.activities.DetailActivity;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.viewmodel.AScreenSlideViewModel;
import com.ixrito.app.viewmodel.ScreenSlideViewModel;

public class ScreenSlidePageFragment extends AScreenSlidePageFragment {

    private ScreenSlideViewModel mViewModel;
    private ImageItem mItem;
    private int mPosition;
    private boolean mTransaction;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments, or without this key, the position stays 0.
            mPosition = args.getInt("POSTITION");
        }
        getViewModel().setPosition(mPosition);
        getViewModel().setStartTransaction(mTransaction);
    }

    @Override public AScreenSlideViewModel getViewModel() {
        if(mViewModel == null){
            mViewModel = new ScreenSlideViewModel((DetailActivity) getActivity(), mItem);
        }
        return mViewModel;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        mViewModel = null;
    }

    @Override protected int getFragmentLayout() {
        return R.layout.fragment_slide;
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

    @Override public void setItem(ImageItem imageItem) {
        mItem = imageItem;
    }

    @Override public void setStartTransaction(boolean startTransaction) {
        mTransaction = startTransaction;
    }
}
