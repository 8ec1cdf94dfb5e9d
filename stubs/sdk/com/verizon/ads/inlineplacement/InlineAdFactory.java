// Stand-in for the Verizon (Yahoo) ads SDK (not served by any registry): the inline ad factory's callbacks.
package com.verizon.ads.inlineplacement;

import com.verizon.ads.ErrorInfo;

public class InlineAdFactory {
    public interface InlineAdFactoryListener {
        void onLoaded(InlineAdFactory inlineAdFactory, InlineAdView inlineAdView);

        void onError(InlineAdFactory inlineAdFactory, ErrorInfo errorInfo);
    }
}
