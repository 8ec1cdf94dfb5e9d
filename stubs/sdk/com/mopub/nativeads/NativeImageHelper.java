// Stand-in for the MoPub SDK (not served by any registry): image pre-caching. No image is
// downloaded here, so a non-empty list fails (on the main looper) and an empty one succeeds.
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class NativeImageHelper {
    public interface ImageListener {
        void onImagesCached();

        void onImagesFailedToCache(NativeErrorCode errorCode);
    }

    private NativeImageHelper() {
    }

    public static void preCacheImages(Context context, List<String> imageUrls, ImageListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (imageUrls.isEmpty()) {
                listener.onImagesCached();
            } else {
                listener.onImagesFailedToCache(NativeErrorCode.IMAGE_DOWNLOAD_FAILURE);
            }
        });
    }
}
