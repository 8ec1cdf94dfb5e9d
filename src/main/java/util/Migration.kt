package util

import timber.log.Timber

/**
 * Runs one step of a Room migration. A step that throws (for example dropping a table that an
 * older schema never had) is logged and skipped, so the statements after it still run.
 */
inline fun runInMigration(step: () -> Unit) {
    try {
        step()
    } catch (e: Exception) {
        Timber.e(e, "Migration step failed")
    }
}
