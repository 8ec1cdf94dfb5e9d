/*
 * Collects image info, sample size, extra data and bitmap references, and then build() hands
 * clones of them to a new CloseableImage. The setters store clones and return the builder so calls
 * can be chained, and the getters hand out further clones.
 */
package app.image.frame;

import android.graphics.Bitmap;

import extras.ExtraData;

import refs.SharedRef;

import java.util.List;

public class CloseableImageBuilder {
    public final ImageInfo imageInfo;

    public int sampleSize;

    public ExtraData extraData;

    public List<SharedRef<Bitmap>> bitmapReferences;

    public SharedRef<Bitmap> bitmapReference;


    public CloseableImageBuilder(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    /**
     * The finally block runs whether or not the constructor throws, so the builder's clones are
     * closed either way and the builder holds no references afterwards.
     */
    public CloseableImage build() {
        try {
            return new CloseableImage(this);
        }finally {
            // The image holds its own copies, so the builder's references are released.
            SharedRef.closeRef(bitmapReference);
            bitmapReference = null;
            SharedRef.closeRefs(bitmapReferences);
            bitmapReferences = null;
        }
    }

    public CloseableImageBuilder setExtraData(ExtraData extraData) {
        this.extraData = extraData;
        return this;
    }

    /**
     * Keeps a clone rather than the given list, so the caller still owns its own references and
     * must close them.
     */
    public CloseableImageBuilder setBitmapReferences(List<SharedRef<Bitmap>> bitmapReferences) {
        this.bitmapReferences = SharedRef.cloneRefs(bitmapReferences);
        return this;
    }
    public CloseableImageBuilder setSampleSize(int sampleSize) {
        this.sampleSize = sampleSize;
        return this;
    }

    /**
     * Stores a clone of the given reference, so the caller keeps ownership of the one it passed
     * in.
     */
    public CloseableImageBuilder setBitmapReference(SharedRef<Bitmap> bitmapReference) {
        this.bitmapReference = SharedRef.cloneRef(bitmapReference);
        return this;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    /**
     * Each call returns a new clone that the receiver must close; CloseableImage.close does this
     * for the image.
     */
    public List<SharedRef<Bitmap>> getBitmapReferences() {
        return SharedRef.cloneRefs(bitmapReferences);
    }

    public ExtraData getExtraData() {
        return extraData;
    }

    public SharedRef<Bitmap> getBitmapReference() {
        return SharedRef.cloneRef(bitmapReference);
    }
}
