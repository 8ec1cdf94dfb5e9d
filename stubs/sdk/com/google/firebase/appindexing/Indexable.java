// Stand-in for com.google.firebase.appindexing.Indexable (Firebase App Indexing, not served by a
// registry): one piece of app content offered to on-device search, as named properties.
package com.google.firebase.appindexing;

import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Indexable {
    private final Map<String, String[]> properties;

    /** The builders' properties, and the metadata when one was set (may be null). */
    public Indexable(Map<String, String[]> properties, Metadata.Builder metadata) {
        Map<String, String[]> all = new LinkedHashMap<>(properties);
        if (metadata != null) {
            metadata.putInto(all);
        }
        this.properties = Collections.unmodifiableMap(all);
    }

    public String getUrl() {
        String[] url = properties.get("url");
        return url == null || url.length == 0 ? null : url[0];
    }

    public static final class Metadata {
        public static final class Builder {
            private boolean worksOffline;
            private Uri sliceUri;

            public Builder setWorksOffline(boolean worksOffline) {
                this.worksOffline = worksOffline;
                return this;
            }

            public Builder setSliceUri(Uri sliceUri) {
                this.sliceUri = sliceUri;
                return this;
            }

            void putInto(Map<String, String[]> properties) {
                properties.put("worksOffline", new String[]{Boolean.toString(worksOffline)});
                if (sliceUri != null) {
                    properties.put("sliceUri", new String[]{sliceUri.toString()});
                }
            }
        }
    }
}
