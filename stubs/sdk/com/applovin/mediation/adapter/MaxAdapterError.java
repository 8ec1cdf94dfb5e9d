// Stand-in for the AppLovin MAX SDK (not served by any registry): an adapter's error.
package com.applovin.mediation.adapter;

import com.applovin.mediation.MaxError;

public class MaxAdapterError extends MaxError {
    public MaxAdapterError(int code, String message) {
        super(code, message);
    }
}
