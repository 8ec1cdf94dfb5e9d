/*
 * Implements StateDAO with Room, routing every call through a few shared helpers. Suspend methods
 * hand a Callable to CoroutinesRoom.execute: writes pass the transaction flag and also open an
 * explicit transaction, while reads run a pooled RoomSQLiteQuery once and release it. The LiveData
 * methods go through __observe, which reruns the query whenever a listed table is invalidated.
 * Adapters compiled from fixed SQL write the entities, and per-entity cursor converters read them
 * back, so a column change must be mirrored in the SQL strings, the bind helpers and the
 * converters together.
 */
package com.ixrito.core.data.db.state;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.core.data.db.converter.ActionTypeConverter;
import com.ixrito.core.data.db.converter.DateConverter;
import com.ixrito.core.data.db.log.model.LogAction;
import com.ixrito.core.data.db.state.model.Action;
import com.ixrito.core.data.db.state.model.CommentState;
import com.ixrito.core.data.db.state.model.ItemDB;
import com.ixrito.core.data.db.state.model.ItemState;
import com.ixrito.core.data.db.state.model.Mention;
import com.ixrito.core.data.db.state.model.NotificationState;
import com.ixrito.core.data.db.state.model.Report;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of StateDAO over the item, states, commentstates, mentions, report,
 * actions, usernotification and logaction tables of LocalDatabase. Every value is bound as a
 * parameter. Dates are stored as epoch milliseconds, tags as a JSON list and action types by
 * ordinal.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StateDAO_Impl implements StateDAO {
  // This one database backs every adapter, shared statement, query and LiveData below; its
  // invalidation tracker is what refreshes the observed queries after writes.
  private final RoomDatabase database;

  // Insert adapters compile their INSERT once and bind an entity per call. All use INSERT OR
  // REPLACE, so a row that collides on a unique or primary key is deleted and the new row written
  // in its place.
  private final EntityInsertionAdapter<ItemDB> __insertionAdapterOfItemDB;

  private final EntityInsertionAdapter<ItemState> __insertionAdapterOfItemState;

  private final EntityInsertionAdapter<CommentState> __insertionAdapterOfCommentState;

  private final EntityInsertionAdapter<Mention> __insertionAdapterOfMention;

  private final EntityInsertionAdapter<Report> __insertionAdapterOfReport;

  private final EntityInsertionAdapter<NotificationState> __insertionAdapterOfNotificationState;

  private final EntityInsertionAdapter<Action> __insertionAdapterOfAction;

  // Update adapters use UPDATE OR ABORT: a constraint violation aborts the statement, while a key
  // with no matching row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<ItemDB> __updateAdapterOfItemDB;

  private final EntityDeletionOrUpdateAdapter<NotificationState> __updateAdapterOfNotificationState;

  // Each shared statement caches one compiled DELETE, and __executeShared acquires and releases it
  // around every call. This one and the notifications-by-id statement hold identical SQL but keep
  // separate caches.
  private final SharedSQLiteStatement __preparedStmtOfDeleteItemByKey;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllItems;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotificationsById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCommentState;

  // Builds every adapter and shared statement up front from the given database; none of them
  // touches the database until a DAO method runs.
  public StateDAO_Impl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfItemDB = new EntityInsertionAdapter<ItemDB>(database) {
      @Override
      protected String createQuery() {
        // The column order here fixes positions 1 to 17, which __bindItemDB fills; the update
        // adapter relies on the same order.
        return "INSERT OR REPLACE INTO `item` (`id`,`type`,`ratio`,`url`,`thumbUrl`,`animatedThumbUrl`,`shareUrl`,`userAvatarUrl`,`title`,`created`,`username`,`userId`,`userLevel`,`tags`,`commentsAllowed`,`upvotes`,`downvotes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemDB entity) {
        __bindItemDB(stmt, entity);
      }
    };
    this.__insertionAdapterOfItemState = new EntityInsertionAdapter<ItemState>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `states` (`itemId`,`bookmarked`,`voted`,`commented`,`created`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemState entity) {
        // itemId is always bound as a number; the three flags go through __bindBoolean, so a null
        // flag is stored as NULL rather than false.
        stmt.bindLong(1, entity.getItemId());
        __bindBoolean(stmt, 2, entity.getBookmark());
        __bindBoolean(stmt, 3, entity.getVoted());
        __bindBoolean(stmt, 4, entity.getCommented());
        __bindDate(stmt, 5, entity.getCreationDate());
      }
    };
    this.__insertionAdapterOfCommentState = new EntityInsertionAdapter<CommentState>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `commentstates` (`id`,`voted`,`created`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CommentState entity) {
        // Flags are handled as for item states: a null voted becomes NULL, true becomes 1 and
        // false becomes 0.
        stmt.bindLong(1, entity.getId());
        __bindBoolean(stmt, 2, entity.getVoted());
        __bindDate(stmt, 3, entity.getCreationDate());
      }
    };
    this.__insertionAdapterOfMention = new EntityInsertionAdapter<Mention>(database) {
      @Override
      protected String createQuery() {
        // An id of 0 is bound as NULL so SQLite assigns the key.
        return "INSERT OR REPLACE INTO `mentions` (`userId`,`nickname`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Mention entity) {
        stmt.bindLong(1, entity.getUserId());
        stmt.bindString(2, entity.getNickname());
        // The raw id goes to the nullif placeholder: id 0 ends up NULL, while any other id is
        // inserted as given and replaces a conflicting row.
        stmt.bindLong(3, entity.getId());
      }
    };
    this.__insertionAdapterOfReport = new EntityInsertionAdapter<Report>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `report` (`contentId`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Report entity) {
        // This single column is all that is written, so a report stores nothing but the content id
        // string.
        stmt.bindString(1, entity.getContentId());
      }
    };
    this.__insertionAdapterOfNotificationState = new EntityInsertionAdapter<NotificationState>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `usernotification` (`notificationId`,`created`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationState entity) {
        // The update and delete statements match rows by notificationId, and the creation date is
        // written as its converted long or as NULL.
        stmt.bindString(1, entity.getNotificationId());
        __bindDate(stmt, 2, entity.getCreationDate());
      }
    };
    this.__insertionAdapterOfAction = new EntityInsertionAdapter<Action>(database) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `actions` (`type`,`amount`,`updated`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Action entity) {
        // The converter may yield null for the type, which is written as NULL; on read,
        // __entityCursorConverter_Action hands that NULL back to the converter as null.
        final Integer _tmp = ActionTypeConverter.dialogTypeToInteger(entity.getType());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, _tmp);
        }
        stmt.bindLong(2, entity.getAmount());
        __bindDate(stmt, 3, entity.getUpdated());
      }
    };
    this.__updateAdapterOfItemDB = new EntityDeletionOrUpdateAdapter<ItemDB>(database) {
      @Override
      protected String createQuery() {
        // The seventeen SET columns reuse __bindItemDB, and the WHERE id takes position 18.
        return "UPDATE OR ABORT `item` SET `id` = ?,`type` = ?,`ratio` = ?,`url` = ?,`thumbUrl` = ?,`animatedThumbUrl` = ?,`shareUrl` = ?,`userAvatarUrl` = ?,`title` = ?,`created` = ?,`username` = ?,`userId` = ?,`userLevel` = ?,`tags` = ?,`commentsAllowed` = ?,`upvotes` = ?,`downvotes` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ItemDB entity) {
        __bindItemDB(stmt, entity);
        // The WHERE binds the same id as the SET, so updateItem can change every column but never
        // moves a row to another id.
        stmt.bindLong(18, entity.getId());
      }
    };
    this.__updateAdapterOfNotificationState = new EntityDeletionOrUpdateAdapter<NotificationState>(database) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `usernotification` SET `notificationId` = ?,`created` = ? WHERE `notificationId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, NotificationState entity) {
        stmt.bindString(1, entity.getNotificationId());
        __bindDate(stmt, 2, entity.getCreationDate());
        // Both the SET and the WHERE bind the same notificationId, so only the creation date
        // really changes.
        stmt.bindString(3, entity.getNotificationId());
      }
    };
    this.__preparedStmtOfDeleteItemByKey = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // This backs deleteItemByKey, which removes usernotification rows by notificationId, not
        // item rows.
        return "DELETE FROM `usernotification` WHERE notificationId = ?";
      }
    };
    this.__preparedStmtOfDeleteAllItems = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With no WHERE clause, deleteAllItems empties the item table, while states, comment
        // states and the other tables keep their rows.
        return "DELETE FROM `item`";
      }
    };
    this.__preparedStmtOfDeleteNotificationsById = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `usernotification` WHERE notificationId = ?";
      }
    };
    this.__preparedStmtOfDeleteCommentState = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `commentstates` WHERE id = ?";
      }
    };
  }

  /*===========================================================================
  Items
  ============================================================================*/

  @Override
  public Object getItemByKey(final String key, Continuation<? super NotificationState> continuation) {
    // Reads the usernotification row whose notificationId equals key; __querySingle returns null
    // when there is none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `usernotification` WHERE notificationId = ?", 1);
    _statement.bindString(1, key);
    return __querySingle(_statement, new RowReader<NotificationState>() {
      @Override
      public NotificationState read(Cursor cursor) {
        return __entityCursorConverter_NotificationState(cursor);
      }
    }, continuation);
  }

  @Override
  public Object getItemById(final int id, Continuation<? super ItemDB> continuation) {
    // Looks up one item by id; a missing id yields null, and a row with a NULL created column
    // throws in __readDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `item` WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return __querySingle(_statement, new RowReader<ItemDB>() {
      @Override
      public ItemDB read(Cursor cursor) {
        return __entityCursorConverter_ItemDB(cursor);
      }
    }, continuation);
  }

  @Override
  public Object getAllItems(Continuation<? super List<ItemDB>> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `item`", 0);
    // Reads the whole item table in one pass, sizing the list by the cursor's row count; an empty
    // table gives an empty list, never null.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<ItemDB>>() {
      @Override
      public List<ItemDB> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<ItemDB> _result = new ArrayList<ItemDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_ItemDB(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query runs only once, so it is released right after the cursor closes;
          // using _statement after this would read a recycled query.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemState(final int itemId, Continuation<? super ItemState> continuation) {
    // Fetches the states row for itemId, or null when nothing was stored for that item.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `states` WHERE itemId = ?", 1);
    _statement.bindLong(1, itemId);
    return __querySingle(_statement, new RowReader<ItemState>() {
      @Override
      public ItemState read(Cursor cursor) {
        return __entityCursorConverter_ItemState(cursor);
      }
    }, continuation);
  }

  @Override
  public LiveData<NotificationState> observeItemByKey(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `usernotification` WHERE notificationId = ?", 1);
    _statement.bindString(1, key);
    // Watches usernotification only: any write to that table reruns the query, and the LiveData
    // holds null while no row matches key.
    return __observe(new String[]{"usernotification"}, _statement, false, new RowReader<NotificationState>() {
      @Override
      public NotificationState read(Cursor cursor) {
        return __entityCursorConverter_NotificationState(cursor);
      }
    });
  }

  /**
   * Observes the stored state (bookmark, vote, comment) of the item with this id.
   */
  @Override
  public LiveData<ItemState> observeItemsByType(final int type) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `states` WHERE itemId = ?", 1);
    // The type argument is matched against itemId, so observeItemsByType(42) follows the states
    // row of item 42 and nothing else.
    _statement.bindLong(1, type);
    return __observe(new String[]{"states"}, _statement, false, new RowReader<ItemState>() {
      @Override
      public ItemState read(Cursor cursor) {
        return __entityCursorConverter_ItemState(cursor);
      }
    });
  }

  @Override
  public Object deleteItemByKey(final String key, Continuation<? super Unit> continuation) {
    // Removes the usernotification rows whose notificationId is key; deleting a key that isn't
    // stored changes nothing and does not fail.
    return __executeShared(__preparedStmtOfDeleteItemByKey, new Binder() {
      @Override
      public void bind(SupportSQLiteStatement stmt) {
        stmt.bindString(1, key);
      }
    }, continuation);
  }

  @Override
  public Object insertItem(final ItemDB item, Continuation<? super Unit> continuation) {
    // Inserts or replaces the item in a transaction of its own through __insert.
    return __insert(__insertionAdapterOfItemDB, item, continuation);
  }

  @Override
  public Object updateItem(final ItemDB item, Continuation<? super Unit> continuation) {
    // The true flag asks CoroutinesRoom for its transaction context, and the callable still opens
    // a transaction of its own, so the update commits or rolls back as one unit.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          // handle returns how many rows changed, but the count is dropped, so updating a missing
          // item silently does nothing.
          __updateAdapterOfItemDB.handle(item);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAllItems(Continuation<? super Unit> continuation) {
    // The statement has no parameters, so no Binder is passed and __executeShared skips binding.
    return __executeShared(__preparedStmtOfDeleteAllItems, null, continuation);
  }

  @Override
  public Object getItemCount(final String type, Continuation<? super Integer> continuation) {
    // Its callers (DetailRepository.fetchUserByName, CommentDataSourceRepository.searchMentions) look up the user id
    // stored for a mention handle such as "@Cleo"; 0 when none is stored.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT userId FROM `mentions` WHERE nickname = ?", 1);
    _statement.bindString(1, type);
    // __queryCount returns column 0 of the first row as an int, here a userId. If two mentions
    // share the nickname, the one returned is whichever row SQLite reads first, since there is no
    // ORDER BY.
    return __queryCount(_statement, continuation);
  }

  /*===========================================================================
  Notifications
  ============================================================================*/

  @Override
  public Object getMentionCount(final int id, Continuation<? super Integer> continuation) {
    // Counts the mention rows saved for a user id: a user with three saved nicknames gives 3.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `mentions` WHERE userId = ?", 1);
    _statement.bindLong(1, id);
    return __queryCount(_statement, continuation);
  }

  @Override
  public Object insertNotificationState(final NotificationState state, Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfNotificationState, state, continuation);
  }

  @Override
  public Object updateNotificationState(final NotificationState state, Continuation<? super Unit> continuation) {
    // Uses the same two-layer transaction as updateItem; a notificationId with no row leaves the
    // table unchanged.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          __updateAdapterOfNotificationState.handle(state);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteNotificationsById(final int id, Continuation<? super Unit> continuation) {
    return __executeShared(__preparedStmtOfDeleteNotificationsById, new Binder() {
      @Override
      public void bind(SupportSQLiteStatement stmt) {
        // The int id is bound as a long to the same notificationId parameter that deleteItemByKey
        // fills with a string.
        stmt.bindLong(1, id);
      }
    }, continuation);
  }

  @Override
  public Object getNotificationCount(final int id, Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `usernotification` WHERE notificationId = ?", 1);
    // Like getMentionCount, this reads COUNT(*) through __queryCount, with the int id bound as a
    // long against notificationId.
    _statement.bindLong(1, id);
    return __queryCount(_statement, continuation);
  }

  @Override
  public LiveData<List<NotificationState>> observeAllNotifications() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `usernotification`", 0);
    // list is true, so the LiveData carries every notification state, and an empty table gives an
    // empty list rather than null.
    return __observe(new String[]{"usernotification"}, _statement, true, new RowReader<NotificationState>() {
      @Override
      public NotificationState read(Cursor cursor) {
        return __entityCursorConverter_NotificationState(cursor);
      }
    });
  }

  /*===========================================================================
  Comments
  ============================================================================*/

  @Override
  public LiveData<CommentState> observeCommentState(final int id) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `commentstates` WHERE id = ?", 1);
    _statement.bindLong(1, id);
    // A single-row observer: it emits the comment state for id, or null once that state is
    // deleted.
    return __observe(new String[]{"commentstates"}, _statement, false, new RowReader<CommentState>() {
      @Override
      public CommentState read(Cursor cursor) {
        return __entityCursorConverter_CommentState(cursor);
      }
    });
  }

  @Override
  public Object getCommentState(final int id, Continuation<? super CommentState> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `commentstates` WHERE id = ?", 1);
    _statement.bindLong(1, id);
    return __querySingle(_statement, new RowReader<CommentState>() {
      @Override
      public CommentState read(Cursor cursor) {
        return __entityCursorConverter_CommentState(cursor);
      }
    }, continuation);
  }

  @Override
  public Object deleteCommentState(final int id, Continuation<? super Unit> continuation) {
    // Removes the comment state for id through the cached DELETE; a missing id is a no-op.
    return __executeShared(__preparedStmtOfDeleteCommentState, new Binder() {
      @Override
      public void bind(SupportSQLiteStatement stmt) {
        stmt.bindLong(1, id);
      }
    }, continuation);
  }

  @Override
  public Object getReportCount(final int id, Continuation<? super Integer> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `report` WHERE contentId = ?", 1);
    // Counts the report rows for a content id that is given as an int and bound as a long.
    _statement.bindLong(1, id);
    return __queryCount(_statement, continuation);
  }

  @Override
  public Object saveCommentStateRecord(final CommentState state, Continuation<? super Long> continuation) {
    // Returns the row id that SQLite assigns to the written row, passed through from the adapter's
    // insertAndReturnId.
    return __insertAndReturnId(__insertionAdapterOfCommentState, state, continuation);
  }

  @Override
  public Object saveItemState(final ItemState itemState, Continuation<? super Long> continuation) {
    return __insertAndReturnId(__insertionAdapterOfItemState, itemState, continuation);
  }

  @Override
  public LiveData<List<Mention>> observeMentions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `mentions`", 0);
    // Mentions are read inline rather than through a shared converter, taking userId, nickname and
    // id by column name.
    return __observe(new String[]{"mentions"}, _statement, true, new RowReader<Mention>() {
      @Override
      public Mention read(Cursor cursor) {
        return new Mention(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
            cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "nickname")),
            cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")));
      }
    });
  }

  @Override
  public Object saveMention(final Mention mention, Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfMention, mention, continuation);
  }

  @Override
  public LiveData<List<Report>> observeAllReports() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `report`", 0);
    return __observe(new String[]{"report"}, _statement, true, new RowReader<Report>() {
      @Override
      public Report read(Cursor cursor) {
        // A report row maps to nothing but its contentId string.
        return new Report(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "contentId")));
      }
    });
  }

  @Override
  public Object saveReport(final Report report, Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfReport, report, continuation);
  }

  /*===========================================================================
  Actions
  ============================================================================*/

  @Override
  public LiveData<List<Action>> observeAllActions() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `actions`", 0);
    // Emits all stored actions as a list, refreshed after each write to the actions table.
    return __observe(new String[]{"actions"}, _statement, true, new RowReader<Action>() {
      @Override
      public Action read(Cursor cursor) {
        return __entityCursorConverter_Action(cursor);
      }
    });
  }

  /**
   * Counts the bookmarked item states: checkAndConsumeLimit takes this as the number of bookmarks
   * already saved.
   */
  @Override
  public Object deleteBookmarkActions(Continuation<? super Long> continuation) {
    // bookmarked = 1 matches exactly the rows that __bindBoolean stored for true; false (0) and
    // NULL flags are not counted, so states rows flagged 1, 0 and NULL give 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM `states` WHERE bookmarked = ?", 1);
    _statement.bindLong(1, 1);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // COUNT(*) always returns one row; the 0L fallback covers only an empty cursor.
          return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getActionByTypeId(final int typeId, Continuation<? super Action> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `actions` WHERE type = ?", 1);
    // typeId is compared with the stored column as it is, so callers must pass the integer that
    // ActionTypeConverter produces for that type; the result is null when no action of that type
    // exists.
    _statement.bindLong(1, typeId);
    return __querySingle(_statement, new RowReader<Action>() {
      @Override
      public Action read(Cursor cursor) {
        return __entityCursorConverter_Action(cursor);
      }
    }, continuation);
  }

  @Override
  public Object saveAction(final Action action, Continuation<? super Unit> continuation) {
    return __insert(__insertionAdapterOfAction, action, continuation);
  }

  @Override
  public Object getLogActionsByItemId(final int id, Continuation<? super List<LogAction>> continuation) {
    // Reads every logaction row for an item, mapping each column explicitly rather than through a
    // shared converter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `logaction` WHERE itemId = ?", 1);
    _statement.bindLong(1, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<LogAction>>() {
      @Override
      public List<LogAction> call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<LogAction> _result = new ArrayList<LogAction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Column indices are looked up again for each row; itemId and commentId are nullable,
            // so a NULL becomes null instead of 0.
            final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
            final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
            // created goes through __readDate, so a single row without a date makes the whole call
            // throw.
            _result.add(new LogAction(
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "_id")),
                __readDate(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "created")),
                _cursor.isNull(_cursorIndexOfItemId) ? null : _cursor.getInt(_cursorIndexOfItemId),
                _cursor.isNull(_cursorIndexOfCommentId) ? null : _cursor.getInt(_cursorIndexOfCommentId),
                _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "viewDuration")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "shares")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downloads")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "upvotes")),
                _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "downvotes"))));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /*===========================================================================
  Row mapping and shared statement plumbing
  ============================================================================*/

  private interface RowReader<T> {
    /**
     * Maps the row under the cursor; callers position the cursor before calling and close it
     * afterwards.
     */
    T read(Cursor cursor);
  }

  private interface Binder {
    /**
     * Binds parameters onto an acquired shared statement; __executeShared accepts null when there
     * are none.
     */
    void bind(SupportSQLiteStatement stmt);
  }

  // Runs one adapter insert in a transaction: setTransactionSuccessful before endTransaction
  // commits it, while an exception from insert skips that call and endTransaction rolls the write
  // back.
  private <T> Object __insert(final EntityInsertionAdapter<T> adapter, final T entity, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        database.beginTransaction();
        try {
          adapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Follows the same transaction pattern as __insert, but returns the row id from
  // insertAndReturnId to the caller.
  private <T> Object __insertAndReturnId(final EntityInsertionAdapter<T> adapter, final T entity, Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() {
        database.beginTransaction();
        try {
          final long _result = adapter.insertAndReturnId(entity);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Acquires the cached statement, binds it, runs it in a transaction and hands it back in the
  // outer finally, so the statement returns to its cache even when the delete throws.
  private Object __executeShared(final SharedSQLiteStatement shared, final Binder binder, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = shared.acquire();
        if (binder != null) {
          binder.bind(_stmt);
        }
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            database.endTransaction();
          }
        } finally {
          shared.release(_stmt);
        }
      }
    }, continuation);
  }

  // Runs a one-shot query and maps only the first row; extra rows are ignored, and no row gives
  // null.
  private <T> Object __querySingle(final RoomSQLiteQuery _statement, final RowReader<T> reader, Continuation<? super T> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<T>() {
      @Override
      public T call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? reader.read(_cursor) : null;
        } finally {
          _cursor.close();
          // Releasing returns the RoomSQLiteQuery to Room's pool, so each query acquired for this
          // helper must serve exactly one call.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Reads column 0 of the first row as an int, with 0 when the cursor is empty; for COUNT(*) there
  // is always exactly one row.
  private Object __queryCount(final RoomSQLiteQuery _statement, Continuation<? super Integer> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * A list query yields a List of rows; a single query yields the first row or null.
   */
  private <T, R> LiveData<R> __observe(final String[] tables, final RoomSQLiteQuery _statement, final boolean list, final RowReader<T> reader) {
    // createLiveData reruns the callable whenever any table in tables is invalidated while the
    // LiveData is active, so tables must name every table the SQL reads, or changes will not reach
    // observers.
    return database.getInvalidationTracker().createLiveData(tables, false, new Callable<R>() {
      @Override
      public R call() {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          if (!list) {
            return (R) (_cursor.moveToFirst() ? reader.read(_cursor) : null);
          }
          final List<T> _result = new ArrayList<T>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(reader.read(_cursor));
          }
          return (R) _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when the callable is collected, because the callable reruns
      // after each invalidation; releasing it after the first run would hand a live query back to
      // the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills positions 1 to 17 in the column order of both item SQL strings, so adding a column means
  // changing both strings, this binder and __entityCursorConverter_ItemDB together.
  private static void __bindItemDB(SupportSQLiteStatement stmt, ItemDB entity) {
    stmt.bindLong(1, entity.getId());
    stmt.bindLong(2, entity.getType());
    // ratio is widened to a double for binding and read back with getFloat, so it round-trips as
    // the same float.
    stmt.bindDouble(3, entity.getRatio());
    stmt.bindString(4, entity.getUrl());
    stmt.bindString(5, entity.getThumbUrl());
    stmt.bindString(6, entity.getAnimatedThumbUrl());
    stmt.bindString(7, entity.getShareUrl());
    stmt.bindString(8, entity.getUserAvatarUrl());
    stmt.bindString(9, entity.getTitle());
    __bindDate(stmt, 10, entity.getCreated());
    stmt.bindString(11, entity.getUsername());
    stmt.bindLong(12, entity.getUserId());
    stmt.bindLong(13, entity.getUserLevel());
    final String _tmpTags = DateConverter.listToJson(entity.getTags());
    // A null JSON string from the converter is stored as NULL, which the reader passes back to
    // jsonToList as null.
    if (_tmpTags == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmpTags);
    }
    // commentsAllowed is a primitive flag, always 1 or 0, unlike the nullable flags that go
    // through __bindBoolean.
    stmt.bindLong(15, entity.getCommentsAllowed() ? 1 : 0);
    stmt.bindLong(16, entity.getUpvotes());
    stmt.bindLong(17, entity.getDownvotes());
  }

  private static void __bindBoolean(SupportSQLiteStatement stmt, int index, Boolean value) {
    // There are three states: null becomes NULL, true becomes 1 and false becomes 0, and
    // __readBoolean maps them back the same way.
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value ? 1 : 0);
    }
  }

  private static void __bindDate(SupportSQLiteStatement stmt, int index, Date value) {
    // Stores whatever long DateConverter.dateToLong returns, or NULL when it returns null.
    final Long _tmp = DateConverter.dateToLong(value);
    if (_tmp == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, _tmp);
    }
  }

  private static Boolean __readBoolean(Cursor cursor, int index) {
    // Any non-zero integer reads as true, so a stored 2 would also count as true.
    return cursor.isNull(index) ? null : cursor.getInt(index) != 0;
  }

  private static Date __readDate(Cursor cursor, int index) {
    // Every date column read here must be non-null: a NULL, or a value the converter turns into
    // null, throws IllegalStateException and fails the whole query.
    final Date _tmp = DateConverter.longToDate(cursor.isNull(index) ? null : cursor.getLong(index));
    if (_tmp == null) {
      throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
    }
    return _tmp;
  }

  private static ItemDB __entityCursorConverter_ItemDB(Cursor cursor) {
    // Tags are decoded first from their JSON string, and a NULL column reaches jsonToList as null.
    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
    final List<String> _tmpTags = DateConverter.jsonToList(cursor.isNull(_cursorIndexOfTags) ? null : cursor.getString(_cursorIndexOfTags));
    // getColumnIndexOrThrow needs each of these columns in the result, which the SELECT * queries
    // provide.
    return new ItemDB(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type")),
        cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "ratio")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "url")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "thumbUrl")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "animatedThumbUrl")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "shareUrl")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userAvatarUrl")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "title")),
        __readDate(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "created")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "username")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userId")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "userLevel")),
        _tmpTags,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "commentsAllowed")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "upvotes")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "downvotes")));
  }

  private static ItemState __entityCursorConverter_ItemState(Cursor cursor) {
    // The three flags keep NULL as null; only created must be present.
    return new ItemState(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "itemId")),
        __readBoolean(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "bookmarked")),
        __readBoolean(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "voted")),
        __readBoolean(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "commented")),
        __readDate(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "created")));
  }

  private static CommentState __entityCursorConverter_CommentState(Cursor cursor) {
    return new CommentState(
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id")),
        __readBoolean(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "voted")),
        __readDate(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "created")));
  }

  private static NotificationState __entityCursorConverter_NotificationState(Cursor cursor) {
    return new NotificationState(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "notificationId")),
        __readDate(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "created")));
  }

  private static Action __entityCursorConverter_Action(Cursor cursor) {
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    // A NULL type reaches integerToDialogType as null, mirroring the write side.
    return new Action(
        ActionTypeConverter.integerToDialogType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getInt(_cursorIndexOfType)),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "amount")),
        __readDate(cursor, CursorUtil.getColumnIndexOrThrow(cursor, "updated")));
  }

  public static List<Class<?>> getRequiredConverters() {
    // Type conversions are called directly, so no converter has to be supplied for this DAO.
    return Collections.emptyList();
  }
}
