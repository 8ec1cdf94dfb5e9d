/*
 * Recolors a MaterialButton's background tint and text for a RewardedState. The original color
 * state lists are read once, from the first button passed in, and kept in static fields. Every
 * later button, whatever its own colors, is then tinted from those first lists.
 */
package com.ixrito.app.ui.binding;

import android.content.res.ColorStateList;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ads.data.RewardedState;

public abstract class LoadingBindingsKt {
    private static ColorStateList originalTintList;
    private static ColorStateList originalTextColors;

    public static final void applyRewardedStateColors(MaterialButton button, RewardedState rewardedState) {
        if(button == null || rewardedState == null) {
            return;
        }

        // The first button's colors are cached and reused for every later call
        if(originalTintList == null) {
            originalTintList = button.getBackgroundTintList();
        }

        if(originalTextColors == null) {
            originalTextColors = button.getTextColors();
        }

        // If the cached tint list is null, the background is left as it is.
        if(originalTintList != null) {
            // getColorForState looks up the color for the state set from getLoadingAttrs and falls
            // back to -1 (0xFFFFFFFF, opaque white) when nothing matches. valueOf wraps that color
            // in a single-color list, so the button no longer changes color with its own state.
            button.setBackgroundTintList(ColorStateList.valueOf(originalTintList.getColorForState(rewardedState.getLoadingAttrs(), -1)));
        }

        if(originalTextColors != null) {
            button.setTextColor(ColorStateList.valueOf(originalTextColors.getColorForState(rewardedState.getLoadingAttrs(), -1)));
        }
    }
}
