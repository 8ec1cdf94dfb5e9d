/*
 * Retrofit interface whose single call returns a shop collection's products as a Flow of
 * ApiResponse<ProductResult>.
 */
package com.ixrito.core.data.network.shop

import com.ixrito.app.net.service.livedata.ApiResponse
import com.ixrito.core.data.network.shopify.model.ProductResult
import kotlinx.coroutines.flow.Flow
import retrofit2.http.GET
import retrofit2.http.Path

interface ShopService {
    /**
     * The products of one shop collection, by its handle.
     */
    @GET("collections/{collection}/products.json")
    fun collection(
        @Path("collection") collection: String
    ): Flow<ApiResponse<ProductResult>>
}
