// Stand-in for com.google.firebase.appindexing.FirebaseAppIndex (Firebase App Indexing, not served
// by a registry): keeps the indexed content in memory, keyed by URL; no search index is fed.
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {
    private static FirebaseAppIndex instance;

    private final Map<String, Indexable> index = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static synchronized FirebaseAppIndex getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    /**
     * Returns an already completed Task, whereas the SDK's Task finishes later; a null URL in any
     * argument fails the whole call before anything is stored.
     */
    public synchronized Task<Void> update(Indexable... indexables) {
        for (Indexable indexable : indexables) {
            if (indexable.getUrl() == null) {
                return Tasks.forException(new IllegalArgumentException("An Indexable needs a URL"));
            }
        }
        for (Indexable indexable : indexables) {
            index.put(indexable.getUrl(), indexable);
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> remove(String... urls) {
        for (String url : urls) {
            index.remove(url);
        }
        return Tasks.forResult(null);
    }
}
