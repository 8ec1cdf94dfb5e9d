package com.ixrito.app.util.anim;

import android.view.View;

/**
 * Puts a view back to its unanimated state, for items the adapters show without animation.
 */
final class ViewHelper {

    private ViewHelper() {
    }

    static void clear(View v) {
        v.animate().cancel();
        v.setAlpha(1f);
        v.setScaleX(1f);
        v.setScaleY(1f);
        v.setTranslationX(0f);
        v.setTranslationY(0f);
        v.setRotation(0f);
        v.setRotationX(0f);
        v.setRotationY(0f);
        v.setPivotY(v.getMeasuredHeight() / 2f);
        v.setPivotX(v.getMeasuredWidth() / 2f);
    }
}
