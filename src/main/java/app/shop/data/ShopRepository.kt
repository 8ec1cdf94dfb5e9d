/*
 * Wraps ShopProductDao and passes each call straight to the DAO with no added logic. Insert,
 * update, hide, trim, lookup and clear behaviour is therefore whatever the DAO defines.
 */
package app.shop.data

import app.db.shopproducts.ShopProductDao
import com.ixrito.app.net.data.container.ShopProduct
import java.util.Date

class ShopRepository(
    private val shopDao: ShopProductDao
) {

    suspend fun getLatestCreatedAt(): Date? {
        return shopDao.getLatestCreatedAt()
    }

    suspend fun insertProducts(products: List<ShopProduct>) {
        shopDao.insertAll(products)
    }

    suspend fun updateProducts(products: List<ShopProduct>) {
        shopDao.update(products)
    }

    suspend fun hideMissing(ids: List<Long>) {
        shopDao.hideMissing(ids)
    }

    suspend fun trimOldest(): Int {
        return shopDao.trimOldest()
    }

    suspend fun getByIds(ids: List<Long>): List<ShopProduct> {
        return shopDao.getByIds(ids)
    }

    /**
     * Not suspend: it returns the DAO's observeVisible result for this type unchanged, for callers
     * to observe.
     */
    fun observeProducts(type: Int) = shopDao.observeVisible(type)

    suspend fun countProducts(): Long {
        return shopDao.countProducts()
    }

    suspend fun clearShop() {
        shopDao.deleteAll()
    }
}
