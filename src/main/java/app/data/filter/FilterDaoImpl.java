/*
 * Room data-access implementation for the filter table, mapping Filter objects to its four
 * columns. The constructor prepares statements against one RoomDatabase: an insert that replaces a
 * conflicting row, a delete by filterId and a delete of all rows. insert runs the insertion inside
 * a transaction through Room's coroutine support, returning its result through the continuation.
 * findById returns a Flow that re-runs its query whenever the filter table changes and emits the
 * row or null.
 */
package app.data.filter;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.app.net.data.container.Filter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class FilterDaoImpl implements FilterDao {
  /**
   * Shared by all adapters and queries; every statement is compiled against this database.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Filter> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Filter> deletionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public FilterDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with a conflicting key overwrite the existing row instead of
        // failing.
        return "INSERT OR REPLACE INTO `filter` (`filterId`,`name`,`desc`,`session`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Filter value) {
        // Placeholders are 1-based and follow the column order of the query: filterId, name, desc,
        // session.
        statement.bindLong(1, value.getFilterId());
        // Nullable fields bind SQL NULL explicitly; for session, a boxed Long, binding without the
        // check would unbox a null and throw.
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getDesc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDesc());
        }
        if (value.getSession() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, value.getSession());
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the passed Filter play no part in the
        // delete.
        return "DELETE FROM `filter` WHERE `filterId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Filter value) {
        statement.bindLong(1, value.getFilterId());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `filter`";
      }
    };
  }

  @Override
  public Object insert(final Filter filter, final Continuation<? super Unit> continuation) {
    // true marks the work as transactional, so Room runs it on its transaction dispatcher and the
    // suspend result comes back through the continuation.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, the finally block ends the transaction without
        // setTransactionSuccessful, so the insert is rolled back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(filter);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Filter> findById(int id) {
    final String _sql = "SELECT * FROM `filter` WHERE filterId = ?";
    // Acquires a pooled statement with one argument slot; it is released only in finalize below
    // because the Flow may re-run the query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Each change to the filter table re-runs the callable and emits a fresh result; false means
    // the read runs outside a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[]{"filter"}, new Callable<Filter>() {
      @Override
      public Filter call() throws Exception {
        // A new cursor is opened for each run and closed in the finally block.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are looked up by name on each run; a missing column throws instead of reading
          // the wrong field.
          final int _cursorIndexOfFilterId = CursorUtil.getColumnIndexOrThrow(_cursor, "filterId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final Filter _result;
          // Only the first row is read; with no match the result is null, so the Flow emits null
          // for an unknown id.
          if (_cursor.moveToFirst()) {
            final int _tmpFilterId;
            // filterId is read as a plain int with no null check, while the other three columns
            // keep SQL NULL as a Java null.
            _tmpFilterId = _cursor.getInt(_cursorIndexOfFilterId);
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
            final Long _tmpSession;
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _tmpSession = null;
            } else {
              _tmpSession = _cursor.getLong(_cursorIndexOfSession);
            }
            _result = new Filter(_tmpFilterId,_tmpName,_tmpDesc,_tmpSession);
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
        // Returns the statement to Room's pool once the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list: this DAO declares no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
