/*
 * Room data access for the search table, each row holding an id, query text, thumbnail URL, a tag
 * flag and a creation time. Writes use three statement adapters built once in the constructor;
 * insert, delete and update each run one adapter call in a transaction through
 * CoroutinesRoom.execute, which takes the continuation. Reads map columns back to SearchItem the
 * same way in each query, turning the stored 0 or 1 into a boolean and a Long into a Date through
 * CommonConverters. findByQuery yields one item or null, while the two list queries return
 * LimitOffsetPagingSource instances ordered newest first.
 */
package app.search;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converters.CommonConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import search.SearchItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDaoImpl implements SearchDao {
  // One database shared by every adapter, transaction and cursor in this class.
  public final RoomDatabase __db;

  // Insert uses OR REPLACE, so saving an item whose _id already exists overwrites that row instead
  // of failing.
  public final EntityInsertionAdapter<SearchItem> __insertionAdapterOfSearchItem;

  // Deletes match on _id alone; the item's other fields play no part.
  public final EntityDeletionOrUpdateAdapter<SearchItem> __deletionAdapterOfSearchItem;

  // Binds six values: the five new column values, then the id again for the WHERE clause.
  public final EntityDeletionOrUpdateAdapter<SearchItem> __updateAdapterOfSearchItem;

  public SearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchItem = new EntityInsertionAdapter<SearchItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 5 follow the column list, matching the bind positions below.
        return "INSERT OR REPLACE INTO `search` (`_id`,`query`,`thumb`,`tag`,`created`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItem value) {
        // A null id binds NULL; getItemId is unboxed only when it has a value, so no
        // NullPointerException arises here.
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getItemId());
        }
        if (value.getQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuery());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbUrl());
        }
        // The boolean is stored as 1 or 0; reads treat any nonzero value as true, so a stored 2
        // would read back as true.
        final int _tmp = value.getFromTag() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Long _tmp_1;
        // The Date goes through CommonConverters; if that yields null, column 5 gets NULL rather
        // than a number.
        _tmp_1 = CommonConverters.INSTANCE.dateToLong(value.getCreationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
      }
    };
    this.__deletionAdapterOfSearchItem = new EntityDeletionOrUpdateAdapter<SearchItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItem value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getItemId());
        }
      }
    };
    this.__updateAdapterOfSearchItem = new EntityDeletionOrUpdateAdapter<SearchItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a uniqueness constraint on another
        // row, that row is removed instead of the update failing.
        return "UPDATE OR REPLACE `search` SET `_id` = ?,`query` = ?,`thumb` = ?,`tag` = ?,`created` = ? WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchItem value) {
        if (value.getItemId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getItemId());
        }
        if (value.getQuery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQuery());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getThumbUrl());
        }
        final int _tmp = value.getFromTag() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final Long _tmp_1;
        _tmp_1 = CommonConverters.INSTANCE.dateToLong(value.getCreationDate());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        // Position 6 repeats the id for WHERE; since the SET value is the same, the row keeps its
        // id.
        if (value.getItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getItemId());
        }
      }
    };
  }

  @Override
  public Object insert(final SearchItem item, Continuation<? super Unit> p1) {
    // true marks the work as transactional for CoroutinesRoom; the returned Object is the suspend
    // result, Unit on success.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSearchItem.insert(item);
          // Marked successful only after the insert returns; if it throws, endTransaction in
          // finally rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object delete(final SearchItem item, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected row count, dropped here, so deleting an id that is absent
          // is silently a no-op.
          __deletionAdapterOfSearchItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object update(final SearchItem item, Continuation<? super Unit> p1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // As with delete, an item whose id matches no row changes nothing and raises no error.
          __updateAdapterOfSearchItem.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, p1);
  }

  @Override
  public Object findByQuery(final String searchQuery,
      Continuation<? super SearchItem> p1) {
    // Exact match on the query text; with duplicate texts, LIMIT 1 returns just one of them.
    final String _sql = "SELECT * FROM search WHERE `query` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null searchQuery binds NULL, and `query` = NULL is never true in SQL, so the lookup then
    // finds nothing and returns null.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    // The signal lets cancelling the calling coroutine abort the query in progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a plain read, not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<SearchItem>() {
      @Override
      public SearchItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * fixes no column order, so each index is found by name; a missing column
          // throws IllegalArgumentException.
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
          final int _cursorIndexOfFromTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final SearchItem _result;
          // An empty result gives null rather than an exception, so callers treat null as not
          // found.
          if (_cursor.moveToFirst()) {
            final Integer _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            final String _tmpQuery;
            if (_cursor.isNull(_cursorIndexOfQuery)) {
              _tmpQuery = null;
            } else {
              _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final boolean _tmpFromTag;
            final int _tmp;
            // The tag is read without a NULL check; any nonzero value becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfFromTag);
            _tmpFromTag = _tmp != 0;
            final Date _tmpCreationDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreationDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfCreationDate);
            }
            // A NULL column reaches the converter as null, and the converter decides what Date, if
            // any, that becomes.
            _tmpCreationDate = CommonConverters.INSTANCE.longToDate(_tmp_1);
            _result = new SearchItem(_tmpItemId,_tmpQuery,_tmpThumbUrl,_tmpFromTag,_tmpCreationDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // In finally, so the cursor is closed and the pooled statement released on every
          // outcome: a row, no row or an exception.
          _cursor.close();
          _statement.release();
        }
      }
    }, p1);
  }

  @Override
  public PagingSource<Integer, SearchItem> getFilteredSearches(String query) {
    // The argument is bound unchanged, so the caller must include any % or _ wildcards: for
    // example "cat%" matches "cats" and, since SQLite LIKE ignores ASCII case, "Catalog", while
    // plain "cat" matches only text equal to it ignoring case.
    final String _sql = "SELECT * FROM search WHERE `query` LIKE ?  ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL; LIKE NULL matches nothing, so the source yields no rows.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Naming the search table lets the paging source invalidate when that table changes; it pages
    // by adding LIMIT and OFFSET to this statement.
    return new LimitOffsetPagingSource<SearchItem>(_statement, __db, "search") {
      @Override
      public List<SearchItem> convertRows(Cursor cursor) {
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
        final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(cursor, "query");
        final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
        final int _cursorIndexOfFromTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
        final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "created");
        // The list is presized to the cursor's row count, and each remaining row becomes one
        // SearchItem in cursor order.
        final List<SearchItem> _result = new ArrayList<SearchItem>(cursor.getCount());
        while (cursor.moveToNext()) {
          final SearchItem _item;
          final Integer _tmpItemId;
          if (cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
          }
          final String _tmpQuery;
          if (cursor.isNull(_cursorIndexOfQuery)) {
            _tmpQuery = null;
          } else {
            _tmpQuery = cursor.getString(_cursorIndexOfQuery);
          }
          final String _tmpThumbUrl;
          if (cursor.isNull(_cursorIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
          }
          final boolean _tmpFromTag;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfFromTag);
          _tmpFromTag = _tmp != 0;
          final Date _tmpCreationDate;
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfCreationDate);
          }
          _tmpCreationDate = CommonConverters.INSTANCE.longToDate(_tmp_1);
          _item = new SearchItem(_tmpItemId,_tmpQuery,_tmpThumbUrl,_tmpFromTag,_tmpCreationDate);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, SearchItem> getAllSearches() {
    // Each column is aliased in a fixed order, so convertRows can use constant indices instead of
    // looking names up.
    final String _sql = "SELECT `search`.`_id` AS `_id`, `search`.`query` AS `query`, `search`.`thumb` AS `thumb`, `search`.`tag` AS `tag`, `search`.`created` AS `created` FROM search ORDER BY created DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new LimitOffsetPagingSource<SearchItem>(_statement, __db, "search") {
      @Override
      public List<SearchItem> convertRows(Cursor cursor) {
        // Indices follow the SELECT list: _id 0, query 1, thumb 2, tag 3, created 4; reordering
        // that list means changing these too.
        final int _cursorIndexOfItemId = 0;
        final int _cursorIndexOfQuery = 1;
        final int _cursorIndexOfThumbUrl = 2;
        final int _cursorIndexOfFromTag = 3;
        final int _cursorIndexOfCreationDate = 4;
        final List<SearchItem> _result = new ArrayList<SearchItem>(cursor.getCount());
        while (cursor.moveToNext()) {
          final SearchItem _item;
          final Integer _tmpItemId;
          if (cursor.isNull(_cursorIndexOfItemId)) {
            _tmpItemId = null;
          } else {
            _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
          }
          final String _tmpQuery;
          if (cursor.isNull(_cursorIndexOfQuery)) {
            _tmpQuery = null;
          } else {
            _tmpQuery = cursor.getString(_cursorIndexOfQuery);
          }
          final String _tmpThumbUrl;
          if (cursor.isNull(_cursorIndexOfThumbUrl)) {
            _tmpThumbUrl = null;
          } else {
            _tmpThumbUrl = cursor.getString(_cursorIndexOfThumbUrl);
          }
          final boolean _tmpFromTag;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfFromTag);
          _tmpFromTag = _tmp != 0;
          final Date _tmpCreationDate;
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreationDate)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfCreationDate);
          }
          _tmpCreationDate = CommonConverters.INSTANCE.longToDate(_tmp_1);
          _item = new SearchItem(_tmpItemId,_tmpQuery,_tmpThumbUrl,_tmpFromTag,_tmpCreationDate);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Returns an empty list: this DAO declares no converter classes that must be supplied.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
