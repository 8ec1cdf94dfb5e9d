package com.ixrito.core.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import tagdao.TagDao
import app.dao2.UserPrivateDao
import app.dao2.UserPublicDao
import app.data.ad.AdDao
import app.data.converters.CommonConverters
import app.data.filter.FilterDao
import app.db.itemlog.ItemLogDao
import app.db.shopproducts.ShopProductDao
import app.hipster3.HipsterDao
import app.model.UserPrivate
import app.model.UserPublic
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.data.container.XAd
import data.db.newitemlog.NewItemLog
import logging.Logger2

/**
 * No migrations are registered, so every version change drops and recreates all of these tables.
 * Anything stored here is lost on each version bump.
 */
@Database(
    entities = [
        Hipster::class,
        NewItemLog::class,
        Tag::class,
        Filter::class,
        UserPrivate::class,
        UserPublic::class,
        ShopProduct::class,
        XAd::class
    ],
    version = 15
)
@TypeConverters(CommonConverters::class)
abstract class NetworkCacheDatabase : RoomDatabase() {

    abstract val filterDao: FilterDao
    abstract val hipsterDao: HipsterDao
    abstract val itemLogDao: ItemLogDao
    abstract val shopProductDao: ShopProductDao
    abstract val tagDao: TagDao
    abstract val userPrivateDao: UserPrivateDao
    abstract val userPublicDao: UserPublicDao
    abstract val adDao: AdDao

    companion object Factory {

        fun createDatabase(context: Context): NetworkCacheDatabase {
            val startTime = System.currentTimeMillis()

            // This is a separate file from local.db, so wiping this cache leaves LocalDatabase's
            // data untouched. build() does not open the file, so the logged time excludes any
            // table recreation.
            val newDb = Room.databaseBuilder(
                context = context.applicationContext,
                klass = NetworkCacheDatabase::class.java,
                name = "network.cache.db"
            )
                .fallbackToDestructiveMigration()
                .addCallback(object : RoomDatabase.Callback() {

                    // Runs on a fresh file only.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        Logger2.log("NetworkCacheDatabase onCreate")
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        Logger2.log("NetworkCacheDatabase onOpen ${db.path}")
                    }
                })
                .build()

            val initTime = System.currentTimeMillis().minus(startTime)
            Logger2.log("launched init network cache database in $initTime ms (" + Thread.currentThread().name + ")")

            return newDb
        }
    }
}
