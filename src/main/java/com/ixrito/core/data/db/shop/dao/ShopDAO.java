/*
 * Declares the data-access contract for cached shop products. It covers suspending writes, hiding,
 * trimming, counting and id lookups, plus a Flow of products still eligible under an impression
 * cap.
 */
package com.ixrito.core.data.db.shop.dao;

import androidx.room.Dao;

import com.ixrito.app.net.data.container.ShopProduct;

import java.util.Date;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ShopDAO {
   Object insert(List<ShopProduct> products, Continuation<? super Unit> continuation);

   Object updateAll(List<ShopProduct> products, Continuation<? super Unit> continuation);

   Flow<List<ShopProduct>> observeVisible(int maxImpressions);

   Object hideExcept(List<Long> keepIds, Continuation<? super Unit> continuation);

   Object getLatestCreatedAt(Continuation<? super Date> continuation);

   /**
    * Resumes with the number of rows the trim removed.
    */
   Object trimToLimit(Continuation<? super Integer> continuation);

   Object count(Continuation<? super Long> continuation);

   Object getByIds(List<Long> ids, Continuation<? super List<ShopProduct>> continuation);
}
