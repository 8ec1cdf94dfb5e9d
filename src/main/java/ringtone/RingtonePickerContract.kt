/*
 * Wraps the system ringtone picker as an activity result contract: a ringtone type goes in, and
 * the picked sound URI or null comes out. The picker opens with the sound from remote config prefs
 * already selected.
 */
package ringtone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.CallSuper

import app.settings.RemoteConfigPrefs

class RingtonePickerContract : ActivityResultContract<Int, Uri?>() {

    @CallSuper
    fun buildPickerIntent(context: Context, type: Int): Intent {
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI,
            Settings.System.DEFAULT_NOTIFICATION_URI
        )
        // The configured sound string is parsed into the URI that the picker shows as the current
        // selection.
        val ringtoneUri = Uri.parse(RemoteConfigPrefs.sound.valueOrDefault)

        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, ringtoneUri)

        return intent
    }

    override fun createIntent(context: Context, input: Int): Intent = buildPickerIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A cancelled pick or a missing result intent yields null, the same as a result that
        // carries no picked URI.
        return if (intent == null || resultCode != Activity.RESULT_OK) null else intent.getParcelableExtra<Uri>(
            RingtoneManager.EXTRA_RINGTONE_PICKED_URI
        )
    }

    /**
     * Always null, so getSynchronousResult never short-circuits and the picker is always launched.
     */
    fun buildSynchronousResult(context: Context, type: Int): SynchronousResult<Uri?>? = null

    override fun getSynchronousResult(context: Context, input: Int): SynchronousResult<Uri?>? =
        buildSynchronousResult(context, input)
}
