/*
 * Dagger module that builds two databases, LocalDatabase and NetworkCacheDatabase, once each and
 * exposes their DAOs as singletons. Each DAO provider asks Dagger for one database and returns
 * that database's accessor, so this split decides where each kind of data is stored. The ad, user,
 * item log, filter, hipster, shop product and tag DAOs come from NetworkCacheDatabase. The item,
 * dialog, log, search, ignore-user and share DAOs come from LocalDatabase.
 */
package app.di.provider

import android.content.Context
import app.dao.ItemDao
import app.dao2.IgnoreUserDao
import app.dao2.UserPrivateDao
import app.dao2.UserPublicDao
import app.data.ad.AdDao
import app.data.filter.FilterDao
import app.db.itemlog.ItemLogDao
import app.db.log.LogDao
import app.db.shopproducts.ShopProductDao
import app.db.tag.TagDao
import app.hipster3.HipsterDao
import app.search.SearchDao
import app.share.data.ShareDao
import com.ixrito.core.data.db.LocalDatabase
import com.ixrito.core.data.db.NetworkCacheDatabase
import dagger.Module
import dagger.Provides
import data.dialog.DialogDao
import javax.inject.Singleton

@Module
class DatabaseModule {
    /**
     * Singleton scope means create runs once per component, and every LocalDatabase DAO below
     * comes from that one instance.
     */
    @Provides
    @Singleton
    fun provideLocalDatabase(context: Context): LocalDatabase {
        return LocalDatabase.create(context)
    }

    /**
     * Same pattern as LocalDatabase: every NetworkCacheDatabase DAO shares this single instance.
     */
    @Provides
    @Singleton
    fun provideNetworkCacheDatabase(context: Context): NetworkCacheDatabase {
        return NetworkCacheDatabase.create(context)
    }

    /**
     * To move a DAO to the other database, change this parameter's type and the accessor call,
     * because Dagger picks the database by type.
     */
    @Provides
    @Singleton
    fun provideAdDao(db: NetworkCacheDatabase): AdDao {
        return db.adDao()
    }

    @Provides
    @Singleton
    fun provideUserPrivateDao(db: NetworkCacheDatabase): UserPrivateDao {
        return db.userPrivateDao()
    }

    @Provides
    @Singleton
    fun provideUserPublicDao(db: NetworkCacheDatabase): UserPublicDao {
        return db.userPublicDao()
    }

    @Provides
    @Singleton
    fun provideItemDao(db: LocalDatabase): ItemDao {
        return db.itemDao()
    }

    @Provides
    @Singleton
    fun provideDialogDao(db: LocalDatabase): DialogDao {
        return db.dialogDao()
    }

    @Provides
    @Singleton
    fun provideLogDao(db: LocalDatabase): LogDao {
        return db.logDao()
    }

    @Provides
    @Singleton
    fun provideItemLogDao(db: NetworkCacheDatabase): ItemLogDao {
        return db.itemLogDao()
    }

    @Provides
    @Singleton
    fun provideSearchDao(db: LocalDatabase): SearchDao {
        return db.searchDao()
    }


    @Provides
    @Singleton
    fun provideIgnoreUserDao(db: LocalDatabase): IgnoreUserDao {
        return db.ignoreUserDao()
    }

    @Provides
    @Singleton
    fun provideShareDao(db: LocalDatabase): ShareDao {
        return db.shareDao()
    }

    @Provides
    @Singleton
    fun provideFilterDao(db: NetworkCacheDatabase): FilterDao {
        return db.filterDao()
    }

    @Provides
    @Singleton
    fun provideHipsterDao(db: NetworkCacheDatabase): HipsterDao {
        return db.hipsterDao()
    }

    @Provides
    @Singleton
    fun provideShopProductDao(db: NetworkCacheDatabase): ShopProductDao {
        return db.shopProductDao()
    }

    @Provides
    @Singleton
    fun provideTagDao(db: NetworkCacheDatabase): TagDao {
        return db.tagDao()
    }

}
