/*
 * Applies sound, controller visibility and play/pause from bound booleans to a PlayerView's
 * player. Null counts as false for all three, so null mutes, hides the controls and pauses.
 */
package app.binding

import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerView
import logging.Logger2

object PlayerBindingAdapters {
    /**
     * The player must be a SimpleExoPlayer, or the cast throws. With no player, nothing happens.
     */
    @JvmStatic
    @BindingAdapter("videoSound")
    fun PlayerView?.setVideoSound(sound: Boolean?): Unit? =
        (this?.player as SimpleExoPlayer?)?.let { player ->
            player.audioComponent?.volume = if (sound == true) 1.0f else 0.0f
            val attr = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MOVIE)
                .build()
            // Audio focus is handled only while the sound is on, so a muted video does not pause or
            // duck other apps' audio.
            player.setAudioAttributes(attr, sound == true)
            Logger2.debug("change sound: video: $sound to ${player.audioComponent?.volume}")
        }

    @JvmStatic
    @BindingAdapter("videoControls")
    fun PlayerView?.setVideoControls(show: Boolean?): Unit? =
        this?.let {
            if (show == true) it.showController()
            else it.hideController()
        }

    @JvmStatic
    @BindingAdapter("videoState")
    fun PlayerView?.setVideoState(state: Boolean?): Unit? =
        this?.player?.let { player ->
            if(player.playWhenReady != state) {
                if(state == true) Logger2.debug("aspectRatioDetails: video loaded start")
                else Logger2.debug("aspectRatioDetails: video loaded stop")
                // A null state never equals playWhenReady, so null always ends up setting it to
                // false.
                player.playWhenReady = state == true
            }
        }
}
