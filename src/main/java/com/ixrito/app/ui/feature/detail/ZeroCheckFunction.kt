/*
 * Maps a nullable Int to true only when it is zero; null gives false.
 */
package com.ixrito.app.ui.feature.detail

import androidx.arch.core.util.Function

public class ZeroCheckFunction : Function<Int, Boolean> {
    override fun apply(input: Int?): Boolean {
        return input != null && input == 0
    }
}
