// Stand-in for com.google.firebase.appindexing.builders.IndexableBuilder (Firebase App Indexing,
// not served by a registry): collects named properties into an Indexable.
package com.google.firebase.appindexing.builders;

import com.google.firebase.appindexing.Indexable;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class IndexableBuilder<T extends IndexableBuilder<?>> {
    private final Map<String, String[]> properties = new LinkedHashMap<>();
    private Indexable.Metadata.Builder metadata;

    IndexableBuilder(String type) {
        properties.put("type", new String[]{type});
    }

    @SuppressWarnings("unchecked")
    public T put(String key, String... values) {
        // Only string values exist in this stub; the SDK also has overloads for boolean, long and
        // Indexable values.
        properties.put(key, values.clone());
        return (T) this;
    }

    public T setName(String name) {
        return put("name", name);
    }

    public T setUrl(String url) {
        return put("url", url);
    }

    public T setImage(String url) {
        return put("image", url);
    }

    public T setKeywords(String... keywords) {
        return put("keywords", keywords);
    }

    @SuppressWarnings("unchecked")
    public T setMetadata(Indexable.Metadata.Builder metadataBuilder) {
        metadata = metadataBuilder;
        return (T) this;
    }

    /**
     * No URL check happens here; a missing URL only surfaces when FirebaseAppIndex.update is
     * called.
     */
    public Indexable build() {
        return new Indexable(properties, metadata);
    }
}
