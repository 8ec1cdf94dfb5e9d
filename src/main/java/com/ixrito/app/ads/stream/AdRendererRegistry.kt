/*
 * Keeps renderers in registration order and exposes one-based positions, so 0 means none.
 * findPosition returns the list index plus one, or 0 if absent. getRenderer subtracts one again
 * and returns null when out of range.
 */
package com.ixrito.app.ads.stream

class AdRendererRegistry {
   private val renderers = ArrayList<StreamAdRenderer<*>>()
   val size: Int
      get() = renderers.size

   /**
    * The first registered renderer that accepts the ad wins, so registration order decides between
    * overlapping renderers.
    */
   fun findRenderer(nativeAd: BaseStreamAd): StreamAdRenderer<*>? {
      for (r in renderers) {
         if (r.canRender(nativeAd)) {
            return r
         }
      }
      return null
   }

   fun getRenderer(position: Int): StreamAdRenderer<*>? {
      return try {
         renderers[position - 1]
      } catch (e: IndexOutOfBoundsException) {
         null
      }
   }

   val allRenderers: Iterable<StreamAdRenderer<*>>
      get() = renderers

   fun findPosition(streamAd: StreamAd) =
      renderers.indices.find { streamAd.renderer == renderers[it] }?.plus(1) ?: 0

   fun addRenderer(adRenderer: StreamAdRenderer<*>) {
      renderers.add(adRenderer)
   }
}
