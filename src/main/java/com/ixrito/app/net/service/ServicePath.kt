/*
 * Request path constants; new and featured items share one path segment.
 */
package com.ixrito.app.net.service

const val PATH_ITEMS_NEW = "items"
const val PATH_ITEMS_FEATURED = "items"
