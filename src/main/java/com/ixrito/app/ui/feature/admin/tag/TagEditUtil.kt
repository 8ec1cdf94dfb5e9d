/*
 * Runs a bottom-sheet dialog for editing one item's tags. It loads the item's current tags, lets
 * the user add tags by typing, by picking an autocomplete suggestion or from a paged category
 * list, and remove them with chip close icons. On the primary button it sends the difference to
 * the server. Every add or remove publishes a new copy of the selection into one StateFlow. That
 * flow rebuilds the chip group and re-filters the category list. Collectors run on the dialog's
 * lifecycle scopes, while dispatchTags launches on applicationScope.
 */
package com.ixrito.app.ui.feature.admin.tag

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
import androidx.paging.filter
import androidx.paging.map
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.ixrito.app.applicationScope
import com.ixrito.app.net.data.rc.DialogFormat
import com.ixrito.app.net.data.rc.DialogType
import com.ixrito.app.databinding.BottomSheetEditTagsBinding
import com.ixrito.app.databinding.DetailItemEditTagBinding
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.data.toErrorResponseMessage
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogDirections
import com.ixrito.app.ui.feature.dialog.DialogStack
import com.ixrito.app.ui.util.model.DialogUi
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.toTag
import com.ixrito.app.util.ext.inflateAwait
import com.ixrito.app.util.ext.navigateIfDirectionsExist
import com.ixrito.app.util.ext.removeFromParent
import com.ixrito.app.util.ext.runSafely
import com.ixrito.core.data.network.admin.model.AdminTagSearchResult
import com.ixrito.core.data.network.admin.model.AdminUpdateTagRequest
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.network.item.model.ItemsResult
import com.ixrito.core.data.repository.tag.TagEditRepository
import com.ixrito.quotes.R
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Implements OnTagClick so that each chip's binding can route clicks back here. onCompleted is
 * invoked once dispatchTags has finished its requests.
 */
