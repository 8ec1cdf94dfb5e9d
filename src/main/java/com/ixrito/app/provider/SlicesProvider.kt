/*
 * Serves Android slices for single items. An intent's URI is mapped to a content URI whose last
 * segment is the item id. Binding that URI fetches the item through the repository and builds a
 * list slice. Dependencies come from a Hilt entry point that is resolved lazily on first use. A
 * found item yields a header, a see-more row and a grid image, all opening the item's deep link. A
 * missing or failed lookup yields an error row with the same action, and a non-numeric id yields
 * no slice.
 */
package com.ixrito.app.provider

import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.graphics.drawable.IconCompat
import androidx.slice.Slice
import androidx.slice.SliceProvider
import androidx.slice.builders.ListBuilder
import androidx.slice.builders.SliceAction
import androidx.slice.builders.cell
import androidx.slice.builders.gridRow
import androidx.slice.builders.header
import androidx.slice.builders.list
import androidx.slice.builders.row
import androidx.slice.builders.seeMoreRow
import com.ixrito.app.Application
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.net.data.container.ItemType
import com.ixrito.app.net.data.getThumbUrlForPreview
import com.ixrito.app.net.data.getType
import com.ixrito.app.net.data.getUrlForMain
import com.ixrito.app.net.data.toErrorResponse
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.ext.getRelativeTimeText
import com.ixrito.app.util.ext.formatTitle
import com.ixrito.app.util.ext.getThemeColorAttr
import com.ixrito.app.util.ext.isAtLeastMarshmallow
import com.ixrito.common.uihelper.loadBitmap
import com.ixrito.core.data.db.state.toItemDB
import com.ixrito.app.net.service.livedata.ApiEmptyResponse
import com.ixrito.app.net.service.livedata.ApiErrorResponse
import com.ixrito.app.net.service.livedata.ApiSuccessResponse
import com.ixrito.core.data.repository.slices.SlicesRepository
import com.ixrito.quotes.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.net.URISyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class SlicesProvider : SliceProvider() {
    /**
     * Gives this provider the singleton-scoped analytics and repository from the application
     * graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SlicesProviderEntryPoint {
        val analytics: Analytics
        val repository: SlicesRepository
    }

    /**
     * Lazy because requireContext throws until the provider has a context; the first access
     * happens inside onBindSlice.
     */
    private val entryPoint by lazy {
        EntryPointAccessors.fromApplication(requireContext(), SlicesProviderEntryPoint::class.java)
    }
    /**
     * Both getters read through the lazy entry point on each access, so neither is resolved before
     * a slice is bound.
     */
    private val analytics get() = entryPoint.analytics
    private val repository get() = entryPoint.repository

    /**
     * The id is the last segment with slashes removed and lowercased, and it must parse as an Int.
     * So ".../123" binds item 123, while ".../abc" returns null with no log or fetch; a null
     * context also returns null.
     */
    @Throws(URISyntaxException::class)
    override fun onBindSlice(sliceUri: Uri): Slice? {
        return context?.let { context ->
            sliceUri.lastPathSegment.orEmpty().replace("/", "").lowercase()
                .takeIf { pid -> pid.toIntOrNull() != null }
                ?.also { pid ->
                    analytics.logEvent("slice", "id" to pid)
                    Timber.d("onBindSlice: ImageItem: $pid - ${sliceUri.lastPathSegment}")
                }?.let { pid ->
                    val itemDB = runBlocking(Dispatchers.b()) {
                        try {
                            // Success gives the body and empty gives null; only the first item is
                            // converted, so an empty items list also ends in the error slice.
                            val itemDB = repository.itemAsync(pid.toInt())
                                .let { response ->
                                    when (response) {
                                        is ApiSuccessResponse -> response.body
                                        is ApiEmptyResponse -> null
                                        is ApiErrorResponse -> {
                                            // When the error body parses, the event carries its
                                            // enum name and message; otherwise it carries the raw
                                            // error text and the response code.
                                            val errorResponse = response.toErrorResponse()
                                            val errorCode = if (errorResponse != null) {
                                                "errorCode" to errorResponse.asEnum().name
                                            } else {
                                                "errorMessage" to response.errorMessage
                                            }
                                            val errorMessage = if (errorResponse != null) {
                                                "errorMessage" to errorResponse.message
                                            } else {
                                                "errorMessage" to "${response.code} ${response.errorMessage}"
                                            }
                                            Timber.e("server error: refresh slices: (${response.code}) ${errorCode.second}")
                                            analytics.logEvent(
                                                "server",
                                                "from" to "refresh slices",
                                                "type" to response.code,
                                                errorCode,
                                                errorMessage,
                                            )
                                            null
                                        }
                                    }
                                }?.items?.firstOrNull()?.toItemDB()
                            itemDB
                        } catch (e: Exception) {
                            Timber.d(e)
                            null
                        }
                    }
                    Timber.d("sliceUri: ImageItem:$pid found in likes: ${itemDB != null}")
                    // Puts the id into the deep-link template so the action opens that item; every
                    // slice variant below shares this one action.
                    val intent = Intent.parseUri(
                        context.getString(R.string.deep_link_item)
                            .replace("{pid}", pid), Intent.URI_ALLOW_UNSAFE
                    )
                    // The immutable flag only exists from API 23, so older versions pass no flags.
                    val flag =
                        if (isAtLeastMarshmallow()) PendingIntent.FLAG_IMMUTABLE else 0
                    val pendingIntent = PendingIntent
                        .getActivity(context, 0, intent, flag)
                    val sliceAction = SliceAction.create(
                        pendingIntent,
                        IconCompat.createWithResource(context, logoResId),
                        ListBuilder.SMALL_IMAGE, context.getString(R.string.app_name)
                    )
                    // The return exits onBindSlice straight from the let chain;
                    // ListBuilder.INFINITY marks the slice content as never going stale.
                    if (itemDB != null) {
                        val mainInitializer = MainInitializer(context.applicationContext as Application)
                        mainInitializer.initGiphy(context)
                        return list(context, sliceUri, ListBuilder.INFINITY) {
                            setAccentColor(getThemeColorAttr(context, R.attr.colorTertiary))
                            // Tags become a set, so repeated tags collapse into one keyword.
                            setKeywords(itemDB.tags.toSet())
                            addAction(sliceAction)
                            header {
                                title = itemDB.formatTitle()
                                subtitle = itemDB.username
                                summary = itemDB.created.getRelativeTimeText(context)
                            }
                            seeMoreRow {
                                primaryAction = sliceAction
                                title = context.getString(R.string.indexing_slice_hint)
                                addEndItem(itemDB.created.time)
                            }
                            gridRow {
                                primaryAction = sliceAction
                                cell {
                                    // Videos use the preview thumbnail URL and other types the
                                    // main URL; if loadBitmap returns null, the cell has no image.
                                    loadBitmap(
                                        if (itemDB.getType() == ItemType.VIDEO) itemDB.getThumbUrlForPreview() else itemDB.getUrlForMain()
                                    )
                                    ?.also { addImage(IconCompat.createWithBitmap(it), ListBuilder.LARGE_IMAGE) }
                                }
                            }
                        }
                    } else {
                        // Reached when the lookup found nothing, failed or threw; the row still
                        // opens the item's deep link.
                        return list(context, sliceUri, ListBuilder.INFINITY) {
                            setAccentColor(getThemeColorAttr(context, R.attr.colorTertiary))
                            setIsError(true)
                            row {
                                primaryAction = sliceAction
                                title = context.getString(R.string.indexing_slice_error)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Reports successful creation without doing any setup.
     */
    override fun onCreateSliceProvider(): Boolean {
        Log.d("SlicesProvider", "[displayed] launched from slices")
        return true
    }

    override fun onMapIntentToUri(intent: Intent?): Uri {
        val pathSegments = intent
            ?.data
            ?.path
            ?.replace("/slice", "")
        Timber.d("onMapIntentToUri: $pathSegments")
        return Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
            .authority(context?.applicationContext?.packageName)
            .path(pathSegments).build()
    }

    /**
     * Icon of the shared slice action.
     */
    private val logoResId get() = R.drawable.top_logo
}
