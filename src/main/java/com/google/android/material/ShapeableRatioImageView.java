package com.google.android.material;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrito.common.widget.PreviewImageView;

/**
 * The app's ratio image view that the card, dialog and snackbar layouts bind. Material has no
 * class of this name; it is the app's own preview drawee view, since the binding adapters load
 * into it through the image pipeline and the card holders return it as their PreviewImageView.
 */
public class ShapeableRatioImageView extends PreviewImageView {

    /** Width divided by height; 0 keeps the measured height. */
    private float aspectRatio;

    public ShapeableRatioImageView(Context context) {
        super(context, null);
    }

    public ShapeableRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeableRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    @Override
    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0f) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width / aspectRatio));
        }
    }
}
