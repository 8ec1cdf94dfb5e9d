/*
 * Runs entrance animations for RecyclerView items the first time they are bound at a position
 * beyond the furthest one animated so far. Subclasses supply the animators, and callers may
 * override the duration and the start position.
 */
package com.ixrito.app.util.anim;

import android.animation.Animator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public abstract class BaseAnimationAdapter<T extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<T> {

    private int mDuration = -1;
    private int mLastPosition = -1;

    protected abstract Animator[] getAnimators(View view);

    @Override
    public void onBindViewHolder(T holder, int position) {
        // An item bound at or below mLastPosition is not animated and goes to ViewHelper.clear
        // instead, for example scrolling back to 3 after 7 was shown.
        if (position > mLastPosition) {
            for (Animator anim : getAnimators(holder.itemView)) {
                // -1 means each animator keeps its own duration.
                if (mDuration != -1) {
                    anim.setDuration(mDuration);
                }
                anim.start();
            }
            mLastPosition = position;
        } else {
            ViewHelper.clear(holder.itemView);
        }
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setStartPosition(int start) {
        mLastPosition = start;
    }

}
