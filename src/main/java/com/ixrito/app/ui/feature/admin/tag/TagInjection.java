/*
 * Declares the analytics, dialog stack and tag edit repository accessors that an implementer
 * supplies to tag editing code.
 */
package com.ixrito.app.ui.feature.admin.tag;

import com.ixrito.app.ui.feature.dialog.DialogStack;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.tag.TagEditRepository;

public interface TagInjection {
    Analytics getAnalytics();

    DialogStack dialogStack();

    TagEditRepository tagEditRepository();
}
