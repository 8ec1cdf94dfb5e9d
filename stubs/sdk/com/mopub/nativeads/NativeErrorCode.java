// Stand-in for the MoPub SDK (not served by any registry): native error codes.
package com.mopub.nativeads;

public enum NativeErrorCode {
    UNSPECIFIED,
    NATIVE_ADAPTER_CONFIGURATION_ERROR,
    IMAGE_DOWNLOAD_FAILURE
}
