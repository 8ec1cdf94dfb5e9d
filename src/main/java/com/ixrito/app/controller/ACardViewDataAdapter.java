/*
 * Base RecyclerView adapter that holds one shared list of ImageItem cards and the helpers
 * subclasses use when binding: the Picasso instance, the inflater, a number formatter and the
 * click listener. init must run with an Activity context before any binding, because it builds
 * those helpers. The enabled flag gates both replacing the list through removeAll and the
 * notification in internalNotifyDataSetChanged. onDestroy releases the ad objects each item
 * carries, drops the listener and empties the list.
 */
package com.ixrito.app.controller;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixrito.app.Application;
import com.ixrito.app.net.AdItem;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.util.anim.CardAnimationAdapter;
import com.mopub.nativeads.NativeAd;
import com.squareup.picasso.Picasso;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class ACardViewDataAdapter<T extends RecyclerView.ViewHolder> extends CardAnimationAdapter<T>
{
    protected Application mApplication;
    protected OnClickListener mListener;
    protected NumberFormat mNumberFormatter;
    protected Picasso mPicasso;
    protected LayoutInflater mInflater;
    /**
     * While false, removeAll and internalNotifyDataSetChanged do nothing, so both the list and the
     * shown rows stay as they were.
     */
    protected boolean mEnabled = true;
    protected List<ImageItem> mImageItems = new ArrayList<>();
    protected Context mContext = null;

    protected boolean mPageSelected = false;

    public List<ImageItem> getAllItems()
    {
        return mImageItems;
    }

    /**
     * A non-null argument replaces the list reference, so later adds also change the caller's
     * list. Null empties the current list. Nothing is notified, so callers refresh afterwards.
     */
    public void removeAll(List<ImageItem> imageItems)
    {
        if(mEnabled)
        {
            if(imageItems == null)
                mImageItems.clear();
            else
                mImageItems = imageItems;
        }
    }

    public Picasso getPicasso()
    {
        return mPicasso;
    }

    public void enable(boolean _enable)
    {
        mEnabled = _enable;
    }


    public void internalNotifyDataSetChanged()
    {
        if(mEnabled)
            super.notifyDataSetChanged();
    }
    public void disableAnimation()
    {

    }

    public void init(Context _context, OnClickListener _listener)
    {
        mContext = _context;
        // Requires an Activity context whose application is the app's Application subclass; any
        // other context fails with ClassCastException.
        mApplication = (Application) ((Activity)mContext).getApplication();
        mPicasso = Picasso.with(_context);
        mListener = _listener;
        mNumberFormatter = NumberFormat.getInstance(Locale.getDefault());
        mInflater = LayoutInflater.from(mContext);
    }


    public void onDestroy()
    {
        // The AdItem is cleared with the view of the holder it was last linked to, or with null
        // when it has none. A NativeAd is always cleared with null.
        for (int i =0; i < mImageItems.size(); i++)
        {
            ImageItem imageItem = mImageItems.get(i);
            if(imageItem != null)
            {
                AdItem adItem = imageItem.getAdItem();
                if (adItem != null)
                {
                    View v = null;
                    if(adItem.getViewHolder() != null)
                        v = adItem.getViewHolder().view;
                    adItem.clear(v);
                }
                NativeAd nativAd = imageItem.getNativAd();

                if(nativAd != null)
                    nativAd.clear(null);
            }

        }
        mListener = null;
        mImageItems.clear();
        // Notifying after the list is emptied makes the RecyclerView drop all of its rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return mImageItems!=null?mImageItems.size():0;
    }

    /**
     * Appends without notifying, so callers must refresh the view themselves.
     */
    public void addItems(List<ImageItem> _items)
    {
        mImageItems.addAll(_items);
    }


    public boolean isPageSelected()
    {
        return mPageSelected;
     }


    public void setPageSelected(boolean _pageselected)
    {
        mPageSelected = _pageselected;
    }
    public ImageItem getItem(int i)
    {
        // Negative or too-large indices yield null instead of throwing.
        return i >= 0 && i < mImageItems.size() ? mImageItems.get(i) : null;
    }

    public interface OnClickListener<T extends RecyclerView.ViewHolder>
    {
        void onItemClicked(ImageItem item, int position, ImageView sharedImageView, View v, T viewHolder, View view);

        void onItemLongClicked(ImageItem item, int position, ImageView sharedImageView);

    }
}
