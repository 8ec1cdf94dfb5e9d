/*
 * Groups the listeners, observers and small function objects that the detail screen uses to react
 * to player events, navigation URIs, bound data, keyboard flags and upload results. The player
 * callbacks post loading, visibility and alpha flags into LiveData fields of the outer class, and
 * they replace a comment fetch stamp when the playback position jumps or the timeline changes. The
 * inner observers pass their values on to outer methods such as updateBinding, handleUploadResult
 * and clearCommentDraft. Because the inner classes read the enclosing holder's state, each must be
 * created from a live holder instance.
 */
package com.ixrito.app.ui.feature.detail

import android.net.Uri
import android.widget.EditText
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.databinding.DetailBinding2
import app.util.hideKeyboard
import app.util.isInternalBuild
import app.util.postIfChanged
import app.util.setIfChanged
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.Player.STATE_READY
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.UploadState
import gh.Logger2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.random.Random

@Suppress("PrivatePropertyName")
class DetailViewHolder {

	/**
	 * Passes an item whose status is RELEASED or null; a null item also passes, because the safe
	 * call then yields null.
	 */
	class ReleasedStatusFilter : Function<Item?, Boolean> {
		override fun apply(input: Item?): Boolean =
				input?.status == UploadState.RELEASED || input?.status == null
	}

	private inner class UriObserver : Observer<Uri> {
		override fun onChanged(value: Uri) {
			// Runs in the view model's scope, so the draft is cleared before the new URI is set,
			// and the work ends when that scope is cancelled.
			detailViewModel.viewModelScope.launch {
				setIfChanged(_commentDraft, null)
				setIfChanged(bottomSheetUri, value)
			}
		}
	}

	private inner class PlayerEventListener : AnalyticsListener {
		/**
		 * Limits the user-visible message to one per run of failures; only a completed load that
		 * read at least one byte resets it.
		 */
		private var loadErrorReported = false

		override fun onIsLoadingChanged(eventTime: AnalyticsListener.EventTime, isLoading: Boolean) {
			postIfChanged(_playerVisibility, isLoading)
		}

		override fun onLoadCompleted(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
			postIfChanged(_playerVisibility, false)
			postIfChanged(_playerAlpha, true)
			if (loadEventInfo.bytesLoaded > 0) {
				loadErrorReported = false
			}
		}

		override fun onLoadError(eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
			Logger2.logger.d(error)
			// Cancelled loads are only logged, and internal builds never show the message.
			if (!loadErrorReported && !wasCanceled) {
				loadErrorReported = true
				if (!isInternalBuild()) detailViewModel.showText(context.getString(R.string.error_video_load))
			}
		}

		override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
			// Other states, such as buffering or ended, leave the alpha flag as it is.
			when (state) {
				STATE_READY -> {
					postIfChanged(_playerAlpha, true)
				}
				STATE_IDLE -> {
					postIfChanged(_playerAlpha, false)
				}
			}
		}

		override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
			// A random number rather than a time is stored, so observers simply receive a new
			// stamp value.
			_commentFetchTimestamp.value = Random.nextLong()
		}

		override fun onTimelineChanged(eventTime: AnalyticsListener.EventTime, reason: Int) {
			_commentFetchTimestamp.value = Random.nextLong()
		}
	}

	private inner class BindingObserver(private val binding: DetailBinding2) : Observer<Pair<Item?, Long>> {
		override fun onChanged(value: Pair<Item?, Long>) {
			updateBinding(binding, value)
		}
	}

	private inner class CommentInputObserver : Observer<Boolean> {
		override fun onChanged(value: Boolean) {
			if (value) binding?.commentInput?.let { hideKeyboard(it) }
		}
	}

	private inner class InputActionCallback : (EditText) -> Unit {
		override fun invoke(input: EditText) {
			clearCommentDraft()
		}
	}

	object HasCommentsPredicate : (Pair<Item?, Long>) -> Boolean {
		/**
		 * A null item counts as zero comments, so a pair of (null, 5) gives false.
		 */
		override fun invoke(value: Pair<Item?, Long>): Boolean =
				(value.first?.totalComments ?: 0) > 0
	}

	private inner class UploadResultObserver : Observer<UploadResult> {
		override fun onChanged(result: UploadResult) {
			handleUploadResult(result)
		}
	}

	object ShareStateMapper : (Boolean) -> LiveData<Boolean> {
		override fun invoke(shared: Boolean): LiveData<Boolean> = liveData {
			// True is emitted 1000 ms after collection starts, while false is emitted at once.
			if (shared) delay(1000)
			emit(shared)
		}
	}
}
