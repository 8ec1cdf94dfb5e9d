package app.image.frame;

import android.graphics.Bitmap;

/**
 * Describes a decoded image, still or animated, with access to its frames by index.
 */
public interface ImageInfo {
    /** Returns whether this image is animated. */
    boolean isAnimated();

    /** Returns the image width. */
    int getWidth();

    /** Returns the image height. */
    int getHeight();

    int getSampleSize();

    int getFrameCount();

    int getLoopCount();

    BitmapFrame getFrameAt(int index);

    FrameInfo getFrameInfo(int index);

    int[] getFrameOffsets();

    Bitmap.Config getPixelFormat();
}
