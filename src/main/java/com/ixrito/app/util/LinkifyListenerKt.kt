/*
 * Attaches text-change watchers to detail and comment text views. Each watcher is built from the
 * holder's lifecycle scope, comment list and item, and routes hashtag, mention and plain clicks
 * back to the holder. Each view keeps at most one watcher from here, because replaceLinkifyWatcher
 * swaps out the previous one, so rebinding a recycled view does not stack watchers.
 */
package com.ixrito.app.util

import android.os.Build
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.ixrito.app.ui.feature.detail.CommentViewHolder
import com.ixrito.app.ui.feature.detail.DetailViewHolder
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import timber.log.Timber

fun TextView.linkifyDetailText(detailViewHolder: DetailViewHolder?) {
    // A null holder returns early and leaves any watcher already on the view in place.
    val vh = detailViewHolder ?: return

    replaceLinkifyWatcher(
        LinkifyListener(
            context = vh.itemView.context,
            lifecycleScope = vh.lifecycleScope,
            mentionsProvider = {
                vh.currentComments
            },
            itemProvider = {
                vh.item
            },
        ),
    )
}

fun TextView.linkifyCommentText(commentViewHolder: CommentViewHolder?) {
    val vh = commentViewHolder ?: return

    // Clickable spans only receive taps with this movement method; the detail path does not set
    // it.
    linksClickable = true
    movementMethod = LinkMovementMethod.getInstance()

    replaceLinkifyWatcher(
        LinkifyListener(
            context = vh.itemView.context,
            lifecycleScope = vh.lifecycleScope,
            defaultSpanEnabled = true,
            hashtagClickListener = { clickedView, search ->
                Timber.d("On search clicked2: $search")
                vh.onSearchClicked(clickedView, search)
            },
            nameClickListener = { mention ->
                vh.mentionOther(mention, vh.comment.value)
            },
            defaultClickListener = {
                Timber.d("On comment clicked: ${vh.comment.value}")
                if (vh.comment.value != null) {
                    // A comment click opens the comment only once the holder has a comment value
                    // loaded.
                    vh.openComment()
                }
            },
            mentionsProvider = {
                vh.commentList
            },
            itemProvider = {
                vh.item
            },
        ),
    )

    // Long clicks are consumed on Xiaomi devices
    if (Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)) {
        // Returning true marks the long click as handled.
        val onLongClick = View.OnLongClickListener { _ ->
            true
        }

        setOnLongClickListener(onLongClick)
    }
}

fun String.toMention() = "@" + replace(" ", "")

// The watcher each view got from here last, held weakly (it reaches its view through the holder), so that a view bound
// again gets its old watcher removed instead of one more.
private val linkifyWatchers = WeakHashMap<TextView, WeakReference<TextWatcher>>()

private fun TextView.replaceLinkifyWatcher(watcher: TextWatcher) {
    // put returns the earlier entry. Its watcher is removed only if it has not been collected yet;
    // otherwise nothing is removed before the new one is added.
    linkifyWatchers.put(this, WeakReference(watcher))?.get()?.let { removeTextChangedListener(it) }
    addTextChangedListener(watcher)
}
