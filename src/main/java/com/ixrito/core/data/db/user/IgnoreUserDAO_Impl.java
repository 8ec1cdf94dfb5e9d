/*
 * Keeps the `ignore` table of ignored users, each a userId and a name, through Room. Insert and
 * delete run as suspending transactions via CoroutinesRoom.execute, using adapters built once in
 * the constructor. Reads come three ways: a LiveData list and a PagingSource, which both watch the
 * `ignore` table and re-query when it changes, and a one-shot suspending count for a single
 * userId. The two list readers share one SELECT and map columns by fixed position, so their
 * indexes must stay in step with the query text.
 */
package com.ixrito.core.data.db.user;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.core.data.db.user.model.IgnoreUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IgnoreUserDAO_Impl implements IgnoreUserDAO {
  private final RoomDatabase database;

  private final EntityInsertionAdapter __insertionAdapterOfIgnoreUser;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfIgnoreUser;

  public IgnoreUserDAO_Impl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfIgnoreUser = new EntityInsertionAdapter<IgnoreUser>(database) {
      @Override
      protected String createQuery() {
        // A row that clashes on the table's key overwrites the stored row rather than failing.
        return "INSERT OR REPLACE INTO `ignore` (`userId`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IgnoreUser entity) {
        stmt.bindLong(1, entity.getUserId());
        // Name is bound with no null check, so a non-null name is required.
        stmt.bindString(2, entity.getName());
      }
    };
    this.__deletionAdapterOfIgnoreUser = new EntityDeletionOrUpdateAdapter<IgnoreUser>(database) {
      @Override
      protected String createQuery() {
        // Only userId selects the row; the name on the passed object plays no part.
        return "DELETE FROM `ignore` WHERE `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, IgnoreUser entity) {
        stmt.bindLong(1, entity.getUserId());
      }
    };
  }

  @Override
  public Object insert(final IgnoreUser ignoreUser, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          __insertionAdapterOfIgnoreUser.insert(ignoreUser);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<IgnoreUser>> getIgnoredUsersLive() {
    final String _sql = "SELECT `ignore`.`userId` AS `userId`, `ignore`.`name` AS `name` FROM `ignore`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing the `ignore` table registers this query with the invalidation tracker, so any write
    // to that table re-runs the callable and the LiveData receives a fresh list. The false flag
    // means the read is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"ignore"}, false, new Callable<List<IgnoreUser>>() {
      @Override
      public List<IgnoreUser> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Fixed indexes 0 and 1 hold because the SELECT names userId and then name explicitly;
          // reordering the SELECT means changing these too.
          final int _cursorIndexOfUserId = 0;
          final int _cursorIndexOfName = 1;
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<IgnoreUser> _result = new ArrayList<IgnoreUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IgnoreUser _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new IgnoreUser(_tmpUserId,_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public PagingSource<Integer, IgnoreUser> getIgnoredUsersPaged() {
    final String _sql = "SELECT `ignore`.`userId` AS `userId`, `ignore`.`name` AS `name` FROM `ignore`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // LimitOffsetPagingSource adds LIMIT and OFFSET to the statement for each page and invalidates
    // itself when `ignore` changes. convertRows maps only the rows of the page cursor it receives.
    return new LimitOffsetPagingSource<IgnoreUser>(_statement, database, "ignore") {
      @Override
      protected List<IgnoreUser> convertRows(Cursor cursor) {
        final int _cursorIndexOfUserId = 0;
        final int _cursorIndexOfName = 1;
        final List<IgnoreUser> _result = new ArrayList<IgnoreUser>(cursor.getCount());
        while(cursor.moveToNext()) {
          final IgnoreUser _item;
          final int _tmpUserId;
          _tmpUserId = cursor.getInt(_cursorIndexOfUserId);
          final String _tmpName;
          _tmpName = cursor.getString(_cursorIndexOfName);
          _item = new IgnoreUser(_tmpUserId,_tmpName);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public Object delete(final IgnoreUser ignoreUser, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // handle runs the DELETE bound to this user's userId; a userId that is not stored
          // changes no row.
          __deletionAdapterOfIgnoreUser.handle(ignoreUser);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object countByUserId(int userId, Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM `ignore` WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The cancellation signal ties the running query to the coroutine, so cancelling the caller
    // can abort the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag makes this a plain read with no transaction around it.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) returns one row. With user 42 stored once the result is 1, and for an id that
          // is not stored it is 0. The else branch covers an empty cursor.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement is used only once, so it is released here in finally, unlike the
          // statements of the re-running queries above.
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list because both columns are native SQLite types.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
