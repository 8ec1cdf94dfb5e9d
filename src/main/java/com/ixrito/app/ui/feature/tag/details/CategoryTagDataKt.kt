/*
 * Maps CategoryTagData back to Category or Tag. A null origin becomes CAROUSEL, and toTag drops
 * rank, isFilter and origin.
 */
package com.ixrito.app.ui.feature.tag.details

import com.ixrito.app.net.data.container.Category
import com.ixrito.app.net.data.container.CategoryOrigin
import com.ixrito.app.net.data.container.Tag

fun CategoryTagData.toCategory(): Category =
    Category(id, rank, isFilter, name, desc, totalItems, origin ?: CategoryOrigin.CAROUSEL, session)

fun CategoryTagData.toTag(): Tag =
    Tag(id, name, desc, totalItems, null, session)
