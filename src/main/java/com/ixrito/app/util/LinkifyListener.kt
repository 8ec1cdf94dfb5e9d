/*
 * Styles @mentions and #hashtags in editable text as the user types. Each afterTextChanged starts
 * a coroutine on the lifecycle scope that scans the text with two regexes, keeps only mentions
 * whose handle resolves to a user id, and swaps this listener's spans for fresh ones. A mention is
 * resolved by checking the current item's author, then the repository's search, then the authors
 * and mention maps of the loaded comments, writing any hit from comments back to the repository.
 * Names that resolve are cached in a set shared by every instance, and each scan waits for the one
 * before it.
 */
package com.ixrito.app.util

import app.user.toMentionHandle
import android.content.Context
import android.text.Editable
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.applovin.sdk.R
import com.google.firebase.FirebaseApp
import com.ixrito.app.hilt.EntryPointCommentDataSourceRepository
import com.ixrito.app.net.data.container.Comment
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.util.ext.resolveThemeColor
import com.ixrito.core.data.db.state.model.Mention
import com.ixrito.core.data.repository.source.comment.CommentDataSourceRepository
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Names get a clickable span only when defaultSpanEnabled is true, otherwise a style-only span;
 * hashtags are always clickable, and every callback is optional.
 */
class LinkifyListener(
    context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val defaultSpanEnabled: Boolean = false,
    private val hashtagClickListener: ((View, String) -> Unit)? = null,
    private val nameClickListener: ((String) -> Unit)? = null,
    private val defaultClickListener: (() -> Unit)? = null,
    private val mentionsProvider: (() -> List<Comment>?)? = null,
    private val itemProvider: (() -> Item?)? = null
) : TextWatcher {

    companion object {
        /**
         * Lives in the companion, so a name verified by one listener counts as verified for all
         * instances until the process ends.
         */
        private val checkedNames = mutableSetOf<String>()
        private val usernameRegexLazy = lazy { """(?<=^|\s)@\S+(?=\s|$)""".toRegex() }
        /**
         * Only word characters may follow #, so "#tag!" in the same example gives no match: "!" is
         * neither \w nor the whitespace the lookahead requires.
         */
        private val hashtagRegexLazy = lazy { """(?<=^|\s)#\w+(?=\s|$)""".toRegex() }

        private val usernameRegex get() = usernameRegexLazy.value
        private val hashtagRegex get() = hashtagRegexLazy.value
    }

    /**
     * Latest scan; the next scan joins it before running.
     */
    private var job: Job? = null

    /**
     * Resolved through the Firebase application context, so FirebaseApp must be initialized before
     * this listener is built.
     */
    private val commentRepository = EntryPointAccessors.fromApplication(
        FirebaseApp.getInstance().applicationContext,
        EntryPointCommentDataSourceRepository::class.java
    ).get()

    /**
     * Both colours read the same theme attribute.
     */
    private val _hashtagColor = context.resolveThemeColor(R.attr.colorPrimary)
    private val _nameColor = context.resolveThemeColor(R.attr.colorPrimary)

    /**
     * On a load failure the warning is logged and the spans get a null typeface.
     */
    private val robotoMedium by lazy {
        try {
            ResourcesCompat.getFont(context, com.ixrito.quotes.R.font.roboto_medium)
        } catch (e: Exception) {
            Timber.w("LinkifyListener $e")
            null
        }
    }

    /**
     * Returns true straight from the cache; otherwise a positive id from any source caches the
     * name.
     */
    private suspend fun checkName(name: String): Boolean {
        if (checkedNames.contains(name)) {
            return true
        }

        // The sources are tried in order and the first non-null wins; the comment scan never
        // returns null, giving 0 when nothing matches.
        val mentionedUserId =
            findMentionedUserId(itemProvider?.invoke(), name)
                ?: commentRepository.searchMentions(name) as Int?
                ?: checkNamesInLoadedComments(name, mentionsProvider?.invoke())

        return if (mentionedUserId > 0) {
            checkedNames.add(name)
            true
        } else {
            false
        }
    }

    /**
     * On the first entry whose name matches, stores it as a Mention and returns its id.
     */
    private suspend fun checkNameInMentions(
        repository: CommentDataSourceRepository,
        mentions: Map<Int, String>?,
        name: CharSequence
    ): Int? {
        mentions?.toList()?.forEach { (id, nameMention) ->
            if (nameMention.contentEquals(name)) {
                Timber.d("Spans name: $name -> $nameMention insert into DB")
                val mention = Mention(id, nameMention)
                repository.insertMention(mention)
                return id
            }
            Timber.d("Spans name: $name != $nameMention")
        }
        return null
    }

    /**
     * For each comment, checks the author's handle first, then that comment's mention map.
     */
    private suspend fun checkNamesInLoadedComments(name: CharSequence, commentsL: List<Comment>?): Int {
        commentsL?.let { comments ->
            Timber.d("Spans check list: ${comments.size}")
            comments.forEach {
                val nameComment = it.username.toMentionHandle()
                if (nameComment.contentEquals(name)) {
                    commentRepository.insertMention(Mention(it.userId, nameComment))
                    // After storing the match, a count above 1500 triggers deleteCommentAsync with
                    // 100; a non-Int result counts as 0.
                    val count = commentRepository.refreshComments() as? Int ?: 0
                    if (count > 1500) {
                        val deleted = commentRepository.deleteCommentAsync(100)
                        Timber.d("Mention check: too much mentions deleted: $deleted")
                    }
                    return it.userId
                }

                val findName = checkNameInMentions(commentRepository, it.mentions, name)
                if (findName != null) {
                    return findName
                }
            }
        }
        // 0 means not found, which checkName's > 0 test treats as a miss.
        return 0
    }

    private fun findHashtagSpans(s: String): List<SpanHolder> {
        val hashTagsSpans = mutableListOf<SpanHolder>()

        hashtagRegex.findAll(s).forEach { matchResult ->
            val start = matchResult.range.first
            // setSpan ends are exclusive, so one is added to the inclusive last index.
            val end = matchResult.range.last + 1

            val word = matchResult.value
            if (start != -1 && end != -1) {
                val span = HashTagClickableSpan(word)
                val holder = SpanHolder(span, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                hashTagsSpans.add(holder)
            }
        }

        return hashTagsSpans
    }

    /**
     * Suspends for each match, since checkName may query the repository.
     */
    private suspend fun createNameSpans(s: String): List<SpanHolder> {
        val nameSpans = mutableListOf<SpanHolder>()

        usernameRegex.findAll(s).forEach { matchResult ->
            val start = matchResult.range.first
            val end = matchResult.range.last + 1

            val name = matchResult.value
            if (start != -1 && end != -1) {
                val nameSpan = if (defaultSpanEnabled) {
                    NameClickableSpan(name)
                } else {
                    NameSpan()
                }
                // The span is built first but kept only when the name resolves.
                if (checkName(name)) {
                    val holder = SpanHolder(nameSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    nameSpans.add(holder)
                }
            }

        }

        return nameSpans
    }

    /**
     * A null item or a mismatched handle gives null, letting checkName try the next source.
     */
    private fun findMentionedUserId(item: Item?, name: String): Int? {
        val mention = item?.username?.toMentionHandle()
        val shouldMention = mention.equals(name)
        return if (shouldMention) item?.userId else null
    }

    /**
     * Removes only the four span types this class creates, so other spans on the text stay.
     */
    private fun applySpans(editable: Editable, spans: List<SpanHolder>) {
        // Remove existing spans
        val existingSpans: Array<Any> =
            editable.getSpans(0, editable.length, Any::class.java)

        existingSpans.filter {
            it is NameSpan ||
                    it is HashTagClickableSpan ||
                    it is DefaultClickableSpan ||
                    it is NameClickableSpan
        }.forEach { span -> editable.removeSpan(span) }

        // Add new spans
        spans.forEach { span ->
            editable.setSpan(span.clickableSpan, span.start, span.end, span.flag)
        }

        // Added last and over the whole text, whatever length it has now.
        if (defaultSpanEnabled) {
            val defaultSpan = DefaultClickableSpan()
            editable.setSpan(defaultSpan, 0, editable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The Editable is captured, so a queued scan reads the text as it is when the scan runs, not
     * when it was queued.
     */
    private fun replaceSpans(s: Editable?) {
        val textSrc = s ?: return

        // Joining the old job keeps scans in edit order, so an older scan cannot overwrite newer
        // spans.
        val oldJob = job
        job = lifecycleScope.launch {
            oldJob?.join()
            val spans = mutableListOf<SpanHolder>()

            try {
                // Process name spans
                val nameSpans = createNameSpans(textSrc.toString())
                spans.addAll(nameSpans)

                // Process hashtag spans
                val hashtagSpans = findHashtagSpans(textSrc.toString())
                spans.addAll(hashtagSpans)

                applySpans(textSrc, spans)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The other two callbacks do nothing; every edit reaches here.
     */
    override fun afterTextChanged(s: Editable?) {
        replaceSpans(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    /**
     * Holds what setSpan needs; clickableSpan is Any so CharacterStyle spans fit too.
     */
    data class SpanHolder(
        val clickableSpan: Any,
        val start: Int,
        val end: Int,
        val flag: Int
    )

    /**
     * The click reports the tag with every '#' stripped, e.g. "#tag" becomes "tag".
     */
    inner class HashTagClickableSpan(private val text: String) : ClickableSpan() {
        override fun onClick(textView: View) {
            hashtagClickListener?.invoke(
                textView,
                text.replace("#", "")
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isFakeBoldText = true
            ds.color = _hashtagColor
        }
    }

    /**
     * Style-only, so plain names draw like names but take no clicks.
     */
    inner class NameSpan : CharacterStyle() {
        override fun updateDrawState(tp: TextPaint?) {
            tp?.typeface = robotoMedium
            tp?.color = _nameColor
        }
    }

    /**
     * Passes the full matched text, @ included, to the callback.
     */
    inner class NameClickableSpan(private val text: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            nameClickListener?.invoke(text)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.typeface = robotoMedium
            ds.color = _nameColor
        }
    }

    inner class DefaultClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            defaultClickListener?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only switches off fake bold for the whole-text span.
            ds.isFakeBoldText = false
        }
    }
}
