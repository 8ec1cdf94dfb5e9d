/*
 * Room implementation of LogDAO that stores LogAction rows in the logaction table and reads them
 * back. insertAction writes one action through an INSERT OR REPLACE adapter, deleteActions removes
 * rows by a list of ids with a statement built at run time, and countActions returns the row
 * count. Three one-shot queries read all rows, rows with an item id, or rows with a comment id,
 * and the last two are capped at 500. Each maps cursor columns to LogAction by fixed position and
 * converts the created column with DateConverter. Every method hands its Callable to
 * CoroutinesRoom.execute, and the write paths wrap their work in an explicit transaction.
 */
package com.ixrito.core.data.db.log;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.core.data.db.converter.DateConverter;
import com.ixrito.core.data.db.log.model.LogAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDAO_Impl implements LogDAO {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Writes one LogAction per call using the INSERT OR REPLACE statement built in the constructor;
  // insertAction is its only caller here.
  private final EntityInsertionAdapter<LogAction> __insertionAdapterOfLogAction;

  private final EntityDeletionOrUpdateAdapter<LogAction> __deletionAdapterOfLogAction;

  public LogDAO_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogAction = new EntityInsertionAdapter<LogAction>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a bound _id of 0 into NULL, so 0 acts as "no id yet" and lets the table
        // supply the key, while a nonzero id that conflicts with an existing row replaces that
        // row.
        return "INSERT OR REPLACE INTO `logaction` (`_id`,`created`,`itemId`,`commentId`,`viewDuration`,`shares`,`downloads`,`upvotes`,`downvotes`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LogAction value) {
        // _id is a primitive and is bound as it is; the nullif in the query, not this code,
        // handles the 0 case.
        stmt.bindLong(1, value.get_id());
        // The created time is stored as epoch milliseconds via DateConverter; a null Date binds
        // NULL, which every read path here rejects.
        final Long _tmp = DateConverter.dateToLong(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        // Item and comment ids are nullable and bound as NULL when absent; the filtered queries
        // below select on exactly these NULLs.
        if (value.getItemId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getItemId());
        }
        if (value.getCommentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCommentId());
        }
        // Counters and view duration are primitives, so they are always bound as numbers and never
        // as NULL.
        stmt.bindLong(5, value.getViewDuration());
        stmt.bindLong(6, value.getShares());
        stmt.bindLong(7, value.getDownloads());
        stmt.bindLong(8, value.getUpvotes());
        stmt.bindLong(9, value.getDownvotes());
      }
    };
    this.__deletionAdapterOfLogAction = new EntityDeletionOrUpdateAdapter<LogAction>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `logaction` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LogAction value) {
        stmt.bindLong(1, value.get_id());
      }
    };
  }

  // This DAO needs no type converter classes.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getItemActions(final Continuation<? super List<LogAction>> $completion) {
    // Returns at most 500 rows whose itemId is set; rows with only a commentId are left for
    // getCommentActions. With no ORDER BY, which 500 rows come back when more exist is left to
    // SQLite.
    final String _sql = "SELECT `logaction`.`_id` AS `_id`, `logaction`.`created` AS `created`, `logaction`.`itemId` AS `itemId`, `logaction`.`commentId` AS `commentId`, `logaction`.`viewDuration` AS `viewDuration`, `logaction`.`shares` AS `shares`, `logaction`.`downloads` AS `downloads`, `logaction`.`upvotes` AS `upvotes`, `logaction`.`downvotes` AS `downvotes` from logaction WHERE itemId IS NOT NULL LIMIT 500";
    // No arguments are bound, so the acquired query has zero parameters; it is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the Callable outside a transaction, since this single read needs none.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LogAction>>() {
      @Override
      public List<LogAction> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions follow the SELECT list: _id 0, created 1, itemId 2, commentId 3, then
          // viewDuration through downvotes at 4 to 8.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfCreated = 1;
          final int _cursorIndexOfItemId = 2;
          final int _cursorIndexOfCommentId = 3;
          final int _cursorIndexOfViewDuration = 4;
          final int _cursorIndexOfShares = 5;
          final int _cursorIndexOfDownloads = 6;
          final int _cursorIndexOfUpvotes = 7;
          final int _cursorIndexOfDownvotes = 8;
          // The list is sized from the cursor count before iterating, and rows are added in cursor
          // order.
          final List<LogAction> _result = new ArrayList<LogAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LogAction _item;
            final int _tmpId;
            // _id is read as a plain int with no NULL check, unlike itemId and commentId.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final java.util.Date _tmpCreated;
            final Long _tmp;
            // created is checked for NULL before reading because longToDate maps a null Long to a
            // null Date, which is then rejected.
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              // Stored as epoch milliseconds by dateToLong on insert.
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            final Date _tmp_1 = DateConverter.longToDate(_tmp);
            // A row with a NULL created value aborts the whole query with IllegalStateException
            // instead of being skipped.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreated = _tmp_1;
            }
            Integer _tmpItemId;
            // A NULL itemId stays null instead of becoming 0, which keeps "no item" distinct from
            // id 0.
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            Integer _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
            }
            // viewDuration is read as a long and the four counters as ints, matching the types
            // passed to the LogAction constructor.
            final long _tmpViewDuration;
            _tmpViewDuration = _cursor.getLong(_cursorIndexOfViewDuration);
            final int _tmpShares;
            _tmpShares = _cursor.getInt(_cursorIndexOfShares);
            final int _tmpDownloads;
            _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
            final int _tmpUpvotes;
            _tmpUpvotes = _cursor.getInt(_cursorIndexOfUpvotes);
            final int _tmpDownvotes;
            _tmpDownvotes = _cursor.getInt(_cursorIndexOfDownvotes);
            _item = new LogAction(_tmpId,_tmpCreated,_tmpItemId,_tmpCommentId,_tmpViewDuration,_tmpShares,_tmpDownloads,_tmpUpvotes,_tmpDownvotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement is released together with the cursor because this query runs once,
          // unlike a Flow that reruns it.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLogs(final Continuation<? super List<LogAction>> $completion) {
    // Reads every row with no filter or limit, so the list grows with the table; the mapping below
    // matches getItemActions column for column.
    final String _sql = "SELECT `logaction`.`_id` AS `_id`, `logaction`.`created` AS `created`, `logaction`.`itemId` AS `itemId`, `logaction`.`commentId` AS `commentId`, `logaction`.`viewDuration` AS `viewDuration`, `logaction`.`shares` AS `shares`, `logaction`.`downloads` AS `downloads`, `logaction`.`upvotes` AS `upvotes`, `logaction`.`downvotes` AS `downvotes` from logaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LogAction>>() {
      @Override
      public List<LogAction> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfCreated = 1;
          final int _cursorIndexOfItemId = 2;
          final int _cursorIndexOfCommentId = 3;
          final int _cursorIndexOfViewDuration = 4;
          final int _cursorIndexOfShares = 5;
          final int _cursorIndexOfDownloads = 6;
          final int _cursorIndexOfUpvotes = 7;
          final int _cursorIndexOfDownvotes = 8;
          // An empty table yields an empty list, not null.
          final List<LogAction> _result = new ArrayList<LogAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LogAction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final java.util.Date _tmpCreated;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            final Date _tmp_1 = DateConverter.longToDate(_tmp);
            // As in the other readers, one row with a NULL created value fails the entire call.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreated = _tmp_1;
            }
            Integer _tmpItemId;
            // itemId and commentId may both be null here, since this query has no WHERE clause.
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            Integer _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
            }
            final long _tmpViewDuration;
            _tmpViewDuration = _cursor.getLong(_cursorIndexOfViewDuration);
            final int _tmpShares;
            _tmpShares = _cursor.getInt(_cursorIndexOfShares);
            final int _tmpDownloads;
            _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
            final int _tmpUpvotes;
            _tmpUpvotes = _cursor.getInt(_cursorIndexOfUpvotes);
            final int _tmpDownvotes;
            _tmpDownvotes = _cursor.getInt(_cursorIndexOfDownvotes);
            _item = new LogAction(_tmpId,_tmpCreated,_tmpItemId,_tmpCommentId,_tmpViewDuration,_tmpShares,_tmpDownloads,_tmpUpvotes,_tmpDownvotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAction(final LogAction action, final Continuation<? super Unit> $completion) {
    // true plus the explicit transaction means the single insert commits only when
    // setTransactionSuccessful is reached.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // The adapter binds the action's fields and runs the INSERT OR REPLACE statement built
          // in the constructor.
          __insertionAdapterOfLogAction.insert(action);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCommentActions(final Continuation<? super List<LogAction>> $completion) {
    // Mirror of getItemActions filtered on commentId; a row carrying both ids is returned by both
    // methods.
    final String _sql = "SELECT `logaction`.`_id` AS `_id`, `logaction`.`created` AS `created`, `logaction`.`itemId` AS `itemId`, `logaction`.`commentId` AS `commentId`, `logaction`.`viewDuration` AS `viewDuration`, `logaction`.`shares` AS `shares`, `logaction`.`downloads` AS `downloads`, `logaction`.`upvotes` AS `upvotes`, `logaction`.`downvotes` AS `downvotes` from logaction WHERE commentId IS NOT NULL LIMIT 500";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LogAction>>() {
      @Override
      public List<LogAction> call() {
        // The cursor is read by positions fixed by the SELECT column order, identical to the other
        // two readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfCreated = 1;
          final int _cursorIndexOfItemId = 2;
          final int _cursorIndexOfCommentId = 3;
          final int _cursorIndexOfViewDuration = 4;
          final int _cursorIndexOfShares = 5;
          final int _cursorIndexOfDownloads = 6;
          final int _cursorIndexOfUpvotes = 7;
          final int _cursorIndexOfDownvotes = 8;
          final List<LogAction> _result = new ArrayList<LogAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LogAction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final java.util.Date _tmpCreated;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreated);
            }
            final Date _tmp_1 = DateConverter.longToDate(_tmp);
            // A NULL created value fails the call here too, so a single bad row keeps every
            // comment action from being returned.
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            } else {
              _tmpCreated = _tmp_1;
            }
            Integer _tmpItemId;
            if (_cursor.isNull(_cursorIndexOfItemId)) {
              _tmpItemId = null;
            } else {
              _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            }
            Integer _tmpCommentId;
            if (_cursor.isNull(_cursorIndexOfCommentId)) {
              _tmpCommentId = null;
            } else {
              _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
            }
            final long _tmpViewDuration;
            _tmpViewDuration = _cursor.getLong(_cursorIndexOfViewDuration);
            final int _tmpShares;
            _tmpShares = _cursor.getInt(_cursorIndexOfShares);
            final int _tmpDownloads;
            _tmpDownloads = _cursor.getInt(_cursorIndexOfDownloads);
            final int _tmpUpvotes;
            _tmpUpvotes = _cursor.getInt(_cursorIndexOfUpvotes);
            final int _tmpDownvotes;
            _tmpDownvotes = _cursor.getInt(_cursorIndexOfDownvotes);
            _item = new LogAction(_tmpId,_tmpCreated,_tmpItemId,_tmpCommentId,_tmpViewDuration,_tmpShares,_tmpDownloads,_tmpUpvotes,_tmpDownvotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released in finally so the pooled query goes back even when row conversion throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteActions(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // The IN list has one placeholder per id, so the SQL changes with list size and is
        // compiled on each call; for ids [4, 9, 12] it reads "delete from logaction where _id in
        // (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from logaction where _id in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled before the transaction begins; only its execution happens
        // inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Ids bind in list order to positions 1, 2, 3 and so on; a null element fails when unboxed
        // to int.
        for (int _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        // The delete runs in its own transaction, which commits only when setTransactionSuccessful
        // is reached; otherwise endTransaction rolls it back.
        __db.beginTransaction();
        try {
          // One execution removes every matching row, and ids with no matching row are ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts all rows regardless of item or comment id and without the 500 cap, so the count can
  // exceed what the filtered readers return.
  @Override
  public Object countActions(final Continuation<? super Integer> $completion) {
    // COUNT(*) returns exactly one row even for an empty table, where the value is 0.
    final String _sql = "SELECT COUNT(*) FROM logaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The else branch is a fallback; COUNT(*) always yields a row, so the count is normally
          // read here.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 holds the count, the only column the query selects.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
