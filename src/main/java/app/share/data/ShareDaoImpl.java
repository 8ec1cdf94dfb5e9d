/*
 * Stores share records, each a package name with a creation Date, in the `shares` table through
 * Room and reports the newest one. The constructor prepares reusable insert and delete statements
 * on the given database. insertShare runs the insert inside a transaction from a coroutine.
 * observeLatestShare returns LiveData whose query runs again whenever Room marks the table
 * changed. Dates are stored as Long values and pass through CommonConverters in both directions.
 */
package app.share.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converters.CommonConverters;
import share.ShareEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation class for : {@link ShareDao}.
 */
public final class ShareDaoImpl implements ShareDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<ShareEntity> insertionAdapter;

    public final EntityDeletionOrUpdateAdapter<ShareEntity> deletionAdapter;

    public ShareDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ShareEntity>(database) {
          @Override
          public String createQuery() {
            // With OR REPLACE, a row that would break a uniqueness constraint on the table
            // replaces the conflicting row instead of failing the insert. Placeholders are
            // 1-based: 1 is packagename, 2 is created.
            return "INSERT OR REPLACE INTO `shares` (`packagename`,`created`) VALUES (?,?)";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, ShareEntity value) {
            if (value.getPackageName() == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindString(1, value.getPackageName());
            }

            final Long _tmpValue;
            _tmpValue = CommonConverters.INSTANCE.dateToLong(value.getCreated());
            // The converted value is a boxed Long, so a null created Date must go to bindNull;
            // passing null to bindLong would unbox it and throw NullPointerException.
            if (_tmpValue == null) {
              stmt.bindNull(2);
            } else {
              stmt.bindLong(2, _tmpValue);
            }
          }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ShareEntity>(database) {
          @Override
          public String createQuery() {
            // Matches on packagename alone, so every row with the entity's package name is
            // deleted.
            return "DELETE FROM `shares` WHERE `packagename` = ?";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, ShareEntity value) {
            if (value.getPackageName() == null) {
              stmt.bindNull(1);
            } else {
              stmt.bindString(1, value.getPackageName());
            }
          }
        };
    }

    @Override
    public Object insertShare(final ShareEntity share,
            final Continuation<? super Unit> continuation) {
        // The true flag tells Room this work is a transaction, so the callable runs on Room's
        // transaction executor and its Unit result resumes the suspended caller.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the insert back.
            database.beginTransaction();
            try {
              insertionAdapter.insert(share);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, continuation);
    }

    @Override
    public LiveData<ShareEntity> observeLatestShare() {
        // Picks the row with the largest stored created value: for rows created at 100 and 250 it
        // yields the 250 row. SQLite sorts NULLs lowest, so a row with NULL created comes back
        // only when no row has a value.
        final String _sql = "SELECT `shares`.`packagename` AS `packagename`, `shares`.`created` AS `created` from shares ORDER BY created DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only the shares table is watched, and Room runs the callable again after each change to
        // it while the LiveData is observed.
        return database.getInvalidationTracker().createLiveData(new String[]{"shares"}, false, new Callable<ShareEntity>() {
          @Override
          public ShareEntity call() throws Exception {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
              final int _cursorIndexOfPackagename = 0;
              final int _cursorIndexOfCreated = 1;
              final ShareEntity _result;
              // An empty table gives no first row, so observers receive null.
              if(_cursor.moveToFirst()) {
                final String _tmpPackagename;
                if (_cursor.isNull(_cursorIndexOfPackagename)) {
                  _tmpPackagename = null;
                } else {
                  _tmpPackagename = _cursor.getString(_cursorIndexOfPackagename);
                }
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreated)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreated);
                }
                final Date _tmpCreated;
                _tmpCreated = CommonConverters.INSTANCE.longToDate(_tmp);
                _result = new ShareEntity(_tmpPackagename,_tmpCreated);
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
            // The pooled query statement is held for the LiveData's whole life and goes back to
            // RoomSQLiteQuery's pool only when the callable is finalized.
            _statement.release();
          }
        });
    }

    /**
     * Classes this DAO requires; none.
     */
    public static List<Class<?>> getRequiredTypes() {
        return Collections.emptyList();
    }
}
