/*
 * Builds Android slices that each show a single item. An incoming intent's path is mapped to a
 * content URI under the app's package. Binding that URI parses its last segment as a numeric item
 * id. onBindSlice then fetches the item through the repository from the Hilt entry point, blocking
 * until the call ends, and logs analytics. It builds either a full slice (header, see-more row and
 * image cell) or an error slice, and both share one open action built from the item's deep link.
 */
package com.ixrito.app.receiver

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import androidx.slice.Slice
import androidx.slice.SliceProvider
import androidx.slice.builders.CellBuilderDsl
import androidx.slice.builders.GridRowBuilderDsl
import androidx.slice.builders.HeaderBuilderDsl
import androidx.slice.builders.ListBuilder
import androidx.slice.builders.ListBuilderDsl
import androidx.slice.builders.RowBuilderDsl
import androidx.slice.builders.SliceAction
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.net.data.container.ItemType
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.isVideo
import com.ixrito.app.net.data.getUrlForMain
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.app.util.Analytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import app.util.ApiLevels
import com.ixrito.app.util.ext.buildItemDeepLink
import com.ixrito.app.util.ext.formatTitle
import com.ixrito.app.util.ext.getRelativeTimeText
import com.ixrito.app.util.ext.resolveThemeColor
import com.ixrito.common.uihelper.loadBitmap
import com.ixrito.core.data.db.state.toItemDB
import com.ixrito.core.data.repository.slices.SlicesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.ixrito.app.launch.MainInitializer
import logging.Logger2

class SlicesProvider : SliceProvider() {
    /**
     * Lazy, so requireContext runs only on first use, during binding, when the provider already
     * has a context; onCreateSliceProvider never touches it.
     */
    private val hilt: SlicesProviderEntryPoint by lazy {
        val context = requireContext()
        EntryPointAccessors.fromApplication(context, SlicesProviderEntryPoint::class.java)
    }

    /**
     * The provider gets its dependencies from the application's singleton component through this
     * entry point instead of by field injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SlicesProviderEntryPoint {
        fun analytics(): Analytics
        fun slicesRepository(): SlicesRepository
    }

    /**
     * Does no setup; returning true reports that the provider was created.
     */
    override fun onCreateSliceProvider(): Boolean {
        Log.d("SlicesProvider", "[displayed] launched from slices")
        return true
    }

    override fun onMapIntentToUri(intent: Intent?): Uri {
        val uriString = intent?.data?.path?.replace("/slice", "")
        Logger2.info("onMapIntentToUri: $uriString")

        return Uri.Builder().apply {
            val packageName = context?.applicationContext?.packageName
            authority(packageName)
            scheme(ContentResolver.SCHEME_CONTENT)
            path(uriString)
        }.build()
    }

