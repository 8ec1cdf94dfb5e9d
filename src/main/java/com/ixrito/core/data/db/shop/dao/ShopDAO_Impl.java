/*
 * Stores cached shop products in the shop_products table through Room and reads them back as
 * ShopProduct values. Writes (insert, updateAll, hideExcept, trimToLimit) run through
 * CoroutinesRoom inside explicit transactions. Reads either run once with a cancellation signal
 * or, in observeVisible, become a Flow that re-queries whenever shop_products changes. Every
 * row-to-object path converts created_at through DateConverter and throws when that date comes
 * back null. The trim statement is prepared once and shared, so each use acquires it and releases
 * it afterwards.
 */
package com.ixrito.core.data.db.shop.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.app.net.data.container.ShopProduct;
import com.ixrito.core.data.db.converter.DateConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ShopDAO_Impl implements ShopDAO {
   private final RoomDatabase __db;
   /**
    * Insert-or-replace adapter. A product that conflicts on a key of shop_products replaces the
    * stored row, including impression_counter and hidden, which take whatever values the new
    * object carries.
    */
   private final EntityInsertionAdapter __insertionAdapterOfShopProduct;
   /**
    * Update adapter keyed on id. OR IGNORE means a constraint conflict skips that row instead of
    * aborting the batch.
    */
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfShopProduct;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
   /**
    * Shared statement reused across calls. Each use must acquire it and release it in finally so
    * the next call can reuse it.
    */
   private final SharedSQLiteStatement __preparedStmtOfTrimToLimit;

   public ShopDAO_Impl(RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__insertionAdapterOfShopProduct = new EntityInsertionAdapter<ShopProduct>(__db) {
         @Override
         protected String createQuery() {
            return "INSERT OR REPLACE INTO `shop_products` (`id`,`url`,`title`,`body`,`image`,`created_at`,`impression_counter`,`hidden`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, ShopProduct value) {
            // Index order follows the column list: id, url, title, body, image, created_at,
            // impression_counter, hidden.
            statement.bindLong(1, value.getId());
            statement.bindString(2, value.getUrl());
            statement.bindString(3, value.getTitle());
            statement.bindString(4, value.getBody());
            statement.bindString(5, value.getImage());
            Long createdAt = DateConverter.INSTANCE.dateToLong(value.getCreatedAt());
            // A null converted date is bound as SQL NULL. Every read path that builds ShopProduct
            // later throws on such a row.
            if (createdAt == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, createdAt);
            }

            // Both int fields widen to the long that bindLong takes.
            statement.bindLong(7, (long)value.getImpressions());
            statement.bindLong(8, (long)value.getHidden());
         }
      };
      this.__updateAdapterOfShopProduct = new EntityDeletionOrUpdateAdapter<ShopProduct>(__db) {
         @Override
         protected String createQuery() {
            return "UPDATE OR IGNORE `shop_products` SET `id` = ?,`url` = ?,`title` = ?,`body` = ?,`image` = ?,`created_at` = ?,`impression_counter` = ?,`hidden` = ? WHERE `id` = ?";
         }

         @Override
         protected void bind(SupportSQLiteStatement statement, ShopProduct value) {
            statement.bindLong(1, value.getId());
            statement.bindString(2, value.getUrl());
            statement.bindString(3, value.getTitle());
            statement.bindString(4, value.getBody());
            statement.bindString(5, value.getImage());
            Long createdAt = DateConverter.INSTANCE.dateToLong(value.getCreatedAt());
            if (createdAt == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, createdAt);
            }

            statement.bindLong(7, (long)value.getImpressions());
            statement.bindLong(8, (long)value.getHidden());
            // Index 9 feeds the WHERE clause, so the row is located by the product's own id. A
            // product whose id has no stored row changes nothing.
            statement.bindLong(9, value.getId());
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `shop_products`";
         }
      };
      // Returns the deleted-row count. With 100 rows, the 25 oldest by created_at go and 25 is
      // reported; with 75 or fewer rows, 0 is reported. SQLite sorts NULL below every value, so
      // rows with no created_at are the first to fall outside the kept set.
      this.__preparedStmtOfTrimToLimit = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Afterwards at most 75 rows remain. They are the 75 newest by created_at, and every
            // older row is deleted.
            return "DELETE FROM `shop_products` WHERE id NOT IN (SELECT id FROM `shop_products` ORDER BY created_at DESC LIMIT 75)";
         }
      };
   }

   // Type converter classes this DAO depends on; there are none.
   public static List getTypeConverters() {
      return Collections.emptyList();
   }

   @Override
   public Object insert(List products, Continuation continuation) {
      // The whole list is inserted in one transaction, so a failure part way leaves none of it
      // stored.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            ShopDAO_Impl.this.__db.beginTransaction();

            try {
               // Each element runs through the same prepared insert. An empty list executes
               // nothing and still commits.
               ShopDAO_Impl.this.__insertionAdapterOfShopProduct.insert(products);
               ShopDAO_Impl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ShopDAO_Impl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object updateAll(List products, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            ShopDAO_Impl.this.__db.beginTransaction();

            try {
               // handleMultiple returns the total number of rows changed, which is dropped here,
               // so callers learn nothing about products that had no matching id.
               ShopDAO_Impl.this.__updateAdapterOfShopProduct.handleMultiple(products);
               ShopDAO_Impl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ShopDAO_Impl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Flow observeVisible(int maxImpressions) {
      // One bound argument. Only visible rows (hidden = 0) with impression_counter strictly below
      // the cap are returned, highest counters first, at most 25. With maxImpressions 3, rows at
      // 0, 1 and 2 qualify and those at 2 come first; a row at 3 is excluded.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `shop_products` WHERE hidden = 0 AND impression_counter < ? ORDER BY impression_counter DESC LIMIT 25", 1);
      _statement.bindLong(1, (long)maxImpressions);
      // No transaction wraps the read. The Flow emits on collection and again each time a write
      // invalidates shop_products.
      return CoroutinesRoom.createFlow(this.__db, false, new String[]{"shop_products"}, new Callable<List<ShopProduct>>() {
         @Override
         public List<ShopProduct> call() {
            Cursor _cursor = DBUtil.query(ShopDAO_Impl.this.__db, _statement, false, null);

            List<ShopProduct> _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
               int _cursorIndexOfImpressions = CursorUtil.getColumnIndexOrThrow(_cursor, "impression_counter");
               int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
               // Presizes the list to the row count, which the LIMIT caps at 25.
               _result = new ArrayList<>(_cursor.getCount());

               // Starting before the first row, moveToNext visits every row. An empty result
               // yields an empty list, never null.
               while(_cursor.moveToNext()) {
                  long id = _cursor.getLong(_cursorIndexOfId);
                  String url = _cursor.getString(_cursorIndexOfUrl);
                  String title = _cursor.getString(_cursorIndexOfTitle);
                  String body = _cursor.getString(_cursorIndexOfBody);
                  String image = _cursor.getString(_cursorIndexOfImage);
                  Long createdAtValue;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     createdAtValue = null;
                  } else {
                     createdAtValue = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  Date createdAt = DateConverter.INSTANCE.longToDate(createdAtValue);
                  // A NULL created_at, or one the converter cannot map, aborts the whole emission
                  // rather than skipping the row.
                  if (createdAt == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  int impressions = _cursor.getInt(_cursorIndexOfImpressions);
                  int hidden = _cursor.getInt(_cursorIndexOfHidden);
                  _result.add(new ShopProduct(id, url, title, body, image, createdAt, impressions, hidden));
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }

         @Override
         protected void finalize() {
            // The query is re-run on every emission, so it is released only when the callable is
            // garbage-collected.
            _statement.release();
         }
      });
   }

   @Override
   public Object hideExcept(List keepIds, Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The SQL is built per call because the placeholder count equals keepIds.size(). With
            // keepIds [4, 9] the statement ends in NOT IN (?,?), and every other row gets
            // hidden=1. Kept rows are left unchanged; nothing here sets hidden back to 0.
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            _stringBuilder.append("UPDATE shop_products SET hidden=1 WHERE id NOT IN (");
            // An empty keepIds gives NOT IN (), which SQLite treats as true for every row, so
            // every product is hidden.
            StringUtil.appendPlaceholders(_stringBuilder, keepIds.size());
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            SupportSQLiteStatement _stmt = ShopDAO_Impl.this.__db.compileStatement(_sql);
            int _argIndex = 1;

            // Ids are bound in list order starting at index 1, matching the placeholders just
            // appended.
            for (Long id : (List<Long>) keepIds) {
               _stmt.bindLong(_argIndex, id);
               ++_argIndex;
            }

            // Binding happens before the transaction opens, and only the update runs inside it.
            // endTransaction in finally rolls back if the update throws.
            ShopDAO_Impl.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               ShopDAO_Impl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ShopDAO_Impl.this.__db.endTransaction();
            }
         }
      }, continuation);
   }

   @Override
   public Object getLatestCreatedAt(Continuation continuation) {
      // Sorting created_at DESC puts the newest dated row first. NULLs sort last, so one is
      // returned only when every row is NULL.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT created_at FROM `shop_products` ORDER BY created_at DESC LIMIT 1", 0);
      // The signal lets Room cancel the running query if the calling coroutine is cancelled.
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Date>() {
         @Override
         public Date call() {
            // Stays null when the table is empty. Unlike the row mappers, this path returns
            // whatever the converter gives back, with no null check.
            Date latest = null;
            Cursor _cursor = DBUtil.query(ShopDAO_Impl.this.__db, _statement, false, null);

            try {
               if (_cursor.moveToFirst()) {
                  Long createdAtValue;
                  if (_cursor.isNull(0)) {
                     createdAtValue = null;
                  } else {
                     createdAtValue = _cursor.getLong(0);
                  }

                  latest = DateConverter.INSTANCE.longToDate(createdAtValue);
               }
            } finally {
               _cursor.close();
               // This one-shot query is released right after use, unlike the Flow query, which
               // must outlive each run.
               _statement.release();
            }

            return latest;
         }
      }, continuation);
   }

   @Override
   public Object trimToLimit(Continuation continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Integer>() {
         @Override
         public Integer call() {
            // Acquired outside the transaction and released in the outer finally, so the shared
            // statement is returned even if the delete or commit throws.
            SupportSQLiteStatement _stmt = ShopDAO_Impl.this.__preparedStmtOfTrimToLimit.acquire();

            Integer _rows;
            try {
               ShopDAO_Impl.this.__db.beginTransaction();

               try {
                  // executeUpdateDelete gives the number of rows deleted, which becomes the
                  // Integer result.
                  _rows = _stmt.executeUpdateDelete();
                  ShopDAO_Impl.this.__db.setTransactionSuccessful();
               } finally {
                  ShopDAO_Impl.this.__db.endTransaction();
               }
            } finally {
               ShopDAO_Impl.this.__preparedStmtOfTrimToLimit.release(_stmt);
            }

            return _rows;
         }
      }, continuation);
   }

   @Override
   public Object count(Continuation continuation) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `shop_products`", 0);
      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor _cursor = DBUtil.query(ShopDAO_Impl.this.__db, _statement, false, null);

            Long _count;
            try {
               // COUNT(*) always yields one row; the 0L fallback only covers a cursor that has
               // none.
               _count = _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
            } finally {
               _cursor.close();
               _statement.release();
            }

            return _count;
         }
      }, continuation);
   }

   @Override
   public Object getByIds(List ids, Continuation continuation) {
      // Unlike the other reads, the SQL and its bindings are built on the caller's thread before
      // execution. The placeholder count matches ids.size(), and each id is bound from index 1 in
      // list order.
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      _stringBuilder.append("SELECT * FROM shop_products WHERE id IN (");
      int _argCount = ids.size();
      StringUtil.appendPlaceholders(_stringBuilder, _argCount);
      _stringBuilder.append(")");
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _argCount);
      int _argIndex = 1;

      for (Long item : (List<Long>) ids) {
         _statement.bindLong(_argIndex, item);
         ++_argIndex;
      }

      CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
      // Rows come back in SQLite's order, not the order of ids. Ids with no row are absent, a
      // repeated id still matches its row once, and an empty ids gives IN (), which returns an
      // empty list.
      return CoroutinesRoom.execute(this.__db, false, _cancellationSignal, new Callable<List<ShopProduct>>() {
         @Override
         public List<ShopProduct> call() {
            Cursor _cursor = DBUtil.query(ShopDAO_Impl.this.__db, _statement, false, null);

            List<ShopProduct> _result;
            try {
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
               int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
               int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
               int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
               int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
               int _cursorIndexOfImpressions = CursorUtil.getColumnIndexOrThrow(_cursor, "impression_counter");
               int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
               _result = new ArrayList<>(_cursor.getCount());

               while(_cursor.moveToNext()) {
                  long id = _cursor.getLong(_cursorIndexOfId);
                  String url = _cursor.getString(_cursorIndexOfUrl);
                  String title = _cursor.getString(_cursorIndexOfTitle);
                  String body = _cursor.getString(_cursorIndexOfBody);
                  String image = _cursor.getString(_cursorIndexOfImage);
                  Long createdAtValue;
                  if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                     createdAtValue = null;
                  } else {
                     createdAtValue = _cursor.getLong(_cursorIndexOfCreatedAt);
                  }

                  Date createdAt = DateConverter.INSTANCE.longToDate(createdAtValue);
                  // Uses the same null-date rule as observeVisible: one bad row fails the whole
                  // lookup.
                  if (createdAt == null) {
                     throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }

                  int impressions = _cursor.getInt(_cursorIndexOfImpressions);
                  int hidden = _cursor.getInt(_cursorIndexOfHidden);
                  _result.add(new ShopProduct(id, url, title, body, image, createdAt, impressions, hidden));
               }
            } finally {
               _cursor.close();
               // Released here because this query runs only once.
               _statement.release();
            }

            return _result;
         }
      }, continuation);
   }
}
