package com.ixrito.app.ui.feature.admin.tag;

import android.view.View;

/**
 * A click listener interface used for the tag edit feature.
 */
public interface OnTagClick {
    /**
     * Receives the clicked view, the tag's id and its position.
     */
    void onTagClick(final View v, final String tagId, final int position);
}
