/*
 * Pager adapter that creates one page fragment per ImageItem in a shared list, using the
 * AScreenSlidePageFragment subclass the build flavor supplies. Each page receives its item, its
 * index in its arguments under POSITION, and whether it is the page the pager opened on. Whenever
 * the primary page changes, setPrimaryItem tells the old page's view model it is no longer
 * selected and the new page's view model that it is. onDestroy drops the list, the context, the
 * current fragment and the map.
 */
package com.ixrito.app.controller;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.ixrito.app.flavor.BuildFlavor;
import com.ixrito.app.fragments.AScreenSlidePageFragment;
import com.ixrito.app.fragments.FragmentStatePagerAdapter;
import com.ixrito.app.net.model.ImageItem;

import java.util.HashMap;
import java.util.List;

public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter
{
    /**
     * Pages read their own index back from their arguments under this key.
     */
    public static final String POSITION = "POSTITION";

    /**
     * Only the page at this index is created with setStartTransaction(true).
     */
    protected final int mStartPosition;
    protected AScreenSlidePageFragment mCurrentPagerFragment;
    protected List<ImageItem> mItems;
    protected Context mContext;
    protected HashMap<Integer, AScreenSlidePageFragment> mObjects = new HashMap<>();

    public ScreenSlidePagerAdapter(Context _context, FragmentManager fm, List<ImageItem> _items, int _StartPosition) {
        super(fm);
        mItems = _items;
        mContext = _context;
        mStartPosition = _StartPosition;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Reflection needs a public no-argument constructor on the flavor's class. Any failure is
     * logged and returns null to the pager machinery. Position must also be valid for mItems.
     */
    private Fragment getItemOriginal(int position)
    {
        Fragment fragment;
        Class whichFragment = BuildFlavor.getInstance().getScreenSlideFragment();
        try
        {
            fragment = (AScreenSlidePageFragment) whichFragment.newInstance();
        } catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
        AScreenSlidePageFragment screenSlidePageFragment = (AScreenSlidePageFragment) fragment;
        screenSlidePageFragment.setItem(mItems.get(position));
        screenSlidePageFragment.setStartTransaction(position == mStartPosition);
        Bundle b = new Bundle();
        b.putInt(POSITION, position);
        screenSlidePageFragment.setArguments(b);
        return fragment;
    }

    /**
     * <p>The result can vary as a modification to the position of an item in the data
     * set could result in a different return value for a previously propagated position.
     *
     * @param object Object that reflects the given position in the data set
     *
     * @return POSITION_UNCHANGED if the object's position has not changed,
     * POSITION_NONE if the item is no longer present in the adapter, or the position
     * that the item has been moved to.
     */
    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int i) {
        return getItemOriginal(i);
    }


    @Override
    public int getCount()
    {
      // A null list gives zero pages, which is the case after onDestroy.
      return getCountOriginal();
    }

    public int getCountOriginal()
    {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Object object =  super.instantiateItem(container, position);
        return object;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object)
    {
        super.setPrimaryItem(container, position, object);
        // May run repeatedly for the same page. The identity checks make repeat calls do nothing,
        // so each page's view model gets onPageSelected(true) once on becoming primary and false
        // once on leaving. Example: swiping from page 2 to page 3 sends false to page 2 and then
        // true to page 3.
        if(getCurrentPrimaryItem() != null && getCurrentPrimaryItem() instanceof AScreenSlidePageFragment)
        {
            AScreenSlidePageFragment currentPrimaryItem = (AScreenSlidePageFragment)getCurrentPrimaryItem();
            if(mCurrentPagerFragment != null)
            {
                if(currentPrimaryItem != null && mCurrentPagerFragment != currentPrimaryItem && mCurrentPagerFragment != null && mCurrentPagerFragment.getViewModel() != null)
                    mCurrentPagerFragment.getViewModel().onPageSelected(false);
            }

            if(mCurrentPagerFragment != currentPrimaryItem)
            {
                mCurrentPagerFragment = currentPrimaryItem;
                if(mCurrentPagerFragment != null && mCurrentPagerFragment.getViewModel() != null)
                    mCurrentPagerFragment.getViewModel().onPageSelected(true);
            }
        }
    }


    public List<ImageItem> getAllItems()
    {
        return mItems;
    }

    /**
     * Afterwards getCount returns 0 and getItem cannot build pages, so the adapter must not be
     * used again.
     */
    public void onDestroy()
    {
        mCurrentPagerFragment = null;
        mItems = null;
        mContext = null;
        mObjects = null;
    }
}
