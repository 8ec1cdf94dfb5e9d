/*
 * Saves and reads UserPrivate rows in the `user_private` table, matched on userId. The insertion
 * adapter maps each of the twelve fields to a column. Strings and the two enums become TEXT or
 * NULL, counts become integers, the newsletter flag becomes 1 or 0, and the ban date goes through
 * CommonConverters.dateToLong. findById returns a Flow that re-runs its SELECT whenever
 * `user_private` changes and rebuilds the object with the reverse conversions. formatLevel and
 * parseLevel, and likewise formatUploadLevel and parseUploadLevel, are the two directions of one
 * name mapping, so any text written by one has to parse with the other.
 */
package app.dao2;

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

import com.ixrito.app.net.data.container.Level;
import com.ixrito.app.net.data.container.UploadLevel;

import app.data.converters.CommonConverters;
import app.model.UserPrivate;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserPrivateDaoImpl implements UserPrivateDao {
  /**
   * Shared by the adapters, the clear statement and the Flow query.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UserPrivate> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<UserPrivate> deletionAdapter;

  /**
   * A reusable DELETE with no WHERE clause, so running it removes every row in `user_private`.
   */
  public final SharedSQLiteStatement clearStatement;

  public UserPrivateDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserPrivate>(database) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 follow this column list, and bind must use the same order.
        return "INSERT OR REPLACE INTO `user_private` (`userId`,`userName`,`avatarUrl`,`level`,`statusText`,`receivedUpvotes`,`totalBookmarks`,`dailyUploadsLeft`,`dailyUploadLimit`,`newsletter`,`uploadBannedUntil`,`uploadLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserPrivate value) {
        statement.bindLong(1, value.getUserId());
        if (value.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserName());
        }
        if (value.getAvatarUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getAvatarUrl());
        }
        // A null level becomes SQL NULL. Otherwise the enum name is stored, for example Level.MOD
        // is stored as "MOD".
        final String _tmp;
        if (value.getLevel() == null) {
          _tmp = null;
        } else {
          _tmp = formatLevel(value.getLevel());
        }
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (value.getStatusText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getStatusText());
        }
        // The four counters are bound as longs; dailyUploadLimit is read back with getInt, so
        // values beyond the int range would not round-trip.
        statement.bindLong(6, value.getReceivedUpvotes());
        statement.bindLong(7, value.getTotalBookmarks());
        statement.bindLong(8, value.getDailyUploadsLeft());
        statement.bindLong(9, value.getDailyUploadLimit());
        final int _tmp_1;
        // Stored as 1 or 0. findById treats any non-zero value as true.
        _tmp_1 = value.isNewsletter() ? 1 : 0;
        statement.bindLong(10, _tmp_1);
        final Date _tmp_2;
        _tmp_2 = value.getUploadBannedUntil();
        final Long _tmp_3;
        // The conversion is left to CommonConverters. A null result becomes SQL NULL, which
        // findById checks before calling longToDate.
        _tmp_3 = CommonConverters.INSTANCE.dateToLong(_tmp_2);
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_3);
        }
        final String _tmp_4;
        if (value.getUploadLevel() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = formatUploadLevel(value.getUploadLevel());
        }
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_4);
        }
      }
    };
    // Matches on userId alone, so the other fields of the passed object play no part.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserPrivate>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_private` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserPrivate value) {
        statement.bindLong(1, value.getUserId());
      }
    };
    // Compiled once and shared across runs instead of being rebuilt for every clear.
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `user_private`";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserPrivate userPrivate, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, endTransaction runs without setTransactionSuccessful and the write
        // is rolled back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(userPrivate);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Flow<UserPrivate> findById(int userId) {
    // Because of SELECT *, each column is looked up by name below, not by position, so the table's
    // column order does not matter.
    final String _sql = "SELECT * FROM `user_private` WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Emits a new value on each invalidation of `user_private`. The statement is reused by every
    // run and released only in finalize.
    return CoroutinesRoom.createFlow(database, false, new String[]{"user_private"}, new Callable<UserPrivate>() {
      @Override
      public UserPrivate call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the read if a column is missing from the result, so a
          // schema without one of these twelve names breaks every emission.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfReceivedUpvotes = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedUpvotes");
          final int _cursorIndexOfTotalBookmarks = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBookmarks");
          final int _cursorIndexOfDailyUploadsLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyUploadsLeft");
          final int _cursorIndexOfDailyUploadLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyUploadLimit");
          final int _cursorIndexOfNewsletter = CursorUtil.getColumnIndexOrThrow(_cursor, "newsletter");
          final int _cursorIndexOfUploadBannedUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadBannedUntil");
          final int _cursorIndexOfUploadLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLevel");
          final UserPrivate _result;
          // Only the first row is used. When no row has this userId the Flow emits null, for
          // example after the table is cleared.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final Level _tmpLevel;
            final String _tmp;
            // No null check happens here. parseLevel returns null for null text and throws on any
            // other text outside its five names, which makes the whole emission fail.
            _tmp = _cursor.getString(_cursorIndexOfLevel);
            _tmpLevel = parseLevel(_tmp);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final long _tmpReceivedUpvotes;
            _tmpReceivedUpvotes = _cursor.getLong(_cursorIndexOfReceivedUpvotes);
            final long _tmpTotalBookmarks;
            _tmpTotalBookmarks = _cursor.getLong(_cursorIndexOfTotalBookmarks);
            final long _tmpDailyUploadsLeft;
            _tmpDailyUploadsLeft = _cursor.getLong(_cursorIndexOfDailyUploadsLeft);
            final int _tmpDailyUploadLimit;
            _tmpDailyUploadLimit = _cursor.getInt(_cursorIndexOfDailyUploadLimit);
            final boolean _tmpNewsletter;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNewsletter);
            // A stored 0 gives false, and 1 or any other non-zero integer gives true.
            _tmpNewsletter = _tmp_1 != 0;
            final Date _tmpUploadBannedUntil;
            final Long _tmp_2;
            // NULL is checked first so an absent ban date reaches longToDate as null rather than
            // as getLong's value for NULL.
            if (_cursor.isNull(_cursorIndexOfUploadBannedUntil)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUploadBannedUntil);
            }
            _tmpUploadBannedUntil = CommonConverters.INSTANCE.longToDate(_tmp_2);
            final UploadLevel _tmpUploadLevel;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfUploadLevel);
            _tmpUploadLevel = parseUploadLevel(_tmp_3);
            // Constructor arguments follow the entity's field order, which differs from the cursor
            // lookup order only in name, not in meaning.
            _result = new UserPrivate(_tmpUserId,_tmpUserName,_tmpAvatarUrl,_tmpLevel,_tmpStatusText,_tmpReceivedUpvotes,_tmpTotalBookmarks,_tmpDailyUploadsLeft,_tmpDailyUploadLimit,_tmpNewsletter,_tmpUploadBannedUntil,_tmpUploadLevel);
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

  /**
   * Turns a Level into the exact text stored in the level column, for example PREMIUM into
   * "PREMIUM". Null stays null.
   */
  public final String formatLevel(Level _param) {
    if (_param == null) {
      return null;
    }
    switch (_param) {
      case NORMAL: return "NORMAL";
      case PREMIUM: return "PREMIUM";
      case MOD: return "MOD";
      case ADMIN: return "ADMIN";
      case BANNED: return "BANNED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _param);
    }
  }

  /**
   * Matching is exact and case-sensitive: "ADMIN" gives Level.ADMIN, while "admin" throws
   * IllegalArgumentException.
   */
  public final Level parseLevel(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NORMAL": return Level.NORMAL;
      case "PREMIUM": return Level.PREMIUM;
      case "MOD": return Level.MOD;
      case "ADMIN": return Level.ADMIN;
      case "BANNED": return Level.BANNED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Writes one of three fixed names for uploadLevel. Null stays null, and the default branch
   * throws only for a constant outside these three.
   */
  public final String formatUploadLevel(UploadLevel _param) {
    if (_param == null) {
      return null;
    }
    switch (_param) {
      case NOT_TRUSTED: return "NOT_TRUSTED";
      case TRUSTED: return "TRUSTED";
      case PERM_BANNED: return "PERM_BANNED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _param);
    }
  }

  /**
   * Reverse of formatUploadLevel; "TRUSTED" gives UploadLevel.TRUSTED, and any other text outside
   * the three names throws.
   */
  public final UploadLevel parseUploadLevel(String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "NOT_TRUSTED": return UploadLevel.NOT_TRUSTED;
      case "TRUSTED": return UploadLevel.TRUSTED;
      case "PERM_BANNED": return UploadLevel.PERM_BANNED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Returns an immutable empty list.
   */
  public static List<Class<?>> getEmptyClassList() {
    return Collections.emptyList();
  }
}
