package com.ixrito.core.data.db.shop.dao;

import androidx.room.Dao;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ShopDAO {
   Object insert(List products, Continuation continuation);

   Object updateAll(List products, Continuation continuation);

   Flow observeVisible(int maxImpressions);

   Object hideExcept(List keepIds, Continuation continuation);

   Object getLatestCreatedAt(Continuation continuation);

   Object trimToLimit(Continuation continuation);

   Object count(Continuation continuation);

   Object getByIds(List ids, Continuation continuation);
}
