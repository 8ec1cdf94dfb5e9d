/*
 * Stores and reads tag rows in the `tag` table through Room. The constructor builds reusable
 * statements tied to the shared RoomDatabase. insert runs the insertion adapter inside a
 * transaction on Room's coroutine executor. tagAsync returns a Flow that re-runs its single-row
 * query whenever Room reports that the `tag` table changed. Both paths handle the same six
 * columns, so a field added to Tag must be added to the insert binding and to the cursor mapping
 * together.
 */
package com.ixrito.core.data.db.tag;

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

import com.ixrito.app.net.data.container.Tag;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class TagDAO_Impl implements TagDAO {
  private final RoomDatabase database;

  private final EntityInsertionAdapter __insertionAdapterOfTag;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TagDAO_Impl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE makes a row that clashes on the table's key overwrite the stored row
    // instead of failing. Placeholders 1 to 6 follow the column list, and bind below must fill
    // them in that same order.
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `tag` (`id`,`name`,`desc`,`totalItems`,`url`,`session`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tag entity) {
        stmt.bindLong(1, entity.getId());
        // Name is bound with no null check, so the Tag must hold a non-null name. Desc, url and
        // session are the nullable columns and are written as SQL NULL when absent.
        stmt.bindString(2, entity.getName());
        if (entity.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.getDesc());
        }
        stmt.bindLong(4, entity.getTotalItems());
        if (entity.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getUrl());
        }
        if (entity.getSession() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getSession());
        }
      }
    };
    // Deletes by id alone; the other fields of the passed Tag play no part in choosing the row.
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(database) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `tag` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Tag entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    // A shared statement that empties the whole table; Room reuses one compiled statement across
    // executions.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `tag`";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Tag tag, Continuation continuation) {
    // The true flag runs the callable in a transaction context off the caller's thread. If insert
    // throws, setTransactionSuccessful is skipped, so endTransaction rolls the write back.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          __insertionAdapterOfTag.insert(tag);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<Tag> tagAsync(int tagId) {
    final String _sql = "SELECT * FROM `tag` WHERE id = ?";
    // The query is acquired once and bound to tagId, and every re-run of the Flow reuses it. That
    // is why it is released in finalize below rather than after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tagId);
    return CoroutinesRoom.createFlow(database, false, new String[]{"tag"}, new Callable<Tag>() {
      @Override
      public Tag call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * gives no fixed order; a missing column
          // throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSession = CursorUtil.getColumnIndexOrThrow(_cursor, "session");
          final Tag _result;
          // Only the first row is read. If no row has tagId the Flow emits null: tagAsync(7) with
          // no id 7 stored yields null until such a row is inserted.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmpTotalItems;
            _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            // Session is checked with isNull first, so SQL NULL maps to a null Long instead of a
            // number.
            final Long _tmpSession;
            if (_cursor.isNull(_cursorIndexOfSession)) {
              _tmpSession = null;
            } else {
              _tmpSession = _cursor.getLong(_cursorIndexOfSession);
            }
            _result = new Tag(_tmpId,_tmpName,_tmpDesc,_tmpTotalItems,_tmpUrl,_tmpSession);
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
   * Returns an empty list because every Tag field maps to a native SQLite type.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
