/*
 * Stores and reads UserPrivate profiles in the `user_private` table through Room, converting the
 * fields SQLite cannot hold directly. insert writes all twelve columns as one INSERT OR REPLACE
 * inside a transaction. getUserPrivateFlow returns a Flow that re-reads the row for a userId each
 * time Room sees the table change. Enum fields pass through the private string converters at the
 * bottom, the boolean becomes 1 or 0, and the ban date goes through DateConverter. Each conversion
 * runs in both directions, so the write binding and the cursor mapping must change together.
 */
package com.ixrito.core.data.db.user;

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
import com.ixrito.core.data.db.converter.DateConverter;
import com.ixrito.core.data.network.user.model.UserPrivate;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class UserPrivateDAO_Impl implements UserPrivateDAO {
  private final RoomDatabase database;

  private final EntityInsertionAdapter __insertionAdapterOfUserPrivate;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserPrivate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserPrivateDAO_Impl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfUserPrivate = new EntityInsertionAdapter<UserPrivate>(database) {
      @Override
      protected String createQuery() {
        // Twelve placeholders follow the column list order, and bind must fill them in that same
        // order, 1 through 12.
        return "INSERT OR REPLACE INTO `user_private` (`userId`,`userName`,`avatarUrl`,`level`,`statusText`,`receivedUpvotes`,`totalBookmarks`,`dailyUploadsLeft`,`dailyUploadLimit`,`newsletter`,`uploadBannedUntil`,`uploadLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserPrivate entity) {
        stmt.bindLong(1, entity.getUserId());
        // userName, avatarUrl and statusText are bound with no null checks, so they must be
        // non-null. Only level and the converted ban date may be written as NULL.
        stmt.bindString(2, entity.getUserName());
        stmt.bindString(3, entity.getAvatarUrl());
        if (entity.getLevel() == null) {
          stmt.bindNull(4);
        } else {
          // The enum is stored by its constant name, so Level.MOD becomes the text MOD. Renaming a
          // constant makes rows already saved under the old name unreadable.
          stmt.bindString(4, __Level_enumToString(entity.getLevel()));
        }
        stmt.bindString(5, entity.getStatusText());
        stmt.bindLong(6, entity.getReceivedUpvotes());
        stmt.bindLong(7, entity.getTotalBookmarks());
        stmt.bindLong(8, entity.getDailyUploadsLeft());
        stmt.bindLong(9, entity.getDailyUploadLimit());
        final int _tmp_1;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp_1 = entity.getNewsletter() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final Long _tmp_2;
        // DateConverter turns the Date into a Long, and a null result is written as SQL NULL.
        _tmp_2 = DateConverter.INSTANCE.dateToLong(entity.getUploadBannedUntil());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        // uploadLevel has no null branch; switching on a null enum throws NullPointerException, so
        // the field must be set.
        stmt.bindString(12, __UploadLevel_enumToString(entity.getUploadLevel()));
      }
    };
    this.__deletionAdapterOfUserPrivate = new EntityDeletionOrUpdateAdapter<UserPrivate>(database) {
      @Override
      protected String createQuery() {
        // Only userId picks the row to delete.
        return "DELETE FROM `user_private` WHERE `userId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserPrivate entity) {
        stmt.bindLong(1, entity.getUserId());
      }
    };
    // Empties the whole user_private table when executed.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `user_private`";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserPrivate userPrivate, Continuation<? super Unit> continuation) {
    // Runs in a transaction off the caller's thread. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          __insertionAdapterOfUserPrivate.insert(userPrivate);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<UserPrivate> getUserPrivateFlow(int userId) {
    final String _sql = "SELECT * FROM `user_private` WHERE userId = ?";
    // Acquired once and reused by every re-query of the Flow; it is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    return CoroutinesRoom.createFlow(database, false, new String[]{"user_private"}, new Callable<UserPrivate>() {
      @Override
      public UserPrivate call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * gives no set order; a missing column
          // throws IllegalArgumentException.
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
          // Only the first row is read; with no row for userId the Flow emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final Level _tmpLevel;
            // A NULL level stays null. Any non-null text must be one of the known names, or the
            // converter throws.
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = __Level_stringToEnum(_cursor.getString(_cursorIndexOfLevel));
            }
            final String _tmpStatusText;
            _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            // The counts are read as long but dailyUploadLimit as int, matching the types the
            // constructor below takes.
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
            // Any non-zero value reads as true: 1, and even 2, give true, and only 0 gives false.
            _tmpNewsletter = _tmp_1 != 0;
            final Date _tmpUploadBannedUntil;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfUploadBannedUntil)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfUploadBannedUntil);
            }
            // A NULL column passes null to DateConverter.longToDate instead of a number, and the
            // converter decides how to map that case.
            _tmpUploadBannedUntil = DateConverter.longToDate(_tmp_2);
            final UploadLevel _tmpUploadLevel;
            // There is no isNull check here. A NULL uploadLevel column gives a null String, and
            // the switch in the converter then throws NullPointerException.
            _tmpUploadLevel = __UploadLevel_stringToEnum(_cursor.getString(_cursorIndexOfUploadLevel));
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
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Maps each Level constant to its own name for storage. The default branch throws
   * IllegalArgumentException for any constant not listed, so a new Level needs a case added here.
   */
  private String __Level_enumToString(Level _value) {
    switch (_value) {
      case NORMAL: return "NORMAL";
      case MOD: return "MOD";
      case ADMIN: return "ADMIN";
      case BANNED: return "BANNED";
      case PREMIUM: return "PREMIUM";
      case DELETED: return "DELETED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The reverse of the Level mapping, matching exact case-sensitive text. Lower-case mod, or any
   * unknown name, throws IllegalArgumentException.
   */
  private Level __Level_stringToEnum(String _value) {
    switch (_value) {
      case "NORMAL": return Level.NORMAL;
      case "MOD": return Level.MOD;
      case "ADMIN": return Level.ADMIN;
      case "BANNED": return Level.BANNED;
      case "PREMIUM": return Level.PREMIUM;
      case "DELETED": return Level.DELETED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Uses the same scheme for UploadLevel: each of the three listed constants is stored by name,
   * and anything else throws.
   */
  private String __UploadLevel_enumToString(UploadLevel _value) {
    switch (_value) {
      case NOT_TRUSTED: return "NOT_TRUSTED";
      case TRUSTED: return "TRUSTED";
      case PERM_BANNED: return "PERM_BANNED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Turns stored text back into UploadLevel, so TRUSTED gives UploadLevel.TRUSTED; any other text
   * throws IllegalArgumentException.
   */
  private UploadLevel __UploadLevel_stringToEnum(String _value) {
    switch (_value) {
      case "NOT_TRUSTED": return UploadLevel.NOT_TRUSTED;
      case "TRUSTED": return UploadLevel.TRUSTED;
      case "PERM_BANNED": return UploadLevel.PERM_BANNED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
