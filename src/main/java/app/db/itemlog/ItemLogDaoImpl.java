/*
 * Room data access for the new_item_log table, which stores a timestamp per source type, with the
 * type saved as its enum name. Writes go through an insert-or-replace adapter inside a suspend
 * transaction. Reads either run once on a coroutine or return LiveData that re-runs the same query
 * whenever the table changes. Both read paths map at most the first matching row and yield null
 * when none matches. All type values pass through the two conversion methods at the end.
 */
package app.db.itemlog;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import coroutines.Continuation;

import com.ixrito.app.net.source.BaseDataSource.SourceConfig;

import data.db.newitemlog.NewItemLog;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import lang.Unit;

public final class ItemLogDaoImpl implements ItemLogDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<NewItemLog> __insertionAdapterOfNewItemLog;

  public ItemLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Built once and reused for every write. It holds the insert statement and binds each
    // NewItemLog into it.
    this.__insertionAdapterOfNewItemLog = new EntityInsertionAdapter<NewItemLog>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key is overwritten instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `new_item_log` (`type`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewItemLog value) {
        // A null type is stored as SQL NULL instead of being passed to the converter. The
        // timestamp is a primitive and is always bound.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          final String _tmp = __SourceConfig_TYPE_enumToDatabase(value.getType());
          stmt.bindString(1, _tmp);
        }
        stmt.bindLong(2, value.getTimestamp());
      }
    };
  }

  @Override
  public Object updateNewItemLog(final NewItemLog value,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the block in Room's transaction context. endTransaction in finally rolls
    // back unless setTransactionSuccessful was reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewItemLog.insert(value);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<NewItemLog> observeByType(final SourceConfig.TYPE type) {
    final String _sql = "SELECT * FROM `new_item_log` WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A NULL argument makes the clause read type = NULL, which SQL never treats as true, so it
    // matches no rows. For TYPE.SEARCH, the bound argument is the string SEARCH.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __SourceConfig_TYPE_enumToDatabase(type);
      _statement.bindString(_argIndex, _tmp);
    }
    // The query re-runs on each invalidation of new_item_log. The single acquired statement is
    // therefore reused, and it is released only in finalize rather than after each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"new_item_log"}, false, new Callable<NewItemLog>() {
      @Override
      public NewItemLog call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final NewItemLog _result;
          // Only the first row is read, so extra rows with the same type are ignored. An empty
          // result gives null.
          if(_cursor.moveToFirst()) {
            final SourceConfig.TYPE _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            // A stored string outside the known names makes the converter throw, which fails this
            // query.
            _tmpType = __SourceConfig_TYPE_stringToEnum(_tmp_1);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new NewItemLog(_tmpType,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByType(final SourceConfig.TYPE type,
      final Continuation<? super NewItemLog> continuation) {
    final String _sql = "SELECT * FROM `new_item_log` WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      final String _tmp = __SourceConfig_TYPE_enumToDatabase(type);
      _statement.bindString(_argIndex, _tmp);
    }
    // Lets cancelling the calling coroutine abort the running query. The false flag below opens no
    // transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewItemLog>() {
      @Override
      public NewItemLog call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final NewItemLog _result;
          if(_cursor.moveToFirst()) {
            final SourceConfig.TYPE _tmpType;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfType);
            _tmpType = __SourceConfig_TYPE_stringToEnum(_tmp_1);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result = new NewItemLog(_tmpType,_tmpTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike observeByType, because this statement is
          // never re-queried.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Maps each constant to its exact name, so TYPE.RATING becomes RATING. Null passes through as
   * null, and a constant missing from the switch throws IllegalArgumentException.
   */
  public final String __SourceConfig_TYPE_enumToDatabase(SourceConfig.TYPE _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case IDLE: return "IDLE";
      case FEATURED: return "FEATURED";
      case NEW: return "NEW";
      case POPULAR: return "POPULAR";
      case SEARCH: return "SEARCH";
      case PROFILE: return "PROFILE";
      case UPLOADS: return "UPLOADS";
      case BOOKMARKS: return "BOOKMARKS";
      case TAG: return "TAG";
      case FILTER: return "FILTER";
      case COMMENT: return "COMMENT";
      case REVIEW: return "REVIEW";
      case TRENDING: return "TRENDING";
      case RATING: return "RATING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of the method above. Matching is exact and case-sensitive, so lowercase search throws
   * instead of mapping to SEARCH.
   */
  public final SourceConfig.TYPE __SourceConfig_TYPE_stringToEnum(String _value) {
    if (_value == null) {
      return null;
    } else {
      switch (_value) {
        case "IDLE": return SourceConfig.TYPE.IDLE;
        case "FEATURED": return SourceConfig.TYPE.FEATURED;
        case "NEW": return SourceConfig.TYPE.NEW;
        case "POPULAR": return SourceConfig.TYPE.POPULAR;
        case "SEARCH": return SourceConfig.TYPE.SEARCH;
        case "PROFILE": return SourceConfig.TYPE.PROFILE;
        case "UPLOADS": return SourceConfig.TYPE.UPLOADS;
        case "BOOKMARKS": return SourceConfig.TYPE.BOOKMARKS;
        case "TAG": return SourceConfig.TYPE.TAG;
        case "FILTER": return SourceConfig.TYPE.FILTER;
        case "COMMENT": return SourceConfig.TYPE.COMMENT;
        case "REVIEW": return SourceConfig.TYPE.REVIEW;
        case "TRENDING": return SourceConfig.TYPE.TRENDING;
        case "RATING": return SourceConfig.TYPE.RATING;
        default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  /**
   * Empty because the enum conversion is done by the methods above rather than by converter
   * classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
