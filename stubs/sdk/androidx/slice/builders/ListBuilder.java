// Stand-in for androidx.slice.builders.ListBuilder (androidx slice, not served by a registry):
// collects a list slice's header, rows, grid rows and actions, and builds the Slice. Its row
// builders take their values through plain setters (title, subtitle, summary, primaryAction).
package androidx.slice.builders;

import android.content.Context;
import android.net.Uri;

import androidx.slice.Slice;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ListBuilder {
    public static final long INFINITY = -1;
    public static final int ICON_IMAGE = 0;
    public static final int SMALL_IMAGE = 1;
    public static final int LARGE_IMAGE = 2;

    private final Uri uri;
    private final long ttl;
    private final List<Object> items = new ArrayList<>();
    private final List<String> hints = new ArrayList<>();
    private int accentColor;

    /**
     * Context and ttl never reach the built Slice, so it carries no expiry, unlike androidx, which
     * records the ttl on the slice.
     */
    public ListBuilder(Context context, Uri uri, long ttl) {
        this.uri = uri;
        this.ttl = ttl;
    }

    /**
     * The colour is kept but not put into the Slice, unlike androidx, which tints the slice with
     * it.
     */
    public ListBuilder setAccentColor(int color) {
        accentColor = color;
        return this;
    }

    public ListBuilder setKeywords(Set<String> keywords) {
        for (String keyword : keywords) {
            hints.add("keywords:" + keyword);
        }
        return this;
    }

    public ListBuilder setIsError(boolean isError) {
        hints.remove("error");
        if (isError) {
            hints.add("error");
        }
        return this;
    }

    public ListBuilder addAction(SliceAction action) {
        items.add(action);
        return this;
    }

    /**
     * A second call adds a second header at the front, unlike androidx, where the new header
     * replaces the old one.
     */
    public ListBuilder setHeader(HeaderBuilder builder) {
        items.add(0, builder);
        return this;
    }

    public ListBuilder addRow(RowBuilder builder) {
        items.add(builder);
        return this;
    }

    /**
     * Appended as an ordinary row, unlike androidx, which marks it as the row shown when the list
     * is cut short.
     */
    public ListBuilder setSeeMoreRow(RowBuilder builder) {
        items.add(builder);
        return this;
    }

    public ListBuilder addGridRow(GridRowBuilder builder) {
        items.add(builder);
        return this;
    }

    public Slice build() {
        return new Slice(uri, items, hints);
    }

    public static class HeaderBuilder {
        private CharSequence title;
        private CharSequence subtitle;
        private CharSequence summary;

        public HeaderBuilder() {
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public CharSequence getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
        }

        public CharSequence getSummary() {
            return summary;
        }

        public void setSummary(CharSequence summary) {
            this.summary = summary;
        }
    }

    public static class RowBuilder {
        private final List<Long> endItems = new ArrayList<>();
        private CharSequence title;
        private SliceAction primaryAction;

        public RowBuilder() {
        }

        public CharSequence getTitle() {
            return title;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public SliceAction getPrimaryAction() {
            return primaryAction;
        }

        public void setPrimaryAction(SliceAction action) {
            this.primaryAction = action;
        }

        /** A timestamp in milliseconds shown at the row's end. */
        public RowBuilder addEndItem(long timeStamp) {
            endItems.add(timeStamp);
            return this;
        }
    }
}
