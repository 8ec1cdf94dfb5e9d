package app.shop

import app.data.shop.ReportApi

class ShopRepository constructor(private val shopService: ReportApi){

    /**
     * Each call asks the service again; nothing is cached per collectionId.
     */
    fun observeProducts(collectionId: String) =  shopService.observeProducts(collectionId)

}
