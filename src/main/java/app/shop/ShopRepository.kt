/*
 * Forwards product lookups for a collection id directly to ShopService, with no caching.
 */
package app.shop

import com.ixrito.core.data.network.shop.ShopService

class ShopRepository constructor(private val shopService: ShopService){

    fun observeProducts(collectionId: String) =  shopService.collection(collectionId)

}
