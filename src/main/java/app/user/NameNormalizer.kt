/*
 * Data-binding adapters that attach a LinkifyListener as a text watcher to a TextView. The
 * listener is built either from a detail item holder or from a comment view model. Each adapter
 * keeps its own weak map, so a view holds at most one watcher from each adapter, and rebinding
 * swaps the old watcher for the new one. A helper also turns a name into a mention handle.
 */
package app.user

import android.os.Build
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope
import app.ui.detail.CommentViewModel
import app.ui.detail.DetailItemViewHolder
import com.ixrito.app.util.LinkifyListener
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import timber.log.Timber

@BindingAdapter(value = ["linkify"])
fun bindLinkify(
    view: TextView,
    holder: DetailItemViewHolder?
) {
    // A null holder returns early, leaving any watcher attached by an earlier binding in place.
    holder ?: return

    LinkifyListener(
        holder.itemView.context,
        holder.lifecycleScope,
        false,
        null,
        null,
        null,
        {
            holder.commentsLiveData.value
        },
        {
            holder.item
        }
    ).also {
        // Each binding call replaces the listener previously added by this adapter.
        replaceWatcher(linkifyWatchers, view, it)
    }
}

@BindingAdapter(value = ["linkifyListenerHolder"])
fun bindLinkifyListener(textView: TextView, holder: CommentViewModel?) {
    holder ?: return

    textView.linksClickable = true
    // Without LinkMovementMethod, clickable spans in the text would not receive taps.
    textView.movementMethod = LinkMovementMethod.getInstance()
    replaceWatcher(
        linkifyListenerWatchers,
        textView,
        LinkifyListener(
            holder.itemView.context, holder.lifecycleScope, true, { view, text ->
                Timber.d("On search clicked2: $text")
                holder.searchClicked(view, text)
            },
            { mentionHandle ->
                holder.mentionOther(mentionHandle, holder.selectedComment.value)
            },
            {
                Timber.d("On comment clicked: ${holder.selectedComment.value}")
                if (holder.selectedComment.value != null) {
                    holder.mention()
                }
            },
            {
                holder.comments
            }
        ) {
            holder.item
        }
    )
    // On Xiaomi devices, long clicks are consumed here, so the view's own long-click handling does
    // not run.
    if (Build.MANUFACTURER?.equals("Xiaomi", ignoreCase = true) == true) {
        textView.setOnLongClickListener(::consumeLongClick)
    }
}

fun consumeLongClick(view: View?): Boolean {
    // Consume the long click
    return true
}

// The watcher is held weakly: it reaches its view through the holder, and a strong value would keep
// the weak key, and so the view and its screen, alive for good. The view itself holds the watcher.
private val linkifyWatchers = WeakHashMap<TextView, WeakReference<TextWatcher>>()
private val linkifyListenerWatchers = WeakHashMap<TextView, WeakReference<TextWatcher>>()

private fun replaceWatcher(
    watchers: WeakHashMap<TextView, WeakReference<TextWatcher>>,
    view: TextView,
    watcher: TextWatcher
) {
    // put returns the previous entry. Because the view holds each added watcher strongly, that
    // reference is still valid while the watcher is attached, and it is removed before the new one
    // is added.
    watchers.put(view, WeakReference(watcher))?.get()?.let { view.removeTextChangedListener(it) }
    view.addTextChangedListener(watcher)
}

fun String.toMentionHandle(): String = "@" + this.replace(" ", "")
