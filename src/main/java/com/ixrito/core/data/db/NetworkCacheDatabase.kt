/*
 * Defines a second Room database, at version 16, that caches nine entity types from the network
 * layer, with one shared instance handed out by getInstance. It registers no migrations, so any
 * version change makes Room drop and recreate every table, which empties the cache on upgrade. Its
 * DAOs come from Room's generated subclass and use the shared instance's connection.
 */
package com.ixrito.core.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixrito.app.net.data.container.Category
import com.ixrito.core.data.db.ad.XAdDao
import com.ixrito.core.data.db.category.CategoryDAO
import com.ixrito.core.data.db.converter.DateConverter
import com.ixrito.core.data.db.newItems.NewItemsDAO
import com.ixrito.core.data.db.shop.dao.ShopDAO
import com.ixrito.core.data.db.tag.TagDAO
import com.ixrito.core.data.db.user.UserPrivateDAO
import com.ixrito.core.data.db.user.UserPublicDAO
import com.ixrito.core.data.network.user.model.UserPrivate
import com.ixrito.core.data.network.user.model.UserPublic
import com.ixrito.app.net.data.container.Filter
import com.ixrito.app.net.data.container.Hipster
import com.ixrito.app.net.data.container.ShopProduct
import com.ixrito.app.net.data.container.Tag
import com.ixrito.app.net.data.container.XAd
import com.ixrito.core.data.db.newItems.model.NewItemLog
import logging.Logger2

@Database(
    entities = [
        Hipster::class,
        Category::class,
        NewItemLog::class,
        Tag::class,
        Filter::class,
        UserPrivate::class,
        UserPublic::class,
        ShopProduct::class,
        XAd::class
    ],
    version = 16
)
@TypeConverters(DateConverter::class)
abstract class NetworkCacheDatabase : RoomDatabase() {

    abstract fun categoryDao(): CategoryDAO
    abstract fun newItemsDao(): NewItemsDAO
    abstract fun shopDao(): ShopDAO
    abstract fun tagDao(): TagDAO
    abstract fun userPrivateDao(): UserPrivateDAO
    abstract fun userPublicDao(): UserPublicDAO
    abstract fun xAdDao(): XAdDao

    companion object Factory {

        /**
         * Volatile makes the instance assigned inside the lock visible to threads reading it on
         * the unlocked path.
         */
        @Volatile
        private var instance: NetworkCacheDatabase? = null

        /**
         * One cache database per process: every caller shares the instance built on the first call.
         */
        fun getInstance(context: Context): NetworkCacheDatabase =
            instance ?: synchronized(this) {
                // This check runs again under the lock, so two threads racing past the first null
                // check cannot both build a database.
                instance ?: createDatabase(context).also { instance = it }
            }

        /**
         * This function is public, so a direct call bypasses the shared instance and opens another
         * one on network.cache.db.
         */
        fun createDatabase(context: Context): NetworkCacheDatabase {
            val startTime = System.currentTimeMillis()

            // With no migrations added, the destructive fallback handles every version change. The
            // application context avoids holding an Activity.
            val newDb = Room.databaseBuilder(
                context = context.applicationContext,
                klass = NetworkCacheDatabase::class.java,
                name = "network.cache.db"
            )
                .fallbackToDestructiveMigration()
                .addCallback(object : RoomDatabase.Callback() {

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

            // build() does not open the file, so this time excludes opening, table creation and
            // the callbacks.
            val initTime = System.currentTimeMillis().minus(startTime)
            Logger2.log("launched init network cache database in $initTime ms (" + Thread.currentThread().name + ")")

            return newDb
        }
    }
}
