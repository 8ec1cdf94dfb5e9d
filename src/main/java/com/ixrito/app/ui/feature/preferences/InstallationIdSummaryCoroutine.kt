package com.ixrito.app.ui.feature.preferences

import androidx.preference.Preference
import com.google.firebase.installations.FirebaseInstallations
import util.awaitTask

/**
 * Suspends on the Firebase installation id, then shows it as summary.
 */
suspend fun installationIdSummaryCoroutine(installationIdPreference: Preference) {
    val installationId = awaitTask(
        FirebaseInstallations.getInstance().id
    )
    installationIdPreference.summary = installationId
}
