/*
 * Suspends until the Firebase Installations ID is fetched, then shows it as the preference's
 * summary.
 */
package com.ixrito.app.ui.feature.preferences

import androidx.preference.Preference
import com.google.firebase.installations.FirebaseInstallations
import com.ixrito.app.util.ext.awaitTask

suspend fun installationIdSummaryCoroutine(installationIdPreference: Preference) {
    val installationId = FirebaseInstallations.getInstance().id.awaitTask()
    installationIdPreference.summary = installationId
}
