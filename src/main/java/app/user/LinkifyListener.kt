/*
 * Styles @names and #hashtags in editable text after each edit. afterTextChanged starts a
 * coroutine in the lifecycle scope that first cancels and awaits the previous one, then matches
 * the text and keeps only names that checkName confirms. It then swaps this class's spans for the
 * new set. Names are looked up in the current item's author, then the mention repository, then the
 * loaded comments and their mention maps, and confirmed names are cached in a set shared by every
 * instance.
 */
package app.user

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.db.MentionEntity
import app.di.ServiceLocator
import app.di.provider.CommentRepositoryProvider
import logging.Logger2
import app.util.resolveThemeColor
import com.google.firebase.FirebaseApp
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.source.CommentDataSourceRepository
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class LinkifyListener(
    context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val clickable: Boolean = false,
    private val onHashtagClick: ((View, String) -> Unit)? = null,
    private val onUsernameClick: ((String) -> Unit)? = null,
    private val onShowAllClick: (() -> Unit)? = null,
    private val loadComments: (() -> List<Comment>?)? = null,
    private val currentItem: (() -> Item?)? = null,
) : TextWatcher {

    /**
     * The latest span-update coroutine, kept so the next update can cancel it.
     */
    private var job: Job? = null
    /**
     * Colors are resolved once here and read by the inner spans when they draw.
     */
    private val secondaryColor = context.resolveThemeColor(R.attr.colorSecondaryVariant)
    private val commentButtonColor = context.resolveThemeColor(R.attr.colorButtonComment)
    /**
     * Resolved through FirebaseApp's application context, so the default FirebaseApp must already
     * be initialized before construction.
     */
    private val repository = ServiceLocator.resolve(
        FirebaseApp.getInstance().applicationContext,
        CommentRepositoryProvider::class.java
    ).get()

    /**
     * A cached name returns true without any lookup. Otherwise each source is tried in turn, and
     * the first non-null id wins. Only an id above zero counts as found, and only found names are
     * cached, so unknown names are looked up again on every edit.
     */
    private suspend fun checkName(name: String): Boolean {
        if (checkedNames.contains(name)) return true
        val userId = findUserIdInItem(currentItem?.invoke(), name) ?: repository.isMentioned(name) ?: checkNamesInLoadedComments(name, loadComments?.invoke())
        val found = userId > 0
        if (found) {
            checkedNames.add(name)
        }
        return found
    }

    /**
     * Scans one comment's id-to-name map. The first exact, case-sensitive match is saved to the
     * repository and its id returned. A null map or no match gives null.
     */
    private suspend fun checkNameInMentions(repository: CommentDataSourceRepository, mentions: Map<Int, String>?, name: CharSequence): Int? {
        if (mentions == null) { return null }
        val listNames = mentions.toList()
        listNames.forEach { (id, usernameString) ->
            if (usernameString.contentEquals(name)) {
                Logger2.log("Spans name: $name -> $usernameString insert into DB")
                repository.saveMention(MentionEntity(id, usernameString))
                return id
            } else {
                Logger2.log("Spans name: $name != $usernameString")
            }
        }
        return null
    }
    /**
     * Returns 0 instead of null when nothing matches, which ends checkName's chain with an Int.
     * For each comment, the normalized author is checked before its mention map, and the first hit
     * is persisted and returned.
     */
    private suspend fun checkNamesInLoadedComments(name: CharSequence, comments: List<Comment>?): Int {
        if (comments == null) { return 0 }
        Logger2.log("Spans check list: ${comments.size}")
        comments.forEach { comment ->
            val username = NameNormalizer.normalize(comment.username)
            if (username.contentEquals(name)) {
                repository.saveMention(MentionEntity(comment.userId, username))
                // Trim the stored mentions once they grow past the limit
                if (repository.sizeMentions() > 1500) {
                    // The size check runs only after an author match, not after a hit found in a
                    // mention map.
                    val removed = repository.keepMentions(100)
                    Logger2.log("Mention check: too much mentions deleted: $removed")
                }
                return comment.userId
            } else {
                val fromMention = checkNameInMentions(repository, comment.mentions, name)
                if (fromMention != null) {
                    return fromMention
                }
            }
        }
        return 0
    }

    /**
     * Both callbacks are empty because all work starts in afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Collects a span and its range so that all spans are computed before the editable is touched.
     */
    private data class SpanHolder(
        val clickableSpan: Any,
        val start: Int,
        val end: Int,
        val flag: Int,
    )

    private fun createHashtagSpans(text: String): List<SpanHolder> {
        val spans = mutableListOf<SpanHolder>()
        hashtagPattern.findAll(text).forEach { match ->
            val start = match.range.first
            // Converts the inclusive match range to an exclusive end; "#tag" at offset 0 has range
            // 0..3 and gives end 4.
            val end = match.range.last + 1
            val name = match.value
            if(start != -1 && end != -1) {
                spans.add(SpanHolder(HashtagSpan(name), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE))
            }
        }
        return spans
    }
    /**
     * Each match suspends on checkName in sequence. Clickable mode uses UsernameSpan and otherwise
     * the plain bold style, and unconfirmed names get no span.
     */
    private suspend fun createNameSpans(text: String): List<SpanHolder> {
        val spans = mutableListOf<SpanHolder>()
        usernamePattern.findAll(text).forEach { match ->
            val start = match.range.first
            val end = match.range.last + 1
            val name = match.value
            if(start != -1 && end != -1) {
                val span = if (clickable) UsernameSpan(name) else NameStyleSpan()
                if (checkName(name)) {
                    spans.add(SpanHolder(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE))
                }
            }
        }
        return spans
    }

    /**
     * Null for a null item, a null username, or any name that differs from the normalized author.
     */
    private fun findUserIdInItem(item: Item?, username: String): Int? {
        val usernameNormalized = item?.username?.let { NameNormalizer.normalize(it) }
        return if (item != null && usernameNormalized == username) {
            item.userId
        } else {
            null
        }
    }

    /**
     * Removes only the four span types this class creates, so spans set by other code stay. When
     * clickable, the ShowAllSpan added last covers the whole text beneath the name and hashtag
     * spans.
     */
    private fun applySpans(editable: Editable, spans: List<SpanHolder>) {
        val existingSpans = editable.getSpans(0, editable.length, Any::class.java)
        existingSpans.filter { it is NameStyleSpan || it is HashtagSpan || it is ShowAllSpan || it is UsernameSpan }.forEach { span ->
            editable.removeSpan(span)
        }
        spans.forEach {
            editable.setSpan(it.clickableSpan, it.start, it.end, it.flag)
        }
        if (clickable) {
            editable.setSpan(ShowAllSpan(), 0, editable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    private fun launchSpanUpdate(editable: Editable?) {
        if (editable == null) return

        val previous = job
        // The text is read only after the previous job has finished, so the coroutine that runs
        // last decides the final spans.
        job = lifecycleScope.launch {
            // Stop the previous update before computing new spans
            previous?.cancelAndJoin()
            try {
                val spans = mutableListOf<SpanHolder>()
                spans.addAll(createNameSpans(editable.toString()))
                spans.addAll(createHashtagSpans(editable.toString()))
                applySpans(editable, spans)
            } catch (e: Exception) {
                Logger2.error(e)
            }
        }
    }

    /**
     * Called after every change; the work itself is asynchronous.
     */
    override fun afterTextChanged(editable: Editable?) {
        launchSpanUpdate(editable)
    }


    companion object {
        /**
         * Companion-level, so confirmed names persist across instances and are never removed here.
         */
        private val checkedNames = LinkedHashSet<String>()
        private val usernamePattern by lazy { Pattern.compile("(?<=^|\\s)@\\S+(?=\\s|$)").toRegex() }
        /**
         * Because \w excludes punctuation, "#tag!" does not match, while "#tag" followed by a
         * space does.
         */
        private val hashtagPattern by lazy { Pattern.compile("(?<=^|\\s)#\\w+(?=\\s|$)").toRegex() }
    }

    /**
     * Non-clickable style for confirmed names, null-safe because the paint parameter is nullable
     * here.
     */
    inner class NameStyleSpan : CharacterStyle() {
        override fun updateDrawState(ds: TextPaint?) {
            ds?.isFakeBoldText = true
            ds?.color = commentButtonColor
        }
    }

    inner class HashtagSpan(val tag: String): ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isFakeBoldText = true
            ds.color = secondaryColor
        }
        override fun onClick(widget: View) {
            // Every '#' is stripped before the callback, so "#news" arrives as "news".
            onHashtagClick?.invoke(widget, tag.replace("#", ""))
        }

    }

    inner class UsernameSpan(val username: String): ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isFakeBoldText = true
            ds.color = commentButtonColor
        }
        override fun onClick(widget: View) {
            // Passes the full match, including the leading '@'.
            onUsernameClick?.invoke(username)
        }

    }
    inner class ShowAllSpan: ClickableSpan() {
        override fun onClick(widget: View) {
            onShowAllClick?.invoke()
        }

        /**
         * Keeps the base text non-bold and leaves its color unchanged.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isFakeBoldText = false
        }
    }
}
