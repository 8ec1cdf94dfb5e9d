/*
 * Maps a list of Tag objects to a list of their ids in the same order, through a public wrapper
 * around a private helper.
 */
package com.ixrito.app.ui.feature.admin.tag;

import com.ixrito.app.net.data.container.Tag;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TagEditUtilKt {
    private static final List mapToIds(List tags) {
        Iterable iterable = (Iterable) tags;
        // Presized to the list's size, so an empty input yields an empty list.
        ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Tag tag : (Iterable<Tag>) iterable) {
            ids.add(tag.getId());
        }
        return ids;
    }

    public static final List getTagIds(List tags) {
        return mapToIds(tags);
    }
}
