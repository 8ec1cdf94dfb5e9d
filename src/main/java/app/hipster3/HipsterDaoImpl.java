/*
 * Room data access for the `hipster` table. Rows are written with insert-or-replace, deleted by
 * origin, and read back filtered by origin as a count, a paging source or a Flow ordered by rank.
 * HipsterOrigin and HipsterType columns are stored as their constant names through the four
 * converter methods near the end. Reads in both the paging source and the Flow map each row to a
 * Hipster through the same by-name column lookups. Suspending methods hand their work to
 * CoroutinesRoom.execute and return its result or the suspension marker.
 */
package app.hipster3;

import android.database.Cursor;
import android.os.CancellationSignal;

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

import com.ixrito.app.net.data.container.Hipster;
import com.ixrito.app.net.data.container.HipsterOrigin;
import com.ixrito.app.net.data.container.HipsterType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class HipsterDaoImpl implements HipsterDao {
  /**
   * Shared by every statement and query below, and used for transactions.
   */
  public final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every insertAll call.
   */
  public final EntityInsertionAdapter<Hipster> insertionAdapter;

  public final SharedSQLiteStatement deleteByOriginStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only prepares statement holders; no SQL runs until one of the DAO methods is called.
   */
  public HipsterDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Hipster>(database) {
      @Override
      public void bind(final SupportSQLiteStatement statement, final Hipster entity) {
        // Bind indexes 1 to 8 follow the column order in createQuery below; reordering one without
        // the other would write values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // A null origin is stored as SQL NULL; otherwise it is stored as its constant name, for
        // example HipsterOrigin.CAROUSEL becomes "CAROUSEL".
        if (entity.getOrigin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, __HipsterOrigin_enumToString(entity.getOrigin()));
        }
        statement.bindLong(3, entity.getRank());
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDesc());
        }
        // Primitive int values are bound as long and need no null check.
        statement.bindLong(6, entity.getTotalItems());
        if (entity.getUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getUrl());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          // The type is stored by name the same way, for example HipsterType.TAG becomes "TAG".
          statement.bindString(8, __HipsterType_enumToString(entity.getType()));
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means a row that breaks a uniqueness constraint replaces the existing row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `hipster` (`id`,`origin`,`rank`,`name`,`desc`,`totalItems`,`url`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    this.deleteByOriginStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // A SharedSQLiteStatement is compiled once and handed out through acquire and release, so
        // concurrent callers do not share a bound statement.
        final String _query = "DELETE FROM `hipster` WHERE origin = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `hipster`";
        return _query;
      }
    };
  }

  /**
   * Inserts the given {@link Hipster} items into the database.
   *
   * @param items The items.
   */
  @Override
  public Object insertAll(final List<Hipster> items, final Continuation<? super Unit> $completion) {
    // The Object return is the suspend-function result: either the finished value or the coroutine
    // suspension marker.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The explicit transaction makes the whole list atomic. If the third item throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the first two.
        database.beginTransaction();
        try {
          // An empty list writes nothing, and the transaction still commits.
          insertionAdapter.insert(items);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes all {@link Hipster} items for the given {@link HipsterOrigin}.
   */
  @Override
  public Object deleteByOrigin(final String origin, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is returned through release in the finally block, so it is released even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByOriginStatement.acquire();
        // Binding NULL makes the condition `origin = NULL`, which is never true in SQL, so a null
        // origin deletes no rows.
        if (origin == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, origin);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteByOriginStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Observes paged {@link Hipster} items for the given {@link HipsterOrigin}, sorted by rank.
   *
   * @param origin Filter by this origin
   * @return items, sorted by rank
   */
  @Override
  public PagingSource<Integer, Hipster> pagedByOrigin(final String origin) {
    // Same filter and ordering as observeByOrigin, but the results are served page by page.
    final String _sql = "SELECT * FROM `hipster` WHERE origin = ? ORDER BY `rank` ASC";
    // The second argument is the number of bind parameters, one here for origin.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (origin == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, origin);
    }
    // LimitOffsetPagingSource adds LIMIT and OFFSET to this query for each page and invalidates
    // itself when the "hipster" table changes.
    return new LimitOffsetPagingSource<Hipster>(_statement, database, "hipster") {
      @Override
      public List<Hipster> convertRows(final Cursor cursor) {
        // Columns are looked up by name once per page, so the column order of SELECT * does not
        // matter; a missing column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "origin");
        final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(cursor, "rank");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
        final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(cursor, "totalItems");
        final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        // The list is presized to the cursor's row count, which is at most one page.
        final List<Hipster> _result = new ArrayList<Hipster>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Hipster _item;
          final int _tmpId;
          _tmpId = cursor.getInt(_cursorIndexOfId);
          final HipsterOrigin _tmpOrigin;
          final String _tmp;
          // Origin is read without an isNull check; a NULL gives null from getString, and the
          // converter maps null to null.
          _tmp = cursor.getString(_cursorIndexOfOrigin);
          _tmpOrigin = __HipsterOrigin_stringToEnum(_tmp);
          final int _tmpRank;
          _tmpRank = cursor.getInt(_cursorIndexOfRank);
          final String _tmpName;
          // Nullable text columns are checked with isNull so that SQL NULL becomes a Java null.
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpDesc;
          if (cursor.isNull(_cursorIndexOfDesc)) {
            _tmpDesc = null;
          } else {
            _tmpDesc = cursor.getString(_cursorIndexOfDesc);
          }
          final int _tmpTotalItems;
          _tmpTotalItems = cursor.getInt(_cursorIndexOfTotalItems);
          final String _tmpUrl;
          if (cursor.isNull(_cursorIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = cursor.getString(_cursorIndexOfUrl);
          }
          final HipsterType _tmpType;
          final String _tmp_1;
          _tmp_1 = cursor.getString(_cursorIndexOfType);
          _tmpType = __HipsterType_stringToEnum(_tmp_1);
          // Arguments must stay in the order of the Hipster constructor: id, origin, rank, name,
          // desc, totalItems, url, type.
          _item = new Hipster(_tmpId,_tmpOrigin,_tmpRank,_tmpName,_tmpDesc,_tmpTotalItems,_tmpUrl,_tmpType);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Counts {@link Hipster} items for the given {@link HipsterOrigin}.
   */
  @Override
  public Object countByOrigin(final String origin,
      final Continuation<? super Integer> $completion) {
    // COUNT(*) always yields exactly one row, so a filter with no matches gives 0, not null.
    final String _sql = "SELECT COUNT(*) FROM `hipster` WHERE origin = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (origin == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, origin);
    }
    // Passed to execute so that cancelling the calling coroutine can cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a read-only count that runs outside a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // The null branch covers a cursor with no first row or a NULL in column 0; for example,
          // three STREAM rows give 3.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after one use, so each countByOrigin call acquires its own
          // statement.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Observes all {@link Hipster} items for the given {@link HipsterOrigin}, sorted by rank.
   */
  @Override
  public Flow<List<Hipster>> observeByOrigin(final String origin) {
    final String _sql = "SELECT * FROM `hipster` WHERE origin = ? ORDER BY `rank` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (origin == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, origin);
    }
    // createFlow reruns the Callable whenever the "hipster" table is invalidated and emits each
    // fresh list to collectors.
    return CoroutinesRoom.createFlow(database, false, new String[] {"hipster"}, new Callable<List<Hipster>>() {
      @Override
      public List<Hipster> call() throws Exception {
        // The cursor is closed after each run, but _statement stays bound and is reused for the
        // next rerun.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Hipster> _result = new ArrayList<Hipster>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Hipster _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final HipsterOrigin _tmpOrigin;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfOrigin);
            _tmpOrigin = __HipsterOrigin_stringToEnum(_tmp);
            final int _tmpRank;
            _tmpRank = _cursor.getInt(_cursorIndexOfRank);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final HipsterType _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __HipsterType_stringToEnum(_tmp_1);
            _item = new Hipster(_tmpId,_tmpOrigin,_tmpRank,_tmpName,_tmpDesc,_tmpTotalItems,_tmpUrl,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is finalized, because every rerun of the
      // Flow still needs it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Writes an enum as its constant name. A constant missing from the switch throws
   * IllegalArgumentException on insert.
   */
  public final String __HipsterOrigin_enumToString(final HipsterOrigin _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case STREAM: return "STREAM";
        case CAROUSEL: return "CAROUSEL";
        case DISCOVER: return "DISCOVER";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Matching is exact and case-sensitive: "CAROUSEL" maps to CAROUSEL, while "carousel" throws
   * IllegalArgumentException on read.
   */
  public final HipsterOrigin __HipsterOrigin_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "STREAM": return HipsterOrigin.STREAM;
        case "CAROUSEL": return HipsterOrigin.CAROUSEL;
        case "DISCOVER": return HipsterOrigin.DISCOVER;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Writes a type as its name; null passes through as null.
   */
  public final String __HipsterType_enumToString(final HipsterType _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case TAG: return "TAG";
        case FILTER: return "FILTER";
        default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  /**
   * Reads "TAG" or "FILTER" back into the enum; any other text stored in the column makes the read
   * throw.
   */
  public final HipsterType __HipsterType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "TAG": return HipsterType.TAG;
        case "FILTER": return HipsterType.FILTER;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * No external type converters are needed, because the enum columns are handled by the methods
   * above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
