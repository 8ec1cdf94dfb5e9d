package app.binding

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Level
import com.ixrito.app.net.data.container.UploadState
import java.util.WeakHashMap

/**
 *
 * Binding Adapter for Profile Level representation
 *
 */
object LevelBindingAdapters {
    /**
     * Original text colour lists, keyed weakly by the view itself and captured on first bind. The
     * level and upload-state adapters share an entry for the same view.
     */
    val levelTextColors = WeakHashMap<TextView, ColorStateList>()

    @JvmStatic
    @BindingAdapter("stateLevelImagePadding")
    fun ImageView?.setLevelImagePadding(level: Level?) {
        if (this != null && level != null) {
            setLevelImage(level)
            val size = this.context.resources.getDimensionPixelOffset(R.dimen.avatar_stroke_plus_padding)
            this.setPadding(size, size, size, size)
        }
    }

    @JvmStatic
    @BindingAdapter("stateLevelText")
    fun TextView?.setLevelText(level: Level?) {
        if (this == null || level == null) return
        // setTextColor below replaces textColors with the resolved colour. The cached first list
        // keeps state lookups working on later binds.
        val color = levelTextColors.getOrPut(this) { this.textColors }
        // by default we should setup 'white' text color
        this.setTextColor(color.getColorForState(level.toColorState(), Color.WHITE))
    }

    @JvmStatic
    @BindingAdapter("uploadStateText")
    fun TextView?.setUploadStateText(uploadState: UploadState?) {
        if (this == null || uploadState == null) return

        val color = levelTextColors.getOrPut(this) { this.textColors }
        // by default we should setup 'white' text color
        this.setTextColor(color.getColorForState(uploadState.toColorState(), Color.WHITE))
    }

    @JvmStatic
    @BindingAdapter("stateLevelImage")
    fun ImageView?.setLevelImage(level: Level?) =
        if (this != null && level != null) {
            // merge = true adds the level states to the drawable's existing states instead of
            // replacing them.
            this.setImageState(level.toColorState(), true)
        } else Unit
}
