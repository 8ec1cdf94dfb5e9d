/*
 * Card view model whose content type and sort order are the "TYPE" and "SORT" ints of its argument
 * bundle, read at construction and again on each updateArguments call. Page selection is tracked
 * locally and passed to the parent only when it changes.
 */
package com.ixrito.app.viewmodel;

import android.os.Bundle;

import com.ixrito.app.activities.MainActivity;
import com.ixrito.app.fragments.BaseFragment;

public class ViewPagerCardItemViewModel extends CardViewModel {

    private int mType;
    private int mSort;

    private boolean mSelected;

    public ViewPagerCardItemViewModel(MainActivity _context, Bundle bundle, BaseFragment _fragment) {
        super(_context, bundle, _fragment);
        updateArguments(bundle);
    }

    @Override
    public void updateArguments(Bundle _bundle) {
        // getInt gives 0 for a missing key, so an absent type or sort reads as 0.
        mType = _bundle.getInt("TYPE");
        mSort = _bundle.getInt("SORT");
    }

    @Override
    public void deleteContent() {
        super.deleteContent();
    }

    @Override
    public void startDetailsScreen(String fromId) {

    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public int getSort() {
        return mSort;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPageSelected(boolean _selected) {
        // Repeated calls with the same value are ignored, so the parent's selection handling runs
        // once per change.
        if(mSelected != _selected) {
            mSelected = _selected;
            super.onPageSelected(_selected);
        }
    }





}
