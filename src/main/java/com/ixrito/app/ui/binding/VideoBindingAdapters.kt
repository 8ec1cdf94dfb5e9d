/*
 * Binding adapters that act on a PlayerView's player: one starts or stops it, one switches its
 * sound on or off, and one sets whether playback begins once it is ready. An adapter does nothing
 * when the view is null, and the last two also do nothing when the view has no player.
 */
package com.ixrito.app.ui.binding

import androidx.databinding.BindingAdapter
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerView
import timber.log.Timber

@BindingAdapter("videoPlaying")
fun PlayerView?.setVideoPlaying(playing: Boolean?) = this?.let {
    // A null value counts as not playing, so u is called.
    if (playing == true) {
        it.D()
    } else {
        it.u()
    }
}

@BindingAdapter("videoVolume")
fun PlayerView?.setVideoVolume(volume: Boolean?) = (this?.player as SimpleExoPlayer?)?.let { exo ->
    exo.audioComponent?.volume = if (volume == true) 1f else 0f
    // Sound on sets the volume to 1 and passes true as the handleAudioFocus argument, so audio
    // focus is handled only while sound is on. Muted sets the volume to 0 and passes false.
    exo.setAudioAttributes(
        AudioAttributes.Builder()
            .f(C.USAGE_MEDIA)
            .c(C.CONTENT_TYPE_MOVIE)
            .build(),
        volume == true
    )

    Timber.d("change sound: video: $volume to ${exo.audioComponent?.volume}")
}

@BindingAdapter("exoPlayWhenReady")
fun PlayerView?.setPlayWhenReady(playWhenReady: Boolean?) = this?.player?.let { exo ->
    if ((!exo.playWhenReady || playWhenReady != true)
        && (exo.playWhenReady || playWhenReady != false)
    ) {
        if (playWhenReady == true) {
            Timber.d("aspectRatioDetails: video loaded start")
        } else {
            Timber.d("aspectRatioDetails: video loaded stop")
        }
        exo.playWhenReady = playWhenReady == true
    }
}
