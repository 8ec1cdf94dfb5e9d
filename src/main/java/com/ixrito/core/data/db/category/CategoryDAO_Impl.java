/*
 * Stores and reads Category rows in the SQLite table category through Room. Writes go through one
 * insert-or-replace adapter and two reusable delete statements, all built once in the constructor.
 * Reads come back as a suspending count, as flows that track changes, or as a paging source. Each
 * suspending method passes its work to CoroutinesRoom.execute, which resumes the given
 * continuation with the result, while the flows and the paging source re-run their query whenever
 * the category table changes. Both directions turn the 0/1 isFilter column into a boolean and the
 * origin text into a CategoryOrigin, using the two private converters at the end.
 */
package com.ixrito.core.data.db.category;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.app.net.data.container.Category;
import com.ixrito.app.net.data.container.CategoryOrigin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds one RoomDatabase and the write helpers built from it, so each write reuses a compiled
 * statement instead of preparing its SQL again.
 */
public final class CategoryDAO_Impl implements CategoryDAO {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<Category> insertionAdapter;

  /**
   * Handed out by acquire and taken back by release; clear binds a new origin on each use.
   */
  private final SharedSQLiteStatement deleteByOriginStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public CategoryDAO_Impl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Category>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means a row that clashes with an existing key or unique constraint overwrites
        // that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `category` (`id`,`rank`,`isFilter`,`name`,`desc`,`totalItems`,`origin`,`session`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Category entity) {
        // Bind indexes 1 to 8 follow the column list in the INSERT text, so a column added or
        // moved there must be moved here too.
        statement.bindLong(1, entity.getId());
        // rank, desc and session are nullable, so a null value is bound as SQL NULL, which the
        // readers below turn back into null.
        if (entity.getRank() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getRank());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = entity.isFilter() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindString(4, entity.getName());
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        statement.bindLong(6, entity.getTotalItems());
        // The enum is stored as its name, for example STREAM as "STREAM"; a constant the converter
        // does not list throws, which aborts the insert.
        statement.bindString(7, __CategoryOrigin_enumToString(entity.getOrigin()));
        if (entity.getSession() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getSession());
        }
      }
    };
    this.deleteByOriginStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `category` WHERE origin = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM `category`";
        return _query;
      }
    };
  }

  // This DAO needs no type converters.
  @NonNull
  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }

  @Override
  @Nullable
  public Object insertAll(@NonNull final List<Category> categories,
      @NonNull final Continuation<? super Unit> __continuation) {
    // The true flag marks this call as a write run in a transaction. The continuation is resumed
    // with Unit once the rows are committed.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // All rows of the list go into one transaction, so if binding any entity throws, none of
          // the rows are kept.
          insertionAdapter.insert(categories);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending the transaction without setTransactionSuccessful rolls it back, which is what
          // happens when insert throws.
          database.endTransaction();
        }
      }
    }, __continuation);
  }

  @Override
  @Nullable
  public Object insert(@NonNull final Category category,
      @NonNull final Continuation<? super Unit> __continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Same transaction pattern as insertAll, but for a single entity.
          insertionAdapter.insert(category);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, __continuation);
  }

  @Override
  @Nullable
  public Object clear(@NonNull final String origin,
      @NonNull final Continuation<? super Unit> __continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction and released in the
        // outer finally, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteByOriginStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, origin);
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // Runs before the release below, so the statement is not given back while its
            // transaction is still open.
            database.endTransaction();
          }
        } finally {
          deleteByOriginStatement.release(_stmt);
        }
      }
    }, __continuation);
  }

  @Override
  @Nullable
  public Object count(@NonNull final String origin,
      @NonNull final Continuation<? super Integer> arg1) {
    final String _sql = "SELECT COUNT(*) FROM `category` WHERE origin = ?";
    // Takes a pooled query with room for one argument; it must be released exactly once, which the
    // finally block inside call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, origin);
    // The signal lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) gives one row even when nothing matches, for example 0 for an origin with no
          // rows; the else branch covers a cursor that is still empty.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  @Nullable
  public Flow<Category> categoryAsync(final int id) {
    // Returns a flow that emits the category with this id, or null if it has none, and emits again
    // after every change to the category table.
    final String _sql = "SELECT * FROM `category` WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The category table name tells Room which invalidations re-run this callable; each run reads
    // the current state of the table.
    return CoroutinesRoom.createFlow(database, false, new String[]{"category"}, new Callable<Category>() {
      @Override
      @Nullable
      public Category call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // SELECT * returns columns in table order, so each index is looked up by name. A missing
          // column throws here instead of misreading another one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final Category _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final boolean _tmpIsFilter;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFilter);
            // Any non-zero value reads as true, so a stored 1 gives true and a stored 0 gives
            // false.
            _tmpIsFilter = _tmp != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            final CategoryOrigin _tmpOrigin;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
            // An origin string the converter does not know throws IllegalArgumentException, which
            // ends this emission with that error.
            _tmpOrigin = __CategoryOrigin_stringToEnum(_tmp_1);
            final Long _tmpSession;
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _tmpSession = null;
            } else {
              _tmpSession = _cursor.getLong(_cursorIndexOfSession);
            }
            _result = new Category(_tmpId,_tmpRank,_tmpIsFilter,_tmpName,_tmpDesc,_tmpTotalItems,_tmpOrigin,_tmpSession);
          } else {
            // No row for this id gives a null emission, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public Flow<List<Category>> observeCategories(@NonNull final String origin) {
    // Ascending rank order; in SQLite, rows with a NULL rank sort before all ranked rows.
    final String _sql = "SELECT * FROM `category` WHERE origin = ? ORDER BY `rank` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, origin);
    return CoroutinesRoom.createFlow(database, false, new String[]{"category"}, new Callable<List<Category>>() {
      @Override
      @NonNull
      public List<Category> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(_cursor, "isFilter");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          // The cursor count is used only to size the list up front; an origin with no rows gives
          // an empty list.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpRank;
            if (_cursor.isNull(_cursorIndexOfRank)) {
              _tmpRank = null;
            } else {
              _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            }
            final boolean _tmpIsFilter;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFilter);
            _tmpIsFilter = _tmp != 0;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            final CategoryOrigin _tmpOrigin;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOrigin);
            _tmpOrigin = __CategoryOrigin_stringToEnum(_tmp_1);
            final Long _tmpSession;
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _tmpSession = null;
            } else {
              _tmpSession = _cursor.getLong(_cursorIndexOfSession);
            }
            _item = new Category(_tmpId,_tmpRank,_tmpIsFilter,_tmpName,_tmpDesc,_tmpTotalItems,_tmpOrigin,_tmpSession);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every emission, so it is released only with the callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @NonNull
  public PagingSource<Integer, Category> getCategoriesPaged(@NonNull final String origin) {
    // Same query as observeCategories; the paging source adds LIMIT and OFFSET to it for each page
    // it loads.
    final String _sql = "SELECT * FROM `category` WHERE origin = ? ORDER BY `rank` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);

    int _argIndex = 1;
    _statement.bindString(_argIndex, origin);

    // The source watches the category table. After a change it is invalidated, and the pager has
    // to ask this method for a new one.
    return new LimitOffsetPagingSource<Category>(_statement, database, new String[]{"category"}) {

      @NonNull
      @Override
      protected List<Category> convertRows(@NonNull final Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
        final int _cursorIndexOfIsFilter = CursorUtil.getColumnIndexOrThrow(cursor, "isFilter");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
        final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(cursor, "totalItems");
        final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
        final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(cursor, "session");
        // Sized to the number of rows in this page, not the whole result.
        final List<Category> _result = new ArrayList<Category>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Category _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final Integer _tmpRank;
          if (cursor.isNull(_cursorIndexOfRank)) {
            _tmpRank = null;
          } else {
            _tmpRank = cursor.getInt(_cursorIndexOfRank);
          }
          final boolean _tmpIsFilter;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsFilter);
          _tmpIsFilter = _tmp != 0;
          final String _tmpName;
          _tmpName = cursor.getString(_cursorIndexOfName);
          final String _tmpDesc;
          if (cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = cursor.getString(_cursorIndexOfDesc);
          }
          final int _tmpTotalItems;
          _tmpTotalItems = cursor.getInt(_cursorIndexOfTotalItems);
          final CategoryOrigin _tmpOrigin;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfOrigin);
          _tmpOrigin = __CategoryOrigin_stringToEnum(_tmp_1);
          final Long _tmpSession;
          if (cursor.isNull(_cursorIndexOfSession)) {
            _tmpSession = null;
          } else {
            _tmpSession = cursor.getLong(_cursorIndexOfSession);
          }
          _item = new Category(_tmpId,_tmpRank,_tmpIsFilter,_tmpName,_tmpDesc,_tmpTotalItems,_tmpOrigin,_tmpSession);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Writes the enum's name as text; each constant must have a case here, or writing it throws.
   */
  private String __CategoryOrigin_enumToString(@NonNull final CategoryOrigin _value) {
    switch (_value) {
      case CAROUSEL: return "CAROUSEL";
      case STREAM: return "STREAM";
      // Reached only by a CategoryOrigin constant that has no case above.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The reverse of enumToString, and the match is case-sensitive, so "stream" throws instead of
   * mapping to STREAM.
   */
  private CategoryOrigin __CategoryOrigin_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "CAROUSEL": return CategoryOrigin.CAROUSEL;
      case "STREAM": return CategoryOrigin.STREAM;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

}
