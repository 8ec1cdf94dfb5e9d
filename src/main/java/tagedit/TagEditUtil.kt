/*
 * Edits the tag list of one item inside a bottom-sheet dialog. `showEditDialog` opens the sheet,
 * and its setup callback does four things: it fetches the item's current tags, wires the input
 * listeners, starts the chip and search collectors and builds the hipster list. Every edit path
 * goes through `addTag` or `removeTag`, which replace the whole list in `tagsState`. That
 * StateFlow then redraws the chips and re-filters the hipster list. On the primary button,
 * `dispatchTags` compares the working list with `originalTags` and sends the update and delete
 * calls in `appScope`, then calls `onDone`.
 */
package tagedit

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.chip.Chip
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.ixrito.app.R
import com.ixrito.app.databinding.BottomSheetEditTagsBinding
import app.databinding.ChipBinding4
import com.ixrito.app.net.data.ErrorResponse
import com.ixrito.app.net.data.container.HipsterType
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.data.rc.DialogConfig
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.util.Analytics

import app.dialog.DialogStack

import app.ui.bottomsheet.BottomSheetDialogDirections

import extensions.inflateAsync
import extensions.removeSelf
import extensions.safeLet
import extensions.toTag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.net.hipster.HipsterApi

import app.admin.AdminUpdateTag

import scope.appScope

/**
 * Acts as the `ChipActionHandler` handed to each chip binding. `itemId` is the item whose tags are
 * loaded and changed, and `onDone` runs after every dispatch, whether or not the server calls
 * succeed.
 */
