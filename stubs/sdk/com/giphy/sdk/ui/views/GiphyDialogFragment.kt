// Stand-in for com.giphy.sdk.ui.views.GiphyDialogFragment (GIPHY SDK, not served by a registry):
// a picker with a search field and one placeholder GIF, since no GIPHY service can be reached.
// The placeholder's URL is the system property "giphy.stub.gifUrl" when set, else a small solid
// GIF file that the picker writes to the app's cache. Picking it calls onGifSelected and closes;
// closing without a pick calls onDismissed; a search calls didSearchTerm.
package com.giphy.sdk.ui.views

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Image
import com.giphy.sdk.core.models.Images
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import java.io.File

class GiphyDialogFragment : DialogFragment() {

    interface GifSelectionListener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)

        fun onDismissed(selectedContentType: GPHContentType)

        fun didSearchTerm(term: String)
    }

    var gifSelectionListener: GifSelectionListener? = null

    private var picked = false
    private var searchTerm: String? = null

    /**
     * Only mediaTypeConfig is read from these settings; theme, grid type, rating and sticker
     * column count leave this picker unchanged, unlike the GIPHY SDK.
     */
    private val settings: GPHSettings
        @Suppress("DEPRECATION")
        get() = arguments?.getSerializable(KEY_SETTINGS) as? GPHSettings ?: GPHSettings()

    private val contentType: GPHContentType
        get() = settings.mediaTypeConfig.firstOrNull() ?: GPHContentType.gif

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val search = EditText(context).apply {
            hint = "Search GIPHY"
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { view, _, _ ->
                val term = view.text.toString().trim()
                if (term.isNotEmpty()) {
                    searchTerm = term
                    gifSelectionListener?.didSearchTerm(term)
                }
                true
            }
        }
        val placeholder = Button(context).apply {
            text = "GIF"
            setOnClickListener { pick(placeholderMedia()) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(search)
            addView(placeholder)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!picked) {
            gifSelectionListener?.onDismissed(contentType)
        }
    }

    /**
     * A pick is reported at once even when showConfirmationScreen is true, where the GIPHY picker
     * first shows a confirmation screen; setting picked first keeps onDismiss from also reporting
     * onDismissed.
     */
    private fun pick(media: Media) {
        picked = true
        gifSelectionListener?.onGifSelected(media, searchTerm, contentType)
        dismiss()
    }

    private fun placeholderMedia(): Media {
        val url = System.getProperty(URL_PROPERTY) ?: run {
            val file = File(requireContext().cacheDir, "giphy-placeholder.gif")
            if (!file.exists()) {
                file.writeBytes(PLACEHOLDER_GIF)
            }
            Uri.fromFile(file).toString()
        }
        val image = Image(url)
        return Media("placeholder", Images(image, image))
    }

    companion object {
        private const val KEY_SETTINGS = "gph_settings"
        private const val URL_PROPERTY = "giphy.stub.gifUrl"

        // A 1x1 GIF in solid purple (palette entry 0 = #6A1B9A).
        private val PLACEHOLDER_GIF = byteArrayOf(
            0x47, 0x49, 0x46, 0x38, 0x39, 0x61, 0x01, 0x00, 0x01, 0x00, 0x80.toByte(), 0x00, 0x00,
            0x6A, 0x1B, 0x9A.toByte(), 0x00, 0x00, 0x00,
            0x2C, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00,
            0x02, 0x02, 0x44, 0x01, 0x00, 0x3B,
        )

        fun newInstance(settings: GPHSettings = GPHSettings()): GiphyDialogFragment =
            GiphyDialogFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_SETTINGS, settings) }
            }
    }
}
