/*
 * Static factory that builds a new TagHeaderViewModel per call, forwarding the tag repository,
 * category repository, application and analytics to its constructor unchanged and in that order.
 */
package com.ixrito.app.ui.feature.tag.details;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.repository.category.CategoryRepository;
import com.ixrito.core.data.repository.tag.TagRepository;

import dagger.internal.Provider;

public abstract class TagHeaderViewModel_Factory implements Provider {
    public static TagHeaderViewModel newInstance(TagRepository tagRepository,
            CategoryRepository categoryRepository, Application application, Analytics analytics) {
        return new TagHeaderViewModel(tagRepository, categoryRepository, application, analytics);
    }
}
