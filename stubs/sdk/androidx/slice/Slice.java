// Stand-in for androidx.slice.Slice (androidx slice, not served by a registry): the content a
// SliceProvider built for a URI: its items (header, rows, grid rows, actions, in the order they
// were added) and hints ("error" for an error slice, "keywords" ones for search keywords).
package androidx.slice;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Slice {
    private final Uri uri;
    private final List<Object> items;
    private final List<String> hints;

    public Slice(Uri uri, List<Object> items, List<String> hints) {
        this.uri = uri;
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
        this.hints = Collections.unmodifiableList(new ArrayList<>(hints));
    }

    public Uri getUri() {
        return uri;
    }

    public List<Object> getItems() {
        return items;
    }

    public List<String> getHints() {
        return hints;
    }
}
