package com.ixrito.app.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ixrito.app.util.StaticUtil;

public class PreviewImageView extends AspectRatioImageView {

	
	
	
	/**
	 * Whether the view's height or width should be used to determine the size
	 * of the aspect ratio view. Defaults to measuring with the width.
	 */
	public static final int MEASUREMENT_WIDTH = 0;
	/**
	 * Whether the view's height or width should be used to determine the size
	 * of the aspect ratio view. Defaults to measuring with the width.
	 */
	public static final int MEASUREMENT_HEIGHT = 1;

	
	
	public PreviewImageView(Context context) {
        this(context, null);
    }
    
	/**
	 * These hold the raw MeasureSpec values (mode and size packed together), not pixel sizes.
	 */
	private int mLastMeasureSpecWidth;
	private int mLastMeasureSpecHight;

	public int getmLastMeasureSpecWidth() {
		return mLastMeasureSpecWidth;
	}

	public void setmLastMeasureSpecWidth(int mLastMeasureSpecWidth) {
		this.mLastMeasureSpecWidth = mLastMeasureSpecWidth;
	}

	public int getmLastMeasureSpecHight() {
		return mLastMeasureSpecHight;
	}

	public void setmLastMeasureSpecHight(int mLastMeasureSpecHight) {
		this.mLastMeasureSpecHight = mLastMeasureSpecHight;
	}

	public PreviewImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view's aspect ratio. This value defaults to 1.0f (the view's width
     * and height will be the same).
     */
    private float aspectRatio = 1f;

    /**
     * Specifies whether the aspect ratio is enabled or not.
     */
    private boolean aspectRatioEnabled = false;

    /**
     * Specifies whether the height or width will be computed based on the
     * current aspect ratio. By default, the view's height is computed using
     * the current width.
     */
    private int dominantMeasurement = MEASUREMENT_WIDTH;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	  // The specs are recorded before super.onMeasure, so they hold the latest request even if
    	  // measuring throws.
    	  mLastMeasureSpecWidth = widthMeasureSpec;
          mLastMeasureSpecHight = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Did we enable the aspect ratio?
        if (aspectRatioEnabled) {
            int newWidth;
            int newHeight;
            switch (dominantMeasurement) {
                // Height is derived from width: width 400 with ratio 0.75 gives height 300; the
                // int cast truncates.
                case MEASUREMENT_WIDTH:
                    // The newWidth is the precise view's width
                    newWidth = getMeasuredWidth();
                    newHeight = (int) (newWidth * aspectRatio);
                    break;
                // Here the ratio multiplies the height: height 300 with ratio 0.75 gives width
                // 225.
                case MEASUREMENT_HEIGHT:
                    // The newHeight is the precise view's height
                    newHeight = getMeasuredHeight();
                    newWidth = (int) (newHeight * aspectRatio);
                    break;
                // The setter accepts only the two constants and the field is private, so this
                // branch cannot be reached through this class.
                default:
                    throw new IllegalStateException("Unknown measurement with ID " + dominantMeasurement);
            }
            
            //Force measure boundaries
            if (StaticUtil.hasJellyBean()) {
            	if(newHeight > getMaxHeight())  newHeight = getMaxHeight();
            	if(newHeight < getMinimumHeight()) newHeight = getMinimumHeight();
            }

            // Save the these new dimensions
            setMeasuredDimension(newWidth, newHeight);
        }
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;

        if (aspectRatioEnabled) {
        }
    }

    public boolean getAspectRatioEnabled() {
        return aspectRatioEnabled;
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
    }

    public int getDominantMeasurement() {
        return dominantMeasurement;
    }

    /**
     * Any value other than MEASUREMENT_WIDTH or MEASUREMENT_HEIGHT is rejected, which keeps
     * onMeasure's switch complete.
     */
    public void setDominantMeasurement(int dominantMeasurement) {
        if (dominantMeasurement != MEASUREMENT_HEIGHT && dominantMeasurement != MEASUREMENT_WIDTH) {
            throw new IllegalArgumentException("Invalid measurement type.");
        }
        this.dominantMeasurement = dominantMeasurement;
    }

}
