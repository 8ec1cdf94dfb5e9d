// Stand-in for the MoPub SDK (not served by any registry): ad error codes.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
