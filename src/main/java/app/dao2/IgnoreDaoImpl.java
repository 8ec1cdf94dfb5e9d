/*
 * Stores and reads IgnoredUser rows in the `ignore` table, matched on userId. Writes use two
 * adapters built once in the constructor. The insertion adapter binds userId and a nullable name
 * into an INSERT OR REPLACE, and the deletion adapter binds only userId. insert and delete run
 * their adapter inside an explicit transaction through CoroutinesRoom.execute, so callers suspend
 * until the write ends. Reads come in three forms: a one-shot count for one userId, a LiveData
 * list that is re-queried when `ignore` changes, and a paging source over the same SELECT.
 */
package app.dao2;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import user.auth.IgnoredUser;

public final class IgnoreDaoImpl implements IgnoreUserDao {
  /**
   * Shared by both adapters and every query; transactions and invalidation tracking all go through
   * this one instance.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<IgnoredUser> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<IgnoredUser> deletionAdapter;

  public IgnoreDaoImpl(RoomDatabase database) {
    this.database = database;
    // OR REPLACE means an insert that conflicts with an existing row replaces it instead of
    // failing.
    this.insertionAdapter = new EntityInsertionAdapter<IgnoredUser>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ignore` (`userId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IgnoredUser value) {
        statement.bindLong(1, value.getUserId());
        // bindString does not accept null, so a missing name is stored as SQL NULL and read back
        // as null by the list and paging readers.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
      }
    };
    // Only userId is bound, so any IgnoredUser carrying the right id removes the row, whatever its
    // name holds.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<IgnoredUser>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ignore` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IgnoredUser value) {
        statement.bindLong(1, value.getUserId());
      }
    };
  }

  @Override
  public Object insert(final IgnoredUser ignoredUser, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // endTransaction in the finally block rolls the write back if an exception skips
        // setTransactionSuccessful.
        database.beginTransaction();
        try {
          insertionAdapter.insert(ignoredUser);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object delete(final IgnoredUser user, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Deleting a userId that has no row changes nothing and throws nothing.
          deletionAdapter.handle(user);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Object countByUserId(int userId, Continuation<? super Integer> cont) {
    // COUNT(*) returns one row even when nothing matches, so an unknown userId yields 0 rather
    // than null.
    final String _sql = "SELECT COUNT(*) FROM `ignore` WHERE userId = ?";
    // The statement is released in the finally block after its single run, so each call acquires a
    // fresh one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Ties the query to the coroutine, so cancelling the caller can abort a query that is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, cont);
  }

  @Override
  public LiveData<List<IgnoredUser>> observeAll() {
    final String _sql = "SELECT `ignore`.`userId` AS `userId`, `ignore`.`name` AS `name` FROM `ignore`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable re-runs on every invalidation of `ignore`, so the statement is kept for reuse
    // and released only in finalize, not after each run.
    return database.getInvalidationTracker().createLiveData(new String[]{"ignore"}, false, new Callable<List<IgnoredUser>>() {
      @Override
      public List<IgnoredUser> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are read by position: 0 is userId and 1 is name, matching the order of the
          // SELECT list.
          final List<IgnoredUser> _result = new ArrayList<IgnoredUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IgnoredUser _item;
            final int _tmpuserId;
            _tmpuserId = _cursor.getInt(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            _item = new IgnoredUser(_tmpuserId,_tmpName);
            _result.add(_item);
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
  public PagingSource<Integer, IgnoredUser> pagingSource() {
    final String _sql = "SELECT `ignore`.`userId` AS `userId`, `ignore`.`name` AS `name` FROM `ignore`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The paging source wraps this query with LIMIT and OFFSET per page and invalidates itself
    // when `ignore` changes.
    return new LimitOffsetPagingSource<IgnoredUser>(_statement, database, "ignore") {
      @Override
      public List<IgnoredUser> convertRows(Cursor _cursor) {
        final List<IgnoredUser> _result = new ArrayList<IgnoredUser>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final IgnoredUser _item;
          final int _tmpuserId;
          _tmpuserId = _cursor.getInt(0);
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          _item = new IgnoredUser(_tmpuserId,_tmpName);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
}
