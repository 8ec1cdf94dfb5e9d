/*
 * Saves and reads UserPublic rows in the `user_public` table, matched on userId. The insertion
 * adapter binds nine fields in column order, turning nullable strings into NULL and the Level and
 * UploadLevel enums into their names through formatLevel and formatUploadLevel. insert runs that
 * adapter in a transaction as a suspending call. findById returns a Flow that re-queries when
 * `user_public` changes and rebuilds the object, with parseLevel and parseUploadLevel undoing the
 * enum mapping. Unlike the private table, no dates or booleans are stored here, so every non-enum
 * column is plain text or an integer.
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

import app.model.UserPublic;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class UserPublicDaoImpl implements UserPublicDao {
  /**
   * Shared by the adapters, the clear statement and the Flow query.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UserPublic> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<UserPublic> deletionAdapter;

  /**
   * DELETE with no WHERE clause: running it empties `user_public` entirely.
   */
  public final SharedSQLiteStatement clearStatement;

  public UserPublicDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserPublic>(database) {
      @Override
      public String createQuery() {
        // uploadLevel is column 6, ahead of statusText, so the bind indexes below differ from
        // those in the private table.
        return "INSERT OR REPLACE INTO `user_public` (`userId`,`userName`,`commentCount`,`avatarUrl`,`level`,`uploadLevel`,`statusText`,`uploadCount`,`receivedUpvotes`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserPublic value) {
        statement.bindLong(1, value.getUserId());
        // bindString does not accept null, so each nullable string gets an explicit bindNull on
        // its own index.
        if (value.getUserName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserName());
        }
        statement.bindLong(3, value.getCommentCount());
        if (value.getAvatarUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAvatarUrl());
        }
        final String _tmp;
        // A null enum skips formatLevel and binds NULL at index 5. For example Level.BANNED is
        // stored as "BANNED".
        if (value.getLevel() == null) {
          _tmp = null;
        } else {
          _tmp = formatLevel(value.getLevel());
        }
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        final String _tmp_1;
        // The same null-or-name rule, at index 6 for uploadLevel.
        if (value.getUploadLevel() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = formatUploadLevel(value.getUploadLevel());
        }
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        if (value.getStatusText() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getStatusText());
        }
        // uploadCount is bound as a long but read back with getInt, while receivedUpvotes is read
        // with getLong.
        statement.bindLong(8, value.getUploadCount());
        statement.bindLong(9, value.getReceivedUpvotes());
      }
    };
    // Only userId is bound, so a delete removes the row for that id whatever the passed object's
    // other fields hold.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserPublic>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `user_public` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UserPublic value) {
        statement.bindLong(1, value.getUserId());
      }
    };
    this.clearStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `user_public`";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserPublic userPublic, Continuation<? super Unit> cont) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction wraps a single insert, so a failure leaves the previous row for that
        // userId in place.
        database.beginTransaction();
        try {
          insertionAdapter.insert(userPublic);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, cont);
  }

  @Override
  public Flow<UserPublic> findById(int userId) {
    // With SELECT *, columns are found by name below, so the bind order in the insert need not
    // match.
    final String _sql = "SELECT * FROM `user_public` WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // The Callable re-runs on each invalidation of `user_public`, so the statement lives until
    // finalize instead of being released after one run.
    return CoroutinesRoom.createFlow(database, false, new String[]{"user_public"}, new Callable<UserPublic>() {
      @Override
      public UserPublic call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Any missing column name makes getColumnIndexOrThrow fail the emission.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfUploadLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadLevel");
          final int _cursorIndexOfStatusText = CursorUtil.getColumnIndexOrThrow(_cursor, "statusText");
          final int _cursorIndexOfUploadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadCount");
          final int _cursorIndexOfReceivedUpvotes = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedUpvotes");
          final UserPublic _result;
          // Only the first row counts. With no matching row the Flow emits null.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            final Level _tmpLevel;
            final String _tmp;
            // No null check is done here: parseLevel maps null to null and throws on any text
            // outside its five names.
            _tmp = _cursor.getString(_cursorIndexOfLevel);
            _tmpLevel = parseLevel(_tmp);
            final UploadLevel _tmpUploadLevel;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfUploadLevel);
            _tmpUploadLevel = parseUploadLevel(_tmp_1);
            final String _tmpStatusText;
            if (_cursor.isNull(_cursorIndexOfStatusText)) {
              _tmpStatusText = null;
            } else {
              _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            }
            final int _tmpUploadCount;
            _tmpUploadCount = _cursor.getInt(_cursorIndexOfUploadCount);
            final long _tmpReceivedUpvotes;
            _tmpReceivedUpvotes = _cursor.getLong(_cursorIndexOfReceivedUpvotes);
            // Arguments follow the UserPublic constructor order, which matches the insert's column
            // order.
            _result = new UserPublic(_tmpUserId,_tmpUserName,_tmpCommentCount,_tmpAvatarUrl,_tmpLevel,_tmpUploadLevel,_tmpStatusText,_tmpUploadCount,_tmpReceivedUpvotes);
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
   * Same mapping as the private table's formatLevel, so both tables store identical level text.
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
   * Case-sensitive: "NORMAL" gives Level.NORMAL, while "normal" throws.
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
   * Writes "NOT_TRUSTED", "TRUSTED" or "PERM_BANNED". Null stays null.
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
   * Reverse of formatUploadLevel. Text outside the three names throws and fails the read.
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
