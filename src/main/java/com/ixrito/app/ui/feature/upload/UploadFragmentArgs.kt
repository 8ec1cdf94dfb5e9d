/*
 * Rebuilds the upload screen's navigation arguments from a Bundle. Each key is read only when
 * present; otherwise a fixed default is used.
 */
package com.ixrito.app.ui.feature.upload

import android.os.Bundle
import androidx.navigation.NavArgs

data class UploadFragmentArgs(
    val contentUri: String?,
    val transition: Boolean,
    val showRules: Boolean,
    val ruleId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadFragmentArgs {
            // Sets the bundle's class loader to this class's own loader before any value is read.
            bundle.classLoader = UploadFragmentArgs::class.java.classLoader
            // contentUri stays null when the key is absent, and transition and showRules fall back
            // to false.
            val tmpUri: String? = if (bundle.containsKey("contentUri")) {
                bundle.getString("contentUri")
            } else {
                null
            }
            val tmpTransition: Boolean = if (bundle.containsKey("transition")) {
                bundle.getBoolean("transition")
            } else {
                false
            }
            val tmpShowRules: Boolean = if (bundle.containsKey("showRules")) {
                bundle.getBoolean("showRules")
            } else {
                false
            }
            // A missing ruleId yields -1. This matches the default the upload screen passes when
            // it navigates to the rules screen.
            val tmpRuleId: Int = if (bundle.containsKey("ruleId")) {
                bundle.getInt("ruleId")
            } else {
                -1
            }
            return UploadFragmentArgs(
                contentUri = tmpUri,
                transition = tmpTransition,
                showRules = tmpShowRules,
                ruleId = tmpRuleId
            )
        }
    }
}
