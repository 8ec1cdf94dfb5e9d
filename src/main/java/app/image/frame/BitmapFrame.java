/*
 * One frame's number, size and capacity, with disposal and copying of its pixels into a bitmap.
 */
package app.image.frame;

import android.graphics.Bitmap;

public interface BitmapFrame {
    void dispose();

    int getFrameNumber();

    int getWidth();
    int getHeight();
    int getCapacity();

    void copyPixels(int left, int top, Bitmap bitmap);

}
