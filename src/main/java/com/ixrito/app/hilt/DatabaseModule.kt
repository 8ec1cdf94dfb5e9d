/*
 * Exposes DAOs split across two databases: LocalDatabase backs the dialog, ignored-user, log,
 * search, share-history and state DAOs, while NetworkCacheDatabase backs the category, new-items,
 * shop, tag, user and ad DAOs. Each DAO provider takes its database as a parameter, so Dagger
 * resolves the matching getInstance binding first and then calls that DAO accessor. None of the
 * bindings is scoped, so every request repeats the getInstance call, and any sharing of a database
 * object is up to getInstance.
 */
package com.ixrito.app.hilt

import android.content.Context

import com.ixrito.core.data.db.LocalDatabase
import com.ixrito.core.data.db.NetworkCacheDatabase
import com.ixrito.core.data.db.ad.XAdDao
import com.ixrito.core.data.db.category.CategoryDAO
import com.ixrito.core.data.db.dialog.DialogDAO
import com.ixrito.core.data.db.log.LogDAO
import com.ixrito.core.data.db.newItems.NewItemsDAO
import com.ixrito.core.data.db.search.SearchDAO
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO
import com.ixrito.core.data.db.shop.dao.ShopDAO
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.tag.TagDAO
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.core.data.db.user.UserPrivateDAO
import com.ixrito.core.data.db.user.UserPublicDAO

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent so that repositories and helpers anywhere in the app graph can
 * receive these DAOs.
 */
@InstallIn(SingletonComponent::class)
@Module
class DatabaseModule {

    @Provides
    fun provideCategoryDao(db: NetworkCacheDatabase): CategoryDAO = db.categoryDao()

    /**
     * Although named provideDatabase, this returns the network-cache database, while the local one
     * is bound separately below. Dagger matches by return type rather than method name, so the
     * parameter type of each DAO provider decides which database it reads.
     */
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): NetworkCacheDatabase =
        NetworkCacheDatabase.getInstance(context)

    @Provides
    fun provideDialogDao(db: LocalDatabase): DialogDAO = db.dialogDao()

    @Provides
    fun provideIgnoreUserDao(db: LocalDatabase): IgnoreUserDAO = db.ignoreUserDao()

    @Provides
    fun provideLocalDatabase(@ApplicationContext context: Context): LocalDatabase =
        LocalDatabase.getInstance(context)

    @Provides
    fun provideLogDao(db: LocalDatabase): LogDAO = db.logDao()

    @Provides
    fun provideNewItemsDao(db: NetworkCacheDatabase): NewItemsDAO = db.newItemsDao()

    @Provides
    fun provideSearchDao(db: LocalDatabase): SearchDAO = db.searchDao()

    @Provides
    fun provideShareHistoryDao(db: LocalDatabase): ShareHistoryDAO = db.shareHistoryDao()

    @Provides
    fun provideShopDao(db: NetworkCacheDatabase): ShopDAO = db.shopDao()

    @Provides
    fun provideStateDao(db: LocalDatabase): StateDAO = db.stateDao()

    @Provides
    fun provideTagDao(db: NetworkCacheDatabase): TagDAO = db.tagDao()

    @Provides
    fun provideUserPrivateDao(db: NetworkCacheDatabase): UserPrivateDAO = db.userPrivateDao()

    @Provides
    fun provideUserPublicDao(db: NetworkCacheDatabase): UserPublicDAO = db.userPublicDao()

    @Provides
    fun provideXAdDao(db: NetworkCacheDatabase): XAdDao = db.xAdDao()
}
