/*
 * Room DAO for UserPublic rows. insert binds each field through one reusable insertion adapter and
 * writes it inside a transaction. getUserPublicFlow binds userId into a pooled query and returns a
 * Flow that re-reads the table whenever `user_public` is written, turning the first matching row
 * back into a UserPublic. Both paths share the RoomDatabase and the private enum converters, so a
 * constant written by insert is read back as the same constant.
 */
package com.ixrito.core.data.db.user;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.app.net.data.container.Level;
import com.ixrito.app.net.data.container.UploadLevel;
import com.ixrito.core.data.network.user.model.UserPublic;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Maps UserPublic to `user_public`. Enums are stored by constant name; level and uploadLevel may
 * be NULL.
 */
public final class UserPublicDAO_Impl implements UserPublicDAO {
  /**
   * Shared by the insertion adapter, the write transaction and the observed query.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every insert; it holds the INSERT statement
   * returned by createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserPublic;

  public UserPublicDAO_Impl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfUserPublic = new EntityInsertionAdapter<UserPublic>(database) {
      @Override
      protected String createQuery() {
        // OR REPLACE removes any row that conflicts on a key and writes the new one, so inserting
        // a user a second time overwrites all nine columns rather than failing.
        return "INSERT OR REPLACE INTO `user_public` (`userId`,`userName`,`commentCount`,`avatarUrl`,`level`,`uploadLevel`,`statusText`,`uploadCount`,`receivedUpvotes`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, UserPublic entity) {
        // Placeholder indexes are 1-based and follow the column list in createQuery, so moving a
        // column means renumbering every bind call that follows it.
        stmt.bindLong(1, entity.getUserId());
        // Only level and uploadLevel have a null branch; the other text fields are passed straight
        // to bindString.
        stmt.bindString(2, entity.getUserName());
        stmt.bindLong(3, entity.getCommentCount());
        stmt.bindString(4, entity.getAvatarUrl());
        if (entity.getLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, __Level_enumToString(entity.getLevel()));
        }
        if (entity.getUploadLevel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, __UploadLevel_enumToString(entity.getUploadLevel()));
        }
        stmt.bindString(7, entity.getStatusText());
        stmt.bindLong(8, entity.getUploadCount());
        stmt.bindLong(9, entity.getReceivedUpvotes());
      }
    };
  }

  @Override
  public Object insert(final UserPublic userPublic, Continuation<? super Unit> continuation) {
    // The true flag makes Room run the callable on its transaction dispatcher, and the caller
    // suspends until the callable returns.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          __insertionAdapterOfUserPublic.insert(userPublic);
          // Marking success before endTransaction commits the insert; if insert throws, this line
          // is skipped and endTransaction in the finally block rolls the write back.
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<UserPublic> getUserPublicFlow(int userId) {
    final String _sql = "SELECT * FROM `user_public` WHERE userId = ?";
    // The statement is acquired and bound once per getUserPublicFlow call, then reused on every
    // re-query the Flow makes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Room watches the `user_public` table: each write to it, such as insert above, runs the
    // callable again and emits the new result.
    return CoroutinesRoom.createFlow(database, false, new String[]{"user_public"}, new Callable<UserPublic>() {
      @Override
      public UserPublic call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name, so the column order of SELECT * does not matter; a
          // missing column throws.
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
          // Only the first row is read; when no row matches, the result is null and the Flow emits
          // null.
          if(_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUserName;
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            final int _tmpCommentCount;
            _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            final Level _tmpLevel;
            // SQL NULL becomes a null Level, which mirrors the bindNull branch in the adapter.
            if (_cursor.isNull(_cursorIndexOfLevel)) {
              _tmpLevel = null;
            } else {
              _tmpLevel = __Level_stringToEnum(_cursor.getString(_cursorIndexOfLevel));
            }
            final UploadLevel _tmpUploadLevel;
            if (_cursor.isNull(_cursorIndexOfUploadLevel)) {
              _tmpUploadLevel = null;
            } else {
              _tmpUploadLevel = __UploadLevel_stringToEnum(_cursor.getString(_cursorIndexOfUploadLevel));
            }
            final String _tmpStatusText;
            _tmpStatusText = _cursor.getString(_cursorIndexOfStatusText);
            final int _tmpUploadCount;
            _tmpUploadCount = _cursor.getInt(_cursorIndexOfUploadCount);
            final long _tmpReceivedUpvotes;
            // receivedUpvotes is read as a long, while commentCount and uploadCount are read as
            // int.
            _tmpReceivedUpvotes = _cursor.getLong(_cursorIndexOfReceivedUpvotes);
            _result = new UserPublic(_tmpUserId,_tmpUserName,_tmpCommentCount,_tmpAvatarUrl,_tmpLevel,_tmpUploadLevel,_tmpStatusText,_tmpUploadCount,_tmpReceivedUpvotes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws, for example on level text that no
          // constant matches.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned to the pool only when this callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  /**
   * Level.MOD is stored as "MOD". Renaming a constant therefore makes existing rows unreadable,
   * and these strings must mirror __Level_stringToEnum.
   */
  private String __Level_enumToString(Level _value) {
    switch (_value) {
      case NORMAL: return "NORMAL";
      case MOD: return "MOD";
      case ADMIN: return "ADMIN";
      case BANNED: return "BANNED";
      case PREMIUM: return "PREMIUM";
      case DELETED: return "DELETED";
      // Reached only if Level gains a constant that is not listed here.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Matching is exact and case-sensitive: "mod", or any text not listed, throws
   * IllegalArgumentException out of the Flow's query.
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
   * Same name-based mapping for UploadLevel. It must stay in step with __UploadLevel_stringToEnum.
   */
  private String __UploadLevel_enumToString(UploadLevel _value) {
    // A null value never reaches this switch, because bind checks for null before it calls this
    // method.
    switch (_value) {
      case NOT_TRUSTED: return "NOT_TRUSTED";
      case TRUSTED: return "TRUSTED";
      case PERM_BANNED: return "PERM_BANNED";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The inverse of __UploadLevel_enumToString. Any other stored text throws
   * IllegalArgumentException.
   */
  private UploadLevel __UploadLevel_stringToEnum(String _value) {
    switch (_value) {
      case "NOT_TRUSTED": return UploadLevel.NOT_TRUSTED;
      case "TRUSTED": return UploadLevel.TRUSTED;
      case "PERM_BANNED": return UploadLevel.PERM_BANNED;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * The list is empty because the enum columns are converted by the private methods here, not by
   * registered type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
