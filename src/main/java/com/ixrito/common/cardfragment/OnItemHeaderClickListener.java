/*
 * Single callback for a header click that receives a Discover and returns Kotlin's Unit.
 */
package com.ixrito.common.cardfragment;

import com.ixrito.app.ui.feature.home.discover.Discover;

import kotlin.Unit;

public interface OnItemHeaderClickListener<T extends Discover> {
    Unit onHeaderClick(Discover discover);
}
