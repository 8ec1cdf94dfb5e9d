/*
 * Binds ImageItem cards, both regular posts and native ads, into inflated card_row views for a
 * RecyclerView. onBindViewHolder first resets the holder's listeners. It then takes either the ad
 * path or the normal path to set the text, the counters, the play badge, the image aspect ratio
 * and the Picasso load, and finally hands the holder to the animation base class. An ad item
 * leaves its AdItem on the holder; attaching the view to the window prepares that AdItem again,
 * and detaching clears it. Taps on the card or the image reach the listener given to init,
 * together with the bound item and position.
 */
package com.ixrito.app.controller;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.ixrito.app.R;
import com.ixrito.app.net.AdItem;
import com.ixrito.app.net.model.ImageItem;
import com.ixrito.app.util.settings.Settings;
import com.ixrito.app.view.PreviewImageView;
import com.mopub.nativeads.NativeAd;

public class CardViewDataAdapter
        extends ACardViewDataAdapter<CardViewDataAdapter.ViewHolder>
{

    /**
     * Looks up each part of one card_row once. It also carries the item, position and AdItem last
     * bound to it, so the click handlers and the attach and detach callbacks can reach them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView text;
        private TextView textdesc;
        private TextView loled;
        private TextView viewed;
        private View textBottomLine;
        private ViewGroup card_sponsored_daa_link;
        private ImageView card_sponsored_daa;
        private TextView card_sponsored_fixed;
        private TextView card_sponsored;
        private View play;
        private PreviewImageView image;
        private CardView cardView;
        /**
         * Written by onBindViewHolder and read by the click handlers when they fire, so a tap
         * reports the item bound at that moment.
         */
        public ImageItem item;
        public View view;
        private View mNativeAdView;
        private View advertisement;
        public int position;
        private LinearLayout verticalLayout;
        private View bottomTextLayout;
        /**
         * Reused across binds as the Picasso placeholder tinted with the item's color; it is
         * created on the first colored item.
         */
        public ColorDrawable loadBackgroundColor;
        /**
         * Set on each ad bind, possibly to null. The attach callback prepares it, and
         * removeNativAd clears it and sets it back to null.
         */
        public AdItem adItem;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            view = itemLayoutView;
            advertisement = itemLayoutView.findViewById(R.id.card_advertisment);
            play = itemLayoutView.findViewById(R.id.imageplay);
            cardView = (CardView) itemLayoutView.findViewById(R.id.card_view);
            viewed = (TextView) itemLayoutView.findViewById(R.id.text_viewed);
            loled = (TextView) itemLayoutView.findViewById(R.id.text_loled);
            text = (TextView) itemLayoutView.findViewById(R.id.text);
            textdesc = (TextView) itemLayoutView.findViewById(R.id.textdesc);
            card_sponsored_daa_link = (ViewGroup) itemLayoutView.findViewById(R.id.card_daa_link);
            card_sponsored_daa = (ImageView) itemLayoutView.findViewById(R.id.card_sponsored_daa);
            card_sponsored_fixed = (TextView) itemLayoutView.findViewById(R.id.card_sponsored_fixed);
            card_sponsored = (TextView) itemLayoutView.findViewById(R.id.card_sponsored);
            textBottomLine = itemLayoutView.findViewById(R.id.text_bottom_line);
            image = (PreviewImageView) itemLayoutView.findViewById(R.id.image);
            bottomTextLayout = itemLayoutView.findViewById(R.id.card_bottom_layout);

            verticalLayout = (LinearLayout) itemLayoutView.findViewById(R.id.card_vertical_layout);

            // Runs here and again on every bind and every detach.
            initListeners();
        }


        /**
         * Removes the view held in mNativeAdView from the vertical layout, if there is one, and
         * forgets it so a repeat call does nothing.
         */
        public void removeGoogleAttribution()
        {
            if(mNativeAdView !=null)
            {
                verticalLayout.removeView(mNativeAdView);
                mNativeAdView = null;
            }
        }


        /**
         * Removes all touch and click listeners from the root, the card, the image and,
         * recursively, every descendant, and lets AdItem.removeListener handle the root. It then
         * attaches new click and long-click handlers to the card and the image only. Everything is
         * reset first, so calling it again is harmless.
         */
        public void initListeners() {
            if(view != null)
            {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onItemClicked(item, position, image, cardView, ViewHolder.this, v);
                        }
                    }
                };

                View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mListener != null) {
                            mListener.onItemLongClicked(item, position, image);
                        }
                        // Returning true consumes the long press, so no click follows it.
                        return true;
                    }
                };
                cardView.setOnTouchListener(null);
                image.setOnTouchListener(null);
                view.setOnTouchListener(null);

                view.setOnTouchListener(null);
                view.setOnClickListener(null);
                image.setOnClickListener(null);

                AdItem.removeListener(view);

                // If the recursive walk throws, the exception is logged and the card and image
                // still get their handlers below.
                try
                {
                    if(view instanceof ViewGroup)
                    {
                        ViewGroup viewGroup = (ViewGroup) view;
                        for(int i = 0; i < viewGroup.getChildCount(); i++)
                        {
                            setOnTouchListener(viewGroup.getChildAt(i),null);
                            setOnClickListener(viewGroup.getChildAt(i),null);
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                // These must come after the recursive reset. The card and image lie inside the
                // root, so the reset would clear them again if it ran later.
                cardView.setOnClickListener(listener);
                cardView.setClickable(true);

                image.setOnClickListener(listener);
                image.setClickable(true);

                cardView.setOnLongClickListener(longClickListener);
                image.setOnLongClickListener(longClickListener);

            }
        }
        /**
         * Sets the listener on the view and each of its descendants and marks each one
         * non-clickable. After a reset with null, only the views that are re-enabled afterwards
         * react to taps.
         */
        private void setOnClickListener(@NonNull final View view,
                                        @Nullable final View.OnClickListener onClickListener)
        {
            view.setOnClickListener(onClickListener);
            view.setClickable(false);
            view.invalidate();
            if (view instanceof ViewGroup)
            {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0, len = viewGroup.getChildCount(); i < len; i++)
                {
                    setOnClickListener(viewGroup.getChildAt(i), onClickListener);
                }
            }
        }
        /**
         * The same recursive walk for touch listeners; null removes any custom touch handling in
         * the whole subtree.
         */
        private void setOnTouchListener(@NonNull final View view,
                                        @Nullable final View.OnTouchListener onClickListener)
        {
            view.setOnTouchListener(onClickListener);
            view.invalidate();
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0, len = viewGroup.getChildCount(); i < len; i++)
                {
                    setOnTouchListener(viewGroup.getChildAt(i), onClickListener);
                }
            }
        }
    }




    @Override
    public void init(Context _context, OnClickListener _listener)
    {
        super.init(_context, _listener);
    }

    @Override
    public CardViewDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the root's XML layout parameters are not applied and the
        // layout manager's defaults are used.
        CardViewDataAdapter.ViewHolder vh = new CardViewDataAdapter.ViewHolder(mInflater.inflate(R.layout.card_row, null));

        return vh;
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder viewHolder)
    {
        super.onViewAttachedToWindow(viewHolder);
        // Each time a card comes on screen, its AdItem (if any) is prepared on the view again and
        // relinked to this holder.
        trackNativAdImpression(viewHolder);
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing on detach frees the ad from a view that may next be bound to another item; it
        // also reinstalls the card's own listeners.
        removeNativAd(holder);
    }

    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(CardViewDataAdapter.ViewHolder viewHolder, final int position) {
        if (viewHolder.view != null) {
            // Indexes the list directly, so position must be within range.
            ImageItem imageItem = mImageItems.get(position);

            viewHolder.item = imageItem;
            viewHolder.position = position;
            // Listeners are reset before anything else, so any that were added to this view while
            // it showed an earlier item are gone before this item is drawn.
            viewHolder.initListeners();
            viewHolder.removeGoogleAttribution();

            // Set only on the rendered-ad path. It then stops the title block below and the ad
            // image load further down from overriding what the ad rendering produced.
            boolean forceDescriptionAdded = false;
            if (imageItem.isAdvertisement()) {


                AdItem adItem = imageItem.getAdItem();
                viewHolder.adItem = adItem;

                viewHolder.advertisement.setVisibility(View.VISIBLE);

                // An ad shows its title, description and divider only for the parts its AdItem
                // supplies; a null AdItem hides all three.
                viewHolder.text.setVisibility(adItem != null && adItem.getTitle()!=null?View.VISIBLE:View.GONE);
                viewHolder.textdesc.setVisibility(adItem != null && adItem.getText()!=null?View.VISIBLE:View.GONE);
                viewHolder.textBottomLine.setVisibility(adItem != null && adItem.getTitle()!=null?View.VISIBLE:View.GONE);
                // Only an ad item whose id parses to -668 is rendered through its AdItem. The id
                // must be numeric, since parseInt otherwise throws NumberFormatException. Other ad
                // items take the else branch and only get the more label.
                if (imageItem.getId() != null && Integer.parseInt(imageItem.getId()) == -668) {
                    if(adItem != null)
                    {
                        // The AdItem renders into the whole card, is prepared on it and is then
                        // linked to this holder, which is how onDestroy later finds the view to
                        // clear it with.
                        adItem.renderAdView(viewHolder.view);
                        viewHolder.textdesc.setVisibility(adItem.getText()!=null?View.VISIBLE:View.GONE);
                        forceDescriptionAdded = true;

                        adItem.prepare(viewHolder.view);
                        adItem.setViewHolder(viewHolder);
                        adItem.prepairPrivacy((Activity)mContext, viewHolder.card_sponsored_daa, viewHolder.card_sponsored_daa_link);

                        /**Mopub
                         */
                        adItem.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {

                            @Override
                            public void  	onImpression(View view)
                            {
                                if(mApplication != null && mApplication.getTracker() != null)
                                {
                                    // Build and send an Event.
                                    mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                            .setCategory("NATIV_AD")
                                            .setAction("MAIN")
                                            .setLabel("SHOWN")
                                            .build());
                                }

                                Answers.getInstance().logCustom(new CustomEvent("NativeAds")
                                        .putCustomAttribute("Main", "shown"));
                            }


                            @Override
                            public void  	onClick(View view)
                            {
                                if(mApplication != null && mApplication.getTracker() != null)
                                {
                                    // Build and send an Event.
                                    mApplication.getTracker().send(new HitBuilders.EventBuilder()
                                            .setCategory("NATIV_AD")
                                            .setAction("MAIN")
                                            .setLabel("CLICK")
                                            .build());
                                }

                                Answers.getInstance().logCustom(new CustomEvent("NativeAds")
                                        .putCustomAttribute("Main", "click"));
                            }
                        });
                    }else
                        Log.e("ADds", "native Ad is null!!!!!!!!!!!!!!!!");
                }else
                {
                    // Ad items with any other id get the more-action text on the sponsored label
                    // and always show the divider.
                    viewHolder.card_sponsored.setText(mContext.getString(R.string.action_more));
                    viewHolder.textBottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                // Regular posts hide the description and the whole advertisement block.
                viewHolder.textdesc.setVisibility(View.GONE);
                viewHolder.advertisement.setVisibility(View.GONE);
            }

            // Decides whether the counters row is hidden. It starts true, and a title, a lol count
            // or a view count turns it false, but the privacy setting (for non-ads) and every ad
            // item force it back to true. Example: a post with 1200 views and no title shows the
            // row with a localized count such as 1,200, unless the setting disables it.
            boolean goneShow = true;
            if (!forceDescriptionAdded)
            {
                if (imageItem.getTitle() != null && imageItem.getTitle().length() > 0) {
                    viewHolder.text.setText(imageItem.getTitle());
                    viewHolder.text.setVisibility(View.VISIBLE);
                    viewHolder.textBottomLine.setVisibility(View.VISIBLE);
                    goneShow = false;
                } else {
                    viewHolder.text.setVisibility(View.GONE);
                    viewHolder.textBottomLine.setVisibility(View.GONE);
                }
            }


            // Counts are formatted with the default locale captured in init.
            if (imageItem.getLols() != null) {
                viewHolder.loled.setText(mNumberFormatter.format(imageItem.getLols()));
                goneShow = false;
            }

            if (imageItem.getViews() != null) {
                viewHolder.viewed.setText(mNumberFormatter.format(imageItem.getViews()));
                goneShow = false;
            }


            if (Settings.disableViewedSharedInformation(mContext) && !imageItem.isAdvertisement())
            {
                goneShow = true;
            }

            if (imageItem.isAdvertisement()) {
                goneShow = true;
            }


            // Ads keep the divider their own branch set; only non-ads lose it when the row is
            // hidden.
            if (goneShow && !imageItem.isAdvertisement())
            {
                viewHolder.textBottomLine.setVisibility(View.GONE);
            }
            viewHolder.bottomTextLayout.setVisibility(goneShow ? View.GONE : View.VISIBLE);

            // Any non-null, non-zero type shows the play overlay; null or 0 hides it.
            if (imageItem.getType() != null && imageItem.getType() != 0) {
                viewHolder.play.setVisibility(View.VISIBLE);
            } else {
                viewHolder.play.setVisibility(View.GONE);
            }

            // With a positive width, the image keeps the thumbnail's proportions: a 600 by 400
            // thumbnail gives a ratio of 400/600, about 0.667. A zero or negative width turns the
            // ratio off instead of computing one.
            if (imageItem.getThumbWidth() > 0) {
                viewHolder.image.setAspectRatio((float) imageItem.getThumbHeight() / imageItem.getThumbWidth());
                viewHolder.image.setDominantMeasurement(0);
                viewHolder.image.setAspectRatioEnabled(true);
                // Layout is requested only if none is pending, so the new ratio applies on the
                // next measure pass.
                if (!viewHolder.image.isLayoutRequested())
                    viewHolder.image.requestLayout();
            } else {
                viewHolder.image.setAspectRatioEnabled(false);
            }


            // Cancels any load still running for this recycled ImageView, so an earlier item's
            // image cannot land on this card.
            mPicasso.cancelRequest(viewHolder.image);

            // A non-empty color other than a lone # tints the placeholder. If the color cannot be
            // parsed, the error is logged and the drawable keeps its previous color.
            if (imageItem.getColor() != null && imageItem.getColor().length() > 0 && !imageItem.getColor().equals("") && !imageItem.getColor().equals("#")) {
                if (viewHolder.loadBackgroundColor == null) {
                    viewHolder.loadBackgroundColor = new ColorDrawable();
                }
                try {
                    viewHolder.loadBackgroundColor.setColor(Color.parseColor(imageItem.getColor()));
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // The shared tag lets all card loads be paused, resumed or cancelled together
                // through Picasso.
                mPicasso.load(imageItem.getThumbUrl())
                        .tag("STATIC_CARD_LOAD_TAG")
                        .placeholder(viewHolder.loadBackgroundColor)
                        .into(viewHolder.image);
            } else
            {
                // Without a color, an ad with a bound AdItem loads the ad's own image unless the
                // rendered-ad path already filled the card. Everything else loads the item's
                // thumbnail with the loading placeholder.
                if(imageItem.isAdvertisement() && viewHolder.adItem != null)
                {
                    if(!forceDescriptionAdded)
                        mPicasso.load(viewHolder.adItem.getAdImage())
                                .tag("STATIC_CARD_LOAD_TAG")
                                .placeholder(R.drawable.loading)
                                .into(viewHolder.image);
                }else
                {
                    mPicasso.load(imageItem.getThumbUrl())
                            .tag("STATIC_CARD_LOAD_TAG")
                            .placeholder(R.drawable.loading)
                            .into(viewHolder.image);
                }
            }
            // The base class gets the holder only after all of its content is set.
            super.onBindViewHolder(viewHolder, position);
        }
    }

    /**
     * Clears the holder's ad from its view and logs any failure so that the reset still happens.
     * It then drops the reference and reinstalls the card's own listeners.
     */
    private void removeNativAd(ViewHolder viewHolder)
    {
        if(viewHolder.adItem != null)
        {
            try
            {
                viewHolder.adItem.clear(viewHolder.view);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            viewHolder.adItem = null;
        }
        viewHolder.initListeners();
    }

    /**
     * Because detaching sets adItem to null, this only acts for holders that have been bound since
     * their last detach. Failures are logged and ignored.
     */
    private void trackNativAdImpression(ViewHolder viewHolder)
    {
        if(viewHolder.adItem != null)
        {
            try
            {
                viewHolder.adItem.prepare(viewHolder.view);
                viewHolder.adItem.setViewHolder(viewHolder);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