class TagEditUtil(
    private val context: Context,
    private val itemId: Int,
    private val onCompleted: (() -> Unit)?,
) : OnTagClick {

    /**
     * Assigned in init through initDependencies; nothing reads them earlier, because categoryTags
     * only touches the repository when it is collected.
     */
    private lateinit var tagEditRepository: TagEditRepository
    private lateinit var analytics: Analytics
    private lateinit var dialogStack: DialogStack

    /**
     * Latest non-empty server search results, replaced on each search; findTagByName uses them to
     * give typed names an existing id.
     */
    private var tags: List<Tag> = emptyList()
    /**
     * Single source of truth for the selection. Being a StateFlow, it does not re-emit when a
     * published list equals the current one.
     */
    private val selectedTagsState =
        MutableStateFlow<List<Tag>>(emptyList())
    private val selectedTagsFlow = selectedTagsState.asSharedFlow()
    /**
     * Baseline from the server used to compute removals; it stays empty if the initial load fails,
     * so then nothing is removed.
     */
    private var initialTags: List<Tag> = emptyList()
    /**
     * Each emission launches its own chip rebuild, and inflation suspends; the lock keeps two
     * rebuilds from interleaving and adding the same chip twice.
     */
    private val chipMutex = Mutex()
    /**
     * Handed to the layout binding in editTextListeners; writing "" resets the query after a tag
     * has been added.
     */
    private val searchText = MutableLiveData("")
    private val searchTextFlow = searchText.asFlow()
    /**
     * The lambda runs only on collection, after init has set tagEditRepository. flatMapLatest
     * drops the previous paging flow on each selection change. Filter categories and selected ids
     * are hidden: with selected ids [3, 7], categories 3 and 7 disappear from the list.
     */
    private val categoryTags = selectedTagsFlow.flatMapLatest { tags ->
        val excludedIds = tags.map { it.id }
        tagEditRepository.loadCategoriesData().map { pagingData ->
            pagingData
                .filter { !it.isFilter && !excludedIds.contains(it.id) }
                .map { it.toTag() }
        }
    }

    init {
        initDependencies(context)
    }

    /**
     * Uses a Hilt entry point on the application, so this class can be built with a plain Context
     * instead of being injected.
     */
    private fun initDependencies(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            TagInjection::class.java
        )

        tagEditRepository = entryPoint.tagEditRepository()
        analytics = entryPoint.analytics
        dialogStack = entryPoint.dialogStack()
    }

    /**
     * Case-insensitive, first match wins; null means the name becomes a new tag without a server
     * id.
     */
    private fun findTagByName(tagName: String): Tag? =
        tags.find { it.name.equals(tagName, ignoreCase = true) }

    private fun getSelectedTags() = selectedTagsState.value

    private fun initCategories(
        binding: BottomSheetEditTagsBinding,
        binding1: BottomSheetEditTagsBinding,
        dialog: BottomSheetDialog
    ) {
        // The adapter's click callback is addTag, so picking a category adds it to the selection,
        // which then hides it from this list.
        binding.categories.apply {
            val decoration = DividerItemDecoration(binding1.root.context, DividerItemDecoration.HORIZONTAL)
            // Without the divider drawable the category list stays unset
            ContextCompat.getDrawable(
                binding1.root.context,
                R.drawable.list_divider_admin_edit_tag
            )?.let { drawable ->
                decoration.setDrawable(drawable)
                addItemDecoration(decoration)
                val adapter = CategoryTagEditAdapter(::addTag)
                dialog.lifecycleScope.launch {
                    categoryTags.collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }

                this.adapter = adapter
            }
        }
    }

    /**
     * Removes the first tag whose name matches or, for tags that already have an id (not -1),
     * whose id matches. Example: from [a(5), b(-1)], removeTag("b", -1) matches by name and leaves
     * [a(5)]. If nothing matches, the unchanged list is republished.
     */
    private fun removeTag(tagName: String, tagId: Int): List<Tag> {
        val removedList = getSelectedTags().toMutableList()
                .also { it.remove(it.find { tag -> tag.name == tagName || (tagId != -1 && tag.id == tagId) }) }
        publishTags(removedList)
        Timber.d("onTagClicked removedList ($tagId): ${removedList.map { it.id }}")
        return removedList
    }

    /**
     * Stores a copy, so later changes to the caller's mutable list cannot alter the state's value.
     */
    private fun publishTags(list: List<Tag>) {
        selectedTagsState.value = list.toList()
    }

    private fun setupAutoComplete(
        view: MaterialAutoCompleteTextView,
        list: List<Tag>,
        owner: LifecycleOwner
    ) {
        // A new adapter is set on each successful search, replacing the previous suggestions.
        TagArrayAdapter(
            view.context,
            R.layout.autocomplete_tag,
            list,
            owner
        ).also { view.setAdapter(it) }
    }

    private fun updateTags(
        binding: BottomSheetEditTagsBinding,
        dialog: BottomSheetDialog,
        inflater: AsyncLayoutInflater,
    ) {
        // Each selection change reconciles the chip group instead of rebuilding it. It drops chips
        // whose text is no longer selected, then inflates chips only for names that have none. The
        // et and etl children are the editor views and are never touched.
        selectedTagsFlow.onEach { tags ->
            dialog.viewLifecycleOwner.lifecycleScope.launch { chipMutex.withLock {
                val tagViews = mutableListOf<View>()
                val tagNames = tags.map { it.name }
                // Drop chips whose tag is no longer selected
                binding.tagGroup.children
                    .filter { it.id != R.id.et && it.id != R.id.etl && !tagNames.contains((it as Chip).text) }
                    .forEach { view ->
                        (view as Chip).setOnCloseIconClickListener(null)
                        view.removeFromParent()
                    }
                // A lazy sequence, read again on every contains call. It sees the group after the
                // removals, since new chips are only added at the end.
                val loadedTags = binding.tagGroup.children
                    .filter { it.id != R.id.et && it.id != R.id.etl }
                    .map { (it as Chip).text }
                tags.filter { !loadedTags.contains(it.name) }
                    .forEachIndexed { index, tag ->
                        createTagView(
                            binding,
                            tagViews,
                            inflater,
                            index,
                            tag,
                            dialog.viewLifecycleOwner
                        )
                    }
                // Chips are attached only after all of them are inflated, in selection order, so
                // the group changes once per emission.
                tagViews.forEach { binding.tagGroup.addView(it) }
            } }
        }.launchIn(dialog.lifecycleScope)
        // A query longer than two characters that ends in a space commits the typed text as a tag.
        // Example: "rain " has length 5 and ends in a space, so the tag "rain" is added and the
        // field cleared. The same query still goes on to the search below.
        searchTextFlow.onEach { searchQuery ->
            when {
                (searchQuery.length > 2) && (searchQuery.last() == ' ') -> {
                    addTagByName(searchQuery.lowercase())
                }
            }
            if (searchQuery.length > 2) {
                Timber.d("search query: $searchQuery")
                // The request runs on IO, and results are applied on Main because they touch the
                // view. An empty or failed result leaves the previous suggestions and tags in
                // place.
                withContext(Dispatchers.IO) {
                    val response = tagEditRepository.listTagsByName(searchQuery.lowercase(), 0, 25)
                    val result = response.bodyOrReport("admin tag query") as AdminTagSearchResult?
                    result?.tags?.let { searchTags ->
                        Timber.d("search query searchQuery: ${searchTags.size}")
                        if (searchTags.isNotEmpty()) withContext(Dispatchers.Main) {
                            tags = searchTags
                            setupAutoComplete(
                                binding.tagEditor,
                                searchTags,
                                dialog.viewLifecycleOwner
                            )
                        }
                        searchTags
                    }
                }
            }
        }.launchIn(dialog.lifecycleScope)
    }

    /**
     * Any tag with the same id is removed first, so re-adding moves it to the end instead of
     * duplicating it. Example: [a(5), b(7)] plus a(5) gives [b(7), a(5)]. Tags with id -1 are
     * appended without this check.
     */
    private fun addTag(tag: Tag): List<Tag> =
        getSelectedTags().toMutableList().also { tagList ->
            if (tag.id != -1) tagList.removeAll { tagIt -> tagIt.id == tag.id }
            tagList.add(tag)
        }.also(::publishTags)

    /**
     * Blank input adds nothing, but the field is still cleared.
     */
    private fun addTagByName(tagName: String) {
        val trimmedName = tagName.trim()
        if (trimmedName.isNotEmpty()) {
            val tag = findTagByName(trimmedName) ?: Tag(name = trimmedName)
            Timber.d("addTagByName tagName: $trimmedName $tag")
            addTag(tag)
        }
        searchText.value = ""
    }

    private suspend fun createTagView(
        binding: BottomSheetEditTagsBinding,
        list: MutableList<View>,
        inflater: AsyncLayoutInflater,
        index: Int,
        tag: Tag,
        owner: LifecycleOwner
    ) {
        // The tagGroup is passed as the parent. The view is only collected into the list, and the
        // caller attaches it later.
        inflater.inflateAwait(
            R.layout.detail_item_edit_tag,
            binding.tagGroup
        ).also { tagView ->
            list.add(tagView)

            binding.runSafely {
                // The chip's click listener is this class (onTagClick), and its close icon removes
                // the tag from the selection, which triggers the next chip rebuild.
                DataBindingUtil.bind<DetailItemEditTagBinding>(tagView)?.let {
                    it.setTagClickListener(this@TagEditUtil)
                    it.setTagName(tag.name)
                    it.setTagLabel(tag.name)
                    it.setTagId(tag.id)
                    it.lifecycleOwner = owner
                    it.chip.setOnCloseIconClickListener {
                        removeTag(tag.name, tag.id)
                    }
                }
            }
        }
    }

    private fun dialogLayoutBinding(dialog: BottomSheetDialog, binding: ViewDataBinding) {
        // Loads the item on the dialog's scope. If the response, the first item or its tags are
        // missing, it returns and leaves both the selection and initialTags empty. The emit
        // replaces anything the user added before the load finished.
        dialog.lifecycleScope.launch {
            val response = tagEditRepository.itemAsync(itemId)
            val listTags = (response?.bodyOrReport("edit tag item") as ItemsResult?)
                ?.items?.firstOrNull()?.tags?.toMutableList() ?: return@launch
            initialTags = listTags
            selectedTagsState.emit(mutableListOf(*listTags.toTypedArray()))
        }

        (binding as BottomSheetEditTagsBinding)
            .also { itBinding ->
                editTextListeners(itBinding)
            }
            .also { itBinding ->
                updateTags(itBinding, dialog, AsyncLayoutInflater(dialog.requireContext()))
                initCategories(itBinding, itBinding, dialog)
            }
    }

    /**
     * Ids are captured before launching, so later edits cannot change this request. Example:
     * initial ids [1, 2, 3] and selection ids [2, 4, -1] give addTagIds [2, 4] and removeTagIds
     * [1, 3]. Tags with id -1 are in neither list.
     */
    private fun dispatchTags() {
        val mTags = initialTags.map { it.id }
        val changedTags = getSelectedTags()
        val addedTags = changedTags.map { it.id }.filter { it != -1 }
        applicationScope.launch {
            val addTagIds = addedTags.toList()
            val removeTagIds = (mTags - addedTags).toList()
            val newTags = changedTags.filter { it.id == -1 }
            Timber.d(
                "Update itemId: $itemId (${mTags.size}/${addedTags.size}) with tagIds: $addedTags" +
                    " addTagIds: $addTagIds removeTagIds: $removeTagIds"
            )
            if (newTags.isNotEmpty()) {
                // tags without an id are not part of the update request
            }
            // The update sends every kept or added id, not only new ones. If the selection has no
            // ids, no update is sent and only deletions run.
            if (addTagIds.isNotEmpty()) {
                val response = tagEditRepository.updateItemTag(
                    itemId,
                    AdminUpdateTagRequest(addTagIds)
                )
                // bodyOrReport yields null for empty and error responses, so either case shows an
                // error dialog with the response's message.
                if ((response.bodyOrReport("admin tag update") as Item?) == null) {
                    Timber.d("Error tag update: ${response.toErrorResponseMessage()}")
                    dialogStack.showDialog(
                        DialogUi(
                            title = "Error",
                            body = response.toErrorResponseMessage(),
                            primaryButton = "OK",
                        )
                    )
                }
            }
            if (removeTagIds.isNotEmpty()) {
                // One delete request per id, in order. Failures are only logged and tracked
                // through bodyOrReport.
                removeTagIds.forEach { tagId ->
                    tagEditRepository.deleteItemTag(
                        itemId,
                        tagId
                    ).bodyOrReport("admin tag delete")
                }
            }
            Timber.d("tag updated")

            // Runs after all requests, whether or not any of them failed.
            onCompleted?.invoke()
        }
    }

    // Returns the body of a response; server errors are logged and tracked
    private fun ApiResponse<*>.bodyOrReport(from: String): Any? {
        val serverAnalytics = analytics
        return when (this) {
            is ApiSuccessResponse -> body
            is ApiEmptyResponse -> null
            is ApiErrorResponse -> {
                // When the error body parses, the code pair holds its enum name and the message
                // pair holds its message. Otherwise both pairs use the "errorMessage" key, and the
                // second one holds the HTTP code plus the raw message.
                val errorResponse = toErrorResponse()
                val codePair = if (errorResponse != null) {
                    "errorCode" to errorResponse.asEnum().name
                } else {
                    "errorMessage" to errorMessage
                }
                val messagePair = if (errorResponse != null) {
                    "errorMessage" to errorResponse.message
                } else {
                    "errorMessage" to "$code $errorMessage"
                }
                Timber.e("server error: $from: ($code) ${codePair.second}")
                serverAnalytics.trackEvent(
                    "server",
                    "from" to from,
                    "type" to code,
                    codePair,
                    messagePair
                )
                null
            }
        }
    }

    private fun editTextListeners(binding: BottomSheetEditTagsBinding) {
        binding.setTags(searchText)
        // A suggestion carries its server Tag with its id, so it is added directly rather than
        // looked up by name.
        binding.tagEditor.setOnItemClickListener { _, _, position, _ ->
            val tag = (binding.tagEditor.adapter as TagArrayAdapter).getItem(position)
            if (tag != null) {
                addTag(tag)
                searchText.value = ""
            }
        }
        // Send, Next and Done all commit the typed text as a tag; returning true consumes the
        // action, and any other action falls through.
        binding.tagEditor.setOnEditorActionListener { view, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEND, EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_DONE -> {
                    addTagByName(view.text.toString().lowercase())
                    true
                }

                else -> false
            }
        }
    }

    /**
     * The layout callback wires everything once the dialog binds its layout. Only the primary
     * button sends changes, and no handler is set here for the secondary button.
     */
    fun showDialog() {
        DialogUi(
            type = DialogType.EDIT_TAGS,
            format = DialogFormat.BOTTOM,
            cancelable = true,
            title = context.getString(R.string.detail_edit_tag_title),
            body = context.getString(R.string.edit_tags_body),
            primaryButton = context.getString(R.string.ok),
            secondaryButton = context.getString(android.R.string.cancel),
            extraLayout = R.layout.bottom_sheet_edit_tags,
            extraLayoutBinding = { viewBinding: ViewDataBinding, dialog: BottomSheetDialog ->
                dialogLayoutBinding(dialog, viewBinding)
            },
        ).also { ui ->
            ui.onPrimaryClick = {
                dispatchTags()
            }
            dialogStack.showDialog(ui, true)
        }
    }

    /**
     * Only tags that already have a server id open the detail screen; new tags (-1) do nothing on
     * click.
     */
    override fun onTagClick(view: View, tagName: String?, tagId: Int) {
        runSafely {
            if (tagId != -1) {
                view.findFragment<Fragment>().findNavController().navigateIfDirectionsExist(
                    BottomSheetDialogDirections.toTagDetailsFragment(id = tagId, from = "Admin")
                )
            }
        }
    }

}
