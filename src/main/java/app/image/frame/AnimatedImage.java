package app.image.frame;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Interface that represents an animated image.
 */
public interface AnimatedImage {
    /** Gets the frame count. */
    int getFrameCount();

    /** Gets the duration for the given frame in milliseconds. */
    int getFrameDurationMs(int index);

    /** Gets the total duration in milliseconds. */
    int getTotalDurationMs();

    /** Gets the loop count. */
    int getLoopCount();

    /** Gets info about a frame. */
    FrameInfo getFrameInfo(int index);

    /**
     * Returns a single image standing for the animation, unlike drawFrame, which renders one frame
     * into a canvas.
     */
    CloseableImage getPreviewImage();

    /**
     * Draws the specified frame in the specified canvas.
     *
     * @param frameNumber the frame number
     * @param canvas canvas to draw into
     */
    void drawFrame(int frameNumber, Canvas canvas);

    int getSizeInBytes();

    /**
     * Dimensions of the whole image. cropTo gives an image limited to the given bounds.
     */
    int getWidth();

    int getHeight();

    /**
     * Provides an {@link AnimatedImage} for the given bounds.
     */
    AnimatedImage cropTo(Rect bounds);
}