class TagEditUtil(
    private val context: Context,
    private val itemId: Int,
    private val onDone: (() -> Unit)?,
) : ChipActionHandler {
    /**
     * Runs before the property initializers below. The lateinit fields have no initializer, so the
     * values assigned here are not overwritten; adding an initializer to them would replace these
     * values.
     */
    init {
        resolveComponent(context)
    }

    private lateinit var tagEditRepository: HipsterApi
    private lateinit var analytics: Analytics
    private lateinit var dialogStack: DialogStack
    /**
     * Filled from resources in `setupDialogLayout` before `updateTags` starts. `createTagView`
     * reads it with a wrapping index.
     */
    private lateinit var chipColors: IntArray


    private fun resolveComponent(context: Context) {
        val appComponent = gd.b_2.a(context, AppComponent::class.java)
        tagEditRepository = appComponent.tagEditRepository()
        analytics = appComponent.analytics()
        dialogStack = appComponent.dialogStack()
    }


    /**
     * Holds the latest non-empty search results, used by `findTagByName` to reuse known ids. The
     * edited working set is `tagsState`, read through `allTagsValue`.
     */
    private var allTags = listOf<Tag>()
    /**
     * Holds the working set of tags. Every edit assigns a new list. StateFlow compares values by
     * equality, so assigning an equal list emits nothing.
     */
    private val tagsState = MutableStateFlow(listOf<Tag>())
    private val tagsFlow = tagsState.asStateFlow()
    private val allTagsValue: List<Tag>
        get() = tagsState.value
    /**
     * Holds the item's tags as first loaded. `dispatchTags` treats any of these ids missing from
     * the working set as removed.
     */
    private var originalTags: List<Tag> = listOf()


    /**
     * Handed to the binding as its query. Each change feeds `searchQueryFlow`. Resetting it to ""
     * emits a value too short to trigger a search.
     */
    private val searchQueryLive = MutableLiveData("")
    private val searchQueryFlow = searchQueryLive.asFlow()


    /**
     * Matches by name, or by id when the id is not -1, and removes only the first match. Example:
     * with [A(5), B(-1)], `removeTag("B", -1)` drops B by name. With no match, the same list is
     * pushed back and StateFlow does not emit.
     */
    fun removeTag(tagName: String, tagId: Int): List<Tag> {
        val removedList = allTagsValue.toMutableList()
        val tagToRemove = removedList.find { it.name == tagName || (tagId != -1 && it.id == tagId) }
        if (tagToRemove != null) {
            removedList.remove(tagToRemove)
        }
        updateTagList(removedList)
        timber.log.Timber.d("onTagClicked removedList ($tagId): ${removedList.tagIds()}")
        return removedList
    }


    /**
     * First drops any entry with the same real id, so re-adding id 5 moves that tag to the end
     * instead of duplicating it. Tags with id -1 skip this step, so each call appends another
     * entry.
     */
    fun addTag(tag: Tag): List<Tag> {
        val tags = allTagsValue.toMutableList()
        if (tag.id != -1) {
            tags.removeAll { it.id == tag.id }
        }
        tags.add(tag)
        updateTagList(tags)
        return tags
    }

    /**
     * Trims the input and prefers a tag from the last search results so it carries that tag's id.
     * Otherwise a new `Tag` with only the name is built. The query is cleared even when the
     * trimmed name is empty.
     */
    fun addTagByName(tagNamePar: String) {
        val tagName = tagNamePar.trim()
        if (tagName.isNotEmpty()) {
            val tag = findTagByName(tagName) ?: Tag(name = tagName)
            timber.log.Timber.d("addTagByName tagName: $tagName $tag")
            addTag(tag)
        }
        searchQueryLive.value = ""
    }

    /**
     * Copies the list so that later changes to the caller's mutable list cannot alter the stored
     * state.
     */
    private fun updateTagList(tags: List<Tag>) {
        tagsState.value = tags.toList()
    }


    /**
     * The dialog calls `onSetupData` with the binding first and the dialog second;
     * `setupDialogLayout` takes them in the reverse order. Pressing the primary button sends the
     * edits.
     */
    fun showEditDialog() {
        val config = DialogConfig(
            type = DialogType.EDIT_TAGS,
            dialogFormat = DialogFormat.BOTTOM,
            notificationStyle = true,
            title = context.getString(R.string.detail_edit_tag_title),
            message = context.getString(R.string.edit_tags_body),
            primaryLabel = context.getString(com.tapjoy.sdk.R.string.ok),
            secondaryLabel = context.getString(android.R.string.cancel),
            layout = R.layout.bottom_sheet_edit_tags,
            onSetupData = { viewBinding, dialog -> setupDialogLayout(dialog, viewBinding) }
        ).apply {
            onPrimaryClick = {
                dispatchTags()
            }
        }
        dialogStack.showDialog(config, true)
    }

    /**
     * Builds a fresh adapter each time results arrive, which replaces the previous suggestions
     * wholesale.
     */
    private fun setAutoCompleteAdapter(
        autoCompleteTextView: MaterialAutoCompleteTextView,
        allTags: List<Tag>,
        viewLifecycleOwner: LifecycleOwner,
    ) {
        val tagAdapter = TagArrayAdapter(
            context = autoCompleteTextView.context,
            resource = R.layout.autocomplete_tag,
            objects = allTags,
            viewLifecycleOwner = viewLifecycleOwner,
        )
        autoCompleteTextView.setAdapter(tagAdapter)
    }

    /**
     * Starts two collectors in the dialog's `lifecycleScope`, so both stop when that scope ends.
     */
    private fun updateTags(
        queryBinding: BottomSheetEditTagsBinding,
        bottomSheetDialog: BottomSheetDialog,
        asyncLayoutInflater: AsyncLayoutInflater,
    ) {
        // `mapLatest` cancels a chip pass still inflating when a newer list arrives. Views
        // inflated by the cancelled pass sit only in its local `viewsToAdd` and are never
        // attached. Example: chips [a, b] with new tags [b, c] removes a and inflates c.
        tagsFlow
            .mapLatest { tags ->
                run {
                    val viewsToAdd = mutableListOf<View>()
                    val newTagNames = tags.map { it.name }
                    // Drop chips whose tag is gone; the input views are not chips and stay.
                    queryBinding.tagGroup.children
                        .filter { it.id != R.id.et && it.id != R.id.etl }
                        .filter { !newTagNames.contains((it as Chip).text) }
                        .forEach { chip ->
                            (chip as Chip).setOnCloseIconClickListener(null)
                            removeSelf(chip)
                        }
                    // Computed after the removals, so it keeps only tags whose name has no chip
                    // left. Chip text is matched against the tag name.
                    val tagsToAdd = tags.filter {
                        !queryBinding.tagGroup.children
                            .filter { it.id != R.id.et && it.id != R.id.etl }
                            .map { (it as Chip).text }
                            .contains(it.name)
                    }
                    // `i` counts within this batch, not across the whole group. So a single added
                    // tag always gets `chipColors[0]`.
                    tagsToAdd.forEachIndexed { i, tag ->
                        createTagView(
                            queryBinding = queryBinding,
                            viewsToAdd = viewsToAdd,
                            asyncLayoutInflater = asyncLayoutInflater,
                            i = i,
                            chipItem = tag,
                            viewLifecycleOwner = bottomSheetDialog.viewLifecycleOwner
                        )
                    }
                    // Attaches views only after every inflation in the pass finishes. `addView`
                    // without an index places them after all existing children, including the
                    // input views.
                    viewsToAdd
                        .forEach { view ->
                            queryBinding.tagGroup.addView(view)
                        }
                }

            }
            .launchIn(bottomSheetDialog.lifecycleScope)

        // Queries of two characters or fewer do nothing. A longer query ending in a space is first
        // turned into a tag through `addTagByName`, which trims it and clears the field. The
        // search below still runs with the original text, trailing space included.
        searchQueryFlow.mapLatest { tagNamePar ->
            if (tagNamePar.length > 2 && tagNamePar.last() == ' ') {
                addTagByName(tagNamePar.lowercase())
            }
            if (tagNamePar.length > 2) {
                timber.log.Timber.d("search query: $tagNamePar")
                // The network call runs on the IO dispatcher. Results come back to Main before any
                // adapter or view is touched.
                withContext(Dispatchers.IO) {
                    val response = tagEditRepository.getTags(tagNamePar.lowercase())
                    val result = when (response) {
                        is ApiSuccessResponse -> {
                            response.body
                        }
                        is ApiErrorResponse -> {
                            // When the error body parses, its error code name and message are
                            // logged. Otherwise the raw error message and "code message" are used.
                            // The same scheme repeats for every call below, each with its own
                            // "from" label.
                            val errorResponse: ErrorResponse? = response.toErrorResponse()
                            val pairType: Pair<String, Any?> = if (errorResponse != null) {
                                "errorCode" to errorResponse.asEnum().name
                            } else {
                                "errorMessage" to response.errorMessage
                            }
                            val pairMessage: Pair<String, Any?> = if (errorResponse != null) {
                                "errorMessage" to errorResponse.message
                            } else {
                                "errorMessage" to "${response.code} ${response.errorMessage}"
                            }
                            timber.log.Timber.e(
                                "server error: admin tag query: (${response.code}) ${pairType.second}"
                            )
                            analytics.logEventWithPairs(
                                "server",
                                "from" to "admin tag query",
                                "type" to response.code,
                                pairType,
                                pairMessage
                            )
                            null
                        }
                        is ApiEmptyResponse -> {
                            null
                        }
                    }
                    // Only non-empty results replace `allTags` and the adapter. Empty, failed or
                    // missing results keep the previous suggestions.
                    result?.tags?.let { searchedTags ->
                        timber.log.Timber.d("search query searchQuery: ${searchedTags.size}")
                        if (searchedTags.isNotEmpty()) {
                            withContext(Dispatchers.Main) {
                                allTags = searchedTags
                                setAutoCompleteAdapter(
                                    queryBinding.et,
                                    searchedTags,
                                    bottomSheetDialog.viewLifecycleOwner
                                )
                            }
                        }
                    }
                }
            }
        }.launchIn(bottomSheetDialog.lifecycleScope)
    }

    /**
     * Suspends until the async inflation is done. The view is queued before binding, so it is
     * attached even if `DataBindingUtil.bind` returns null.
     */
    private suspend fun createTagView(
        queryBinding: BottomSheetEditTagsBinding,
        viewsToAdd: MutableList<View>,
        asyncLayoutInflater: AsyncLayoutInflater,
        i: Int,
        chipItem: Tag,
        viewLifecycleOwner: LifecycleOwner,
    ) {
        val view = asyncLayoutInflater.inflateAsync(
            R.layout.detail_item_edit_tag,
            queryBinding.tagGroup
        )
        viewsToAdd.add(view)
        queryBinding.safeLet {
            val bindingChip: ChipBinding4? = DataBindingUtil.bind(view)
            if (bindingChip != null) {
                // Hands this instance to the binding as its `ChipActionHandler`.
                bindingChip.setChipItem(this@TagEditUtil)
                bindingChip.setTitle(chipItem.name)
                bindingChip.setSubtitle(chipItem.name)
                bindingChip.setIconRes(chipItem.id)
                // The index wraps around the palette. Example: with 4 colors, index 5 uses
                // `chipColors[1]`.
                bindingChip.setBadgeCount(chipColors[i % chipColors.size])
                bindingChip.setLifecycleOwner(viewLifecycleOwner)
                // Closing only updates the state. The chip view itself is removed by the
                // `updateTags` collector when the new list arrives.
                bindingChip.chip.setOnCloseIconClickListener {
                    removeTag(chipItem.name, chipItem.id)
                }
            }
            bindingChip
        }
    }

    /**
     * The fetch below is launched without waiting, so the rest of the setup runs first and the
     * collectors start on the empty list. The chips appear once the fetched tags are emitted.
     */
    private fun setupDialogLayout(bottomSheetDialog: BottomSheetDialog, binding: ViewDataBinding) {
        bottomSheetDialog.lifecycleScope.launch {
            val response = tagEditRepository.itemAsync(itemId)
            val result = when (response) {
                is ApiSuccessResponse -> {
                    response.body
                }
                is ApiErrorResponse -> {
                    val errorResponse: ErrorResponse? = response.toErrorResponse()
                    val pairType: Pair<String, Any?> = if (errorResponse != null) {
                        "errorCode" to errorResponse.asEnum().name
                    } else {
                        "errorMessage" to response.errorMessage
                    }
                    val pairMessage: Pair<String, Any?> = if (errorResponse != null) {
                        "errorMessage" to errorResponse.message
                    } else {
                        "errorMessage" to "${response.code} ${response.errorMessage}"
                    }
                    timber.log.Timber.e(
                        "server error: edit tag item: (${response.code}) ${pairType.second}"
                    )
                    analytics.logEventWithPairs(
                        "server",
                        "from" to "edit tag item",
                        "type" to response.code,
                        pairType,
                        pairMessage
                    )
                    null
                }
                is ApiEmptyResponse -> {
                    null
                }
            }

            // Only the first returned item is used. Its tags become both the snapshot and the
            // working set. On failure or with no items, both stay empty.
            result?.items?.firstOrNull()?.tags?.let { initialTags ->
                originalTags = initialTags.toMutableList()
                tagsState.emit(initialTags.toList())
            }
        }
        // Must be set before `updateTags` is called, since `createTagView` indexes this array.
        binding.root.context?.let {
            chipColors = it.resources.getIntArray(R.array.chipColor)
        }
        // The cast fails unless the dialog inflated `bottom_sheet_edit_tags`, the layout passed in
        // `showEditDialog`.
        val queryBinding: BottomSheetEditTagsBinding = binding as BottomSheetEditTagsBinding
        setupListeners(queryBinding = queryBinding)
        val asyncLayoutInflater = AsyncLayoutInflater(bottomSheetDialog.requireContext())
        updateTags(
            queryBinding = queryBinding,
            bottomSheetDialog = bottomSheetDialog,
            asyncLayoutInflater = asyncLayoutInflater
        )
        initHipsters(
            editTagBinding = queryBinding,
            queryBinding = queryBinding,
            bottomSheetDialog = bottomSheetDialog
        )
    }

    /**
     * Takes the snapshot on the calling thread before launching, so edits made after the tap do
     * not change this dispatch. Running in `appScope` lets the calls finish after the dialog
     * closes. Ids of -1 are left out of `tagIds`.
     */
    private fun dispatchTags() {
        val originalTagIds = originalTags.tagIds()
        val tags = allTagsValue
        val tagIds = tags.tagIds().filter { it != -1 }

        appScope.launch {

            val tagsToAdd = tags.filter { it.id == -1 }
            // Sends every real id still in the working set, not only the newly added ones.
            // Example: original [1, 2, 3] and current [2, 4, new] give add [2, 4] and remove [1,
            // 3].
            val addTagIds = tagIds.toMutableList()
            // List minus drops every element present in `tagIds`, leaving the original ids the
            // user removed.
            val removedItems = originalTagIds - tagIds
            val removeTagIds = removedItems.toList()
            timber.log.Timber.d(
                "Update itemId: $itemId " +
                        "(${originalTagIds.size}/${tagIds.size}) " +
                        "with tagIds: $tagIds " +
                        "addTagIds: $addTagIds " +
                        "removeTagIds: $removeTagIds"
            )
            if (tagsToAdd.isNotEmpty()) {
            }

            // No update call is made when no real ids remain.
            if (addTagIds.isNotEmpty()) {
                val response =
                    tagEditRepository.updateItemTags(itemId, AdminUpdateTag(addTagIds))
                val result = when (response) {
                    is ApiSuccessResponse -> {
                        response.body
                    }
                    is ApiErrorResponse -> {
                        val errorResponse: ErrorResponse? = response.toErrorResponse()
                        val pairType: Pair<String, Any?> = if (errorResponse != null) {
                            "errorCode" to errorResponse.asEnum().name
                        } else {
                            "errorMessage" to response.errorMessage
                        }
                        val pairMessage: Pair<String, Any?> = if (errorResponse != null) {
                            "errorMessage" to errorResponse.message
                        } else {
                            "errorMessage" to "${response.code} ${response.errorMessage}"
                        }
                        timber.log.Timber.e(
                            "server error: admin tag update: (${response.code}) ${pairType.second}"
                        )
                        analytics.logEventWithPairs(
                            "server",
                            "from" to "admin tag update",
                            "type" to response.code,
                            pairType,
                            pairMessage
                        )
                        null
                    }
                    is ApiEmptyResponse -> {
                        null
                    }
                }
                // A failed update shows an error dialog. The deletes below still run.
                if (result == null) {
                    timber.log.Timber.d("Error tag update: ${response.toErrorResponseMessage()}")
                    val dialogConfig = DialogConfig(
                        title = "Error",
                        message = response.toErrorResponseMessage(),
                        primaryLabel = "OK",
                    )
                    dialogStack.showDialog(dialogConfig)
                }
            }

            // Sends one delete per id, one after another. Failures are only logged and
            // analytics-reported, and the loop continues.
            removeTagIds.forEach { deleteTagId ->
                val response = tagEditRepository.deleteItemTag(itemId, deleteTagId)
                val result = when (response) {
                    is ApiSuccessResponse -> {
                        response.body
                    }
                    is ApiErrorResponse -> {
                        val errorResponse: ErrorResponse? = response.toErrorResponse()
                        val pairType: Pair<String, Any?> = if (errorResponse != null) {
                            "errorCode" to errorResponse.asEnum().name
                        } else {
                            "errorMessage" to response.errorMessage
                        }
                        val pairMessage: Pair<String, Any?> = if (errorResponse != null) {
                            "errorMessage" to errorResponse.message
                        } else {
                            "errorMessage" to "${response.code} ${response.errorMessage}"
                        }
                        timber.log.Timber.e(
                            "server error: admin tag delete: (${response.code}) ${pairType.second}"
                        )
                        analytics.logEventWithPairs(
                            "server",
                            "from" to "admin tag delete",
                            "type" to response.code,
                            pairType,
                            pairMessage
                        )
                        null
                    }
                    is ApiEmptyResponse -> {
                        null
                    }
                }
            }
            timber.log.Timber.d("tag updated")
            // Called after all calls return, whatever their outcome.
            onDone?.invoke()
        }
    }

    private fun setupListeners(queryBinding: BottomSheetEditTagsBinding) {
        queryBinding.setQuery(searchQueryLive)

        // The cast requires the adapter set by `setAutoCompleteAdapter`, so this listener only
        // works once suggestions have loaded.
        queryBinding.et.setOnItemClickListener { parent, view, position, id ->
            val adapter =
                queryBinding.et.adapter as TagArrayAdapter
            val selectedTag = adapter.getItem(position)
            selectedTag?.let {
                addTag(selectedTag)
                searchQueryLive.value = ""
            }
        }

        // Send, Done and Next all add the typed text in lower case. Returning true marks the
        // action as handled; other actions return false and keep their default handling.
        queryBinding.et.setOnEditorActionListener { textView, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_DONE,
                EditorInfo.IME_ACTION_NEXT -> {
                    val tagName = textView.text.toString().lowercase()
                    addTagByName(tagName)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Compares names ignoring case, and searches only the last search results, not the working set
     * or the hipster list.
     */
    private fun findTagByName(tagName: String): Tag? {
        return allTags.firstOrNull { it.name.equals(tagName, ignoreCase = true) }
    }

    /**
     * Everything happens inside the drawable `let`. If the divider drawable is missing, neither
     * the decoration nor the paging adapter is installed.
     */
    private fun initHipsters(
        editTagBinding: BottomSheetEditTagsBinding,
        queryBinding: BottomSheetEditTagsBinding,
        bottomSheetDialog: BottomSheetDialog,
    ) {
        val recyclerView = editTagBinding.recyclerView
        val dividerItemDecoration =
            DividerItemDecoration(queryBinding.root.context, DividerItemDecoration.HORIZONTAL)
        ContextCompat.getDrawable(
            queryBinding.root.context,
            R.drawable.list_divider_admin_edit_tag
        )?.let { drawable ->
            dividerItemDecoration.setDrawable(drawable)
            recyclerView.addItemDecoration(dividerItemDecoration)
            val adapter = HipsterPagingAdapter(
                onHipsterClick = ::addTag
            )
            bottomSheetDialog.lifecycleScope.launch {
                // `collectLatest` drops an unfinished submission when the tag list changes and a
                // new `PagingData` arrives.
                hipsterTagsFlow.collectLatest(adapter::submitData)
            }
            recyclerView.adapter = adapter
        }
    }

    /**
     * Each working-set change restarts paging from `getPagedHipsters`, keeping only `TAG` entries
     * whose ids are not already chosen. So a hipster disappears from the list once it is added. It
     * is declared after `tagsFlow`, which must already be initialized when this runs, and stays
     * idle until `initHipsters` collects it.
     */
    private val hipsterTagsFlow: Flow<PagingData<Tag>> = tagsFlow.flatMapLatest { allTags ->
        val allTagIds = allTags.map { it.id }
        tagEditRepository.getPagedHipsters().map { pagingData ->
            pagingData
                .filter { it.type == HipsterType.TAG && !allTagIds.contains(it.id) }
                .map { it.toTag() }
        }
    }


    /**
     * The `itemId` parameter shadows the class field. Tags with id -1 do not navigate. The nav
     * controller is found from the fragment that hosts the given view.
     */
    override fun navigateToTagItem(view: View, tag: String, itemId: Int) {
        safeLet {
            if (itemId != -1) {
                val action =
                    BottomSheetDialogDirections.actionGlobalFilterTagFragment(
                        itemId,
                        title = "Admin"
                    )

                view.findFragment<Fragment>().findNavController().navigate(action)
            }
        }
    }
}
