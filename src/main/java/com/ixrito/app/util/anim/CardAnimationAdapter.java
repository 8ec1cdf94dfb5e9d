/*
 * Supplies one animator that slides each newly bound item up from one measured height below its
 * slot to its resting place over 600 ms, slowing as it arrives.
 */
package com.ixrito.app.util.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public abstract class CardAnimationAdapter<T extends RecyclerView.ViewHolder>
        extends BaseAnimationAdapter<T> {

    @Override
    protected Animator[] getAnimators(View view) {
        ObjectAnimator translationY =
                ObjectAnimator.ofFloat(view, "translationY", new float[]{view.getMeasuredHeight(), 0});
        translationY.setInterpolator(new DecelerateInterpolator(1.1f));
        // A duration set through setDuration on the base adapter replaces this 600.
        translationY.setDuration(600);
        return new Animator[]{translationY};
    }
}
