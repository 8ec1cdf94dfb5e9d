package com.google.android.material;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * The app's shapeable image view that the card, dialog and snackbar layouts bind. Material has no
 * class of this name; it is the app's own subclass of ShapeableImageView.
 */
public class ShapeableRatioImageView extends ShapeableImageView {

    /** Width divided by height; 0 keeps the measured height. */
    private float aspectRatio;

    public ShapeableRatioImageView(Context context) {
        super(context);
    }

    public ShapeableRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeableRatioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAspectRatio(float aspectRatio) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0f) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width / aspectRatio));
        }
    }
}
