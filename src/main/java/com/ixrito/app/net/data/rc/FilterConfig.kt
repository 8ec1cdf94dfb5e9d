/*
 * Holds the category and type Filter lists, both empty by default.
 */
package com.ixrito.app.net.data.rc

import com.ixrito.app.net.data.container.Filter

data class FilterConfig(val categories: List<Filter> = arrayListOf(), val types: List<Filter> = arrayListOf())
