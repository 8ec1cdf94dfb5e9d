/*
 * Holds a list of categories as one value whose list can be replaced.
 */
package com.ixrito.app.net.data.container

data class CategoryGroup(
    var categories: List<Category>,
)
