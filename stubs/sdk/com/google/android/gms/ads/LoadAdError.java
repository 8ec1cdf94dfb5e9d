// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry): a load error.
package com.google.android.gms.ads;

public class LoadAdError {
    /** The code the stand-in reports for every load: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "LoadAdError(code=" + code + ", message=" + message + ")";
    }
}
