// Stand-in for androidx.slice.builders.ListBuilderDsl (androidx slice-builders-ktx, not served by a
// registry): the list builder that the Kotlin DSL functions (SliceBuildersDsl.kt) fill.
package androidx.slice.builders;

import android.content.Context;
import android.net.Uri;

public class ListBuilderDsl extends ListBuilder {
    public ListBuilderDsl(Context context, Uri uri, long ttl) {
        super(context, uri, ttl);
    }
}
