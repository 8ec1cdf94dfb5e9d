/*
 * Ads are added one at a time. loadAds turns the positioning into placement data, and
 * requestNextAd asks the factory for a single ad. Each onAdLoaded inserts its ad at the next open
 * slot and asks again, until no open slot lies inside the list. The loading flag keeps at most one
 * request in flight, and destroyed stops every path once destroy runs. Any change the wrapped
 * adapter reports triggers a full refresh and another request, since shifted content can open new
 * slots.
 */
package com.ixrito.app.ads.stream

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.ads.mediation.Mediation

/**
 * Wraps a content adapter and places the stream ads that the mediation loads into the open slots
 * of the positioning. Positions handed in and out of the RecyclerView count ads; the wrapped adapter
 * only ever sees content indices.
 */
class StreamRecyclerAdapter(
    private val activity: Activity,
    mediation: Mediation,
    positioning: StreamAdPositioning.ClientPositioning,
    originalAdapter: RecyclerView.Adapter<*>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast lets holders made here be passed back to the wrapped adapter's create, bind and
     * recycle calls.
     */
    @Suppress("UNCHECKED_CAST")
    private val originalAdapter = originalAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    private val positioningSource = ClientPositioningSource(positioning)
    private val rendererRegistry = AdRendererRegistry()
    private var placementData = PlacementData.createEmpty()
    private var keyword: String = ""
    private var requestParameters: RequestParameters? = null
    /**
     * Set only while a request is out; both factory callbacks clear it.
     */
    private var loading = false
    private var destroyed = false

    private class AdViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private val adFactory = StreamAdFactory(activity, mediation, object : StreamAdFactory.StreamNetworkListener {
        override fun onAdLoaded(streamAd: StreamAd) {
            loading = false
            val position = placementData.findNextAdPosition(-1)
            // Example: with 10 items and the next open slot at 12, the ad is destroyed rather than
            // shown; ads arriving after destroy are dropped the same way.
            if (destroyed || position == -1 || position > itemCount) {
                streamAd.destroy()
                return
            }
            placementData.insertAd(position, streamAd)
            notifyItemInserted(position)
            requestNextAd()
        }

        override fun onError(errorCode: StreamErrorCode) {
            // No retry here; the next request waits for a content change, a reload or new
            // positions.
            loading = false
        }
    })

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            // Every kind of change is handled as a full change, since inserts or removals shift
            // where ads sit.
            notifyDataSetChanged()
            requestNextAd()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = onChanged()

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = onChanged()
    }

    init {
        this.originalAdapter.registerAdapterDataObserver(dataObserver)
    }

    fun registerAdRenderer(renderer: StreamAdRenderer<*>) {
        rendererRegistry.addRenderer(renderer)
        adFactory.registerRenderer(renderer)
    }

    /**
     * Only stores the keyword for a later reloadAds; nothing is reloaded now.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    /**
     * Loads the positions, then one ad per open slot that lies inside the content.
     */
    fun loadAds(keyword: String, parameters: RequestParameters?) {
        this.keyword = keyword
        requestParameters = parameters
        // The keyword goes in where the positioning source takes an ad unit id.
        positioningSource.loadPositions(keyword, object : PositioningSource.PositioningListener {
            override fun onLoad(positioning: StreamAdPositioning.ClientPositioning) {
                if (destroyed) return
                placementData.clearPending()
                placementData = PlacementData.fromPositioning(positioning)
                notifyDataSetChanged()
                requestNextAd()
            }
        })
    }

    fun reloadAds() {
        clearItems()
        loadAds(keyword, requestParameters)
    }

    private fun requestNextAd() {
        if (loading || destroyed) return
        val position = placementData.findNextAdPosition(-1)
        if (position == -1 || position > itemCount) return
        loading = true
        adFactory.loadAds(requestParameters, 1)
    }

    fun clearItems() {
        placementData.clearPending()
        notifyDataSetChanged()
    }

    /**
     * The flag is set first, so an ad that finishes loading during teardown is destroyed in
     * onAdLoaded instead of being inserted.
     */
    fun destroy() {
        destroyed = true
        adFactory.release()
        placementData.clearPending()
        originalAdapter.unregisterAdapterDataObserver(dataObserver)
    }

    fun getAdjustedPosition(originalPosition: Int) = placementData.toAdjustedPosition(originalPosition)

    /**
     * The content count mapped through the placement, so ads placed before the end of the content
     * add to the total.
     */
    override fun getItemCount() = placementData.toAdjustedPosition(originalAdapter.itemCount)

    /**
     * Ad types count down from -56 by renderer index, so renderer 0 gives -56 and renderer 2 gives
     * -58. A content type at or below -56 can be taken for an ad when a renderer sits at that
     * index.
     */
    override fun getItemViewType(position: Int): Int {
        val ad = placementData.getAdAt(position)
        return if (ad != null) AD_VIEW_TYPE_BASE - rendererRegistry.findPosition(ad)
        else originalAdapter.getItemViewType(placementData.toOriginalIndex(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val renderer = if (viewType <= AD_VIEW_TYPE_BASE) rendererRegistry.getRenderer(AD_VIEW_TYPE_BASE - viewType) else null
        return if (renderer != null) AdViewHolder(renderer.createView(activity, parent))
        else originalAdapter.onCreateViewHolder(parent, viewType)
    }

    /**
     * Ads bind by rendering into the item view and then preparing it; content rows get their index
     * with the ads taken out.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ad = placementData.getAdAt(position)
        if (ad != null) {
            ad.render(holder.itemView)
            ad.prepare(holder.itemView)
        } else {
            originalAdapter.onBindViewHolder(holder, placementData.toOriginalIndex(position))
        }
    }

    /**
     * Ad holders are never forwarded, as the wrapped adapter did not create them.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder !is AdViewHolder) originalAdapter.onViewRecycled(holder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is AdViewHolder) originalAdapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is AdViewHolder) originalAdapter.onViewDetachedFromWindow(holder)
    }

    companion object {
        private const val AD_VIEW_TYPE_BASE = -56
    }
}
