/*
 * Holds an image's info and sample size, together with an optional single bitmap reference, a list
 * of references and extra data. An image is made either bare from ImageInfo or from a
 * CloseableImageBuilder.
 */
package app.image.frame;

import android.graphics.Bitmap;

import checks.Checks;

import extras.ExtraData;

import refs.SharedRef;

import java.util.List;

/**
 * Image info together with optional bitmap references; {@link #close()} releases the references.
 */
public class CloseableImage {
    public final ImageInfo imageInfo;

    public final int sampleSize;

    public ExtraData extraData;

    public List<SharedRef<Bitmap>> bitmapReferences;

    public SharedRef<Bitmap> bitmapReference;

    public static CloseableImage of(
            ImageInfo imageInfo) {
        return new CloseableImage(imageInfo);
    }


    /**
     * Reads the references through the builder's getters, which return clones, so this image owns
     * separate references that close() releases.
     */
    public CloseableImage(CloseableImageBuilder builder) {
        this.imageInfo = Checks.notNull(builder.getImageInfo());
        this.sampleSize = builder.getSampleSize();
        this.bitmapReference = builder.getBitmapReference();
        this.bitmapReferences = builder.getBitmapReferences();
        this.extraData = builder.getExtraData();
    }

    public static CloseableImageBuilder builder(ImageInfo imageInfo) {
        return new CloseableImageBuilder(imageInfo);
    }

    /**
     * Bare form: the sample size is 0 and there are no bitmap references or extra data.
     */
    public CloseableImage(ImageInfo imageInfo) {
        this.imageInfo = Checks.notNull(imageInfo);
        this.sampleSize = 0;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    /**
     * Synchronized so that concurrent close calls cannot interleave, and each field is nulled
     * after it is closed.
     */
    public synchronized void close() {
        SharedRef.closeRef(bitmapReference);
        bitmapReference = null;

        SharedRef.closeRefs(bitmapReferences);
        bitmapReferences = null;
    }


}
