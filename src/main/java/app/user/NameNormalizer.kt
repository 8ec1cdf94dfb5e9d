package app.user

import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.lifecycleScope
import app.ui.detail.CommentViewModel
import app.ui.detail.DetailItemViewHolder
import com.ixrito.app.util.LinkifyListener
import timber.log.Timber

@BindingAdapter(value = ["linkify"])
fun bindLinkify(
    view: TextView,
    holder: DetailItemViewHolder?
) {
    // With a null holder nothing is attached to the view.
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
        // Every binding call adds another listener to this view.
        view.addTextChangedListener(it)
    }
}

@BindingAdapter(value = ["linkifyListenerHolder"])
fun bindLinkifyListener(textView: TextView, holder: CommentViewModel?) {
    holder ?: return

    // Both are needed for clicks on link spans to reach their handlers.
    textView.linksClickable = true
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.addTextChangedListener(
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
                // Only forwards the click when a comment is selected.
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
    // On devices whose manufacturer matches "Xiaomi", ignoring case, long clicks on this text are
    // swallowed. A null manufacturer skips this.
    if (Build.MANUFACTURER?.equals("Xiaomi", ignoreCase = true) == true) {
        textView.setOnLongClickListener(::consumeLongClick)
    }
}

/**
 * Returning true marks the long click as handled, so the view's default long-press handling does
 * not run.
 */
fun consumeLongClick(view: View?): Boolean {
    // Consume the long click
    return true
}

fun String.toMentionHandle(): String = "@" + this.replace(" ", "")