    override fun onBindSlice(sliceUri: Uri): Slice? {
        // Last path segment of the URI without slashes, lower-cased
        val imageId: String = sliceUri.lastPathSegment?.replace("/", "")?.lowercase() ?: ""
        // Without an attached context no slice can be built, so binding yields nothing.
        val context = context ?: return null

        // Only a segment that parses as an Int gets a slice; "123" gives id 123, while "abc" or an
        // empty segment skips to the final return null.
        imageId.toIntOrNull()?.let { id ->
            analytics().logEventWithPairs("slice", "id" to imageId)
            Logger2.info("onBindSlice: ImageItem: $imageId - ${sliceUri.lastPathSegment}")

            // onBindSlice must return the slice directly, so the suspend fetch runs on the IO
            // dispatcher while this thread blocks until it completes. Any thrown exception is
            // logged and turns into a null item, which leads to the error slice.
            val item = runBlocking(Dispatchers.IO) {
                try {
                    val result = when (
                        val response =
                            slicesRepository().itemAsync(id)
                    ) {
                        is ApiEmptyResponse -> null
                        is ApiErrorResponse -> {
                            // When the error body parses, the analytics event carries its enum
                            // name as "errorCode"; otherwise it carries the raw error message.
                            val errorResponse = response.toErrorResponse()
                            val errorCodeTpl = if (errorResponse != null) {
                                "errorCode" to errorResponse.asEnum().name
                            } else {
                                "errorMessage" to response.errorMessage
                            }
                            // Prefers the parsed message; otherwise it joins code and raw message,
                            // for example "404 Not Found".
                            val errorTpl = errorResponse
                                ?.let { "errorMessage" to it.message }
                                ?: ("errorMessage"
                                        to "${response.code} ${response.errorMessage}")
                            Logger2.warn("server error: refresh slices: (${response.code}) ${errorCodeTpl.second}")
                            analytics()?.logEventWithPairs(
                                "server",
                                "from" to "refresh slices",
                                "type" to response.code,
                                errorCodeTpl,
                                errorTpl
                            )

                            // A server error is logged and reported, then treated like an empty
                            // response, so the error slice is shown.
                            null
                        }

                        is ApiSuccessResponse -> {
                            response.body
                        }
                    }?.items?.firstOrNull()

                    result
                } catch (e: Exception) {
                    Logger2.error(e)
                    null
                }
            }

            // Only the first item of a successful body is used; an empty or missing list also
            // gives null here.
            Logger2.info("sliceUri: ImageItem:$imageId found in likes: ${item != null}")

            // The open action views the item's link, as the share links build it.
            val intent = Intent.parseUri(
                context.buildItemDeepLink(id),
                Intent.URI_ALLOW_UNSAFE
            )
            // The pending intent is immutable on Android 12 and above and has no flags below that.
            // The same action opens the item from the header actions, the see-more row and the
            // grid row, and it is the only action on the error slice.
            val openItemAction = SliceAction.create(
                PendingIntent.getActivity(
                    context, 0,
                    intent,
                    if (ApiLevels.isAtLeastS()) PendingIntent.FLAG_IMMUTABLE else 0
                ),
                IconCompat.createWithResource(context, getAppIcon()),
                ListBuilder.SMALL_IMAGE,
                context.getString(R.string.app_name)
            )

            return if (item != null) {
                // Runs only when an item was found, before any slice content is built.
                MainInitializer(context.applicationContext as Application)
                    .initGiphy(context)

                // INFINITY means the bound content never expires.
                ListBuilderDsl(context, sliceUri, ListBuilder.INFINITY).apply {
                    setAccentColor(context.resolveThemeColor(R.attr.colorSecondaryVariant))

                    // Tag names become search keywords, and the set drops any duplicate names.
                    setKeywords(item.tags.map { it.name }.toSet())

                    addAction(openItemAction)
                    setHeader(HeaderBuilderDsl().apply {
                        title = item.toItemDB().formatTitle()
                        subtitle = item.username

                        summary = getRelativeTimeText(
                            date = item.created,
                            context = context
                        )
                    })
                    setSeeMoreRow(RowBuilderDsl().apply {
                        setPrimaryAction(openItemAction)
                        title = context.getString(R.string.indexing_slice_hint)
                        // The creation time in epoch milliseconds is shown as a timestamp at the
                        // row's end.
                        addEndItem(item.created.time)
                    })
                    addGridRow(GridRowBuilderDsl().apply {
                        setPrimaryAction(openItemAction)
                        addCell(CellBuilderDsl().apply {
                            val scaleType = ListBuilder.LARGE_IMAGE
                            // The bitmap loads synchronously during binding. Videos use their
                            // preview thumbnail and other items use the main URL.
                            val bitmap = loadBitmap(
                                if (item.isVideo()) {
                                    item.getThumbUrlForPreview()
                                } else {
                                    item.getUrlForMain()
                                }
                            )
                            // If the image fails to load, the cell is added without an image and
                            // the slice is still returned.
                            bitmap?.let {
                                addImage(
                                    IconCompat.createWithBitmap(it),
                                    scaleType
                                )
                            }
                        })
                    })
                }.build()
            } else {
                ListBuilderDsl(context, sliceUri, ListBuilder.INFINITY).apply {
                    setAccentColor(context.resolveThemeColor(R.attr.colorSecondaryVariant))
                    // Marks the whole slice as an error so hosts can render it that way; its
                    // single row still opens the item.
                    setIsError(true)
                    addRow(RowBuilderDsl().apply {
                        setPrimaryAction(openItemAction)
                        title = context.getString(R.string.indexing_slice_error)
                    })
                }.build()
            }
        }

        // Reached only when the last path segment is not a valid Int.
        return null
    }

    private fun analytics() = hilt.analytics()

    private fun getAppIcon() = R.drawable.top_logo

    private fun slicesRepository() = hilt.slicesRepository()
}
