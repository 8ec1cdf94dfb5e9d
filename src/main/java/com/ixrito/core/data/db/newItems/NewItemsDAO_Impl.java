/*
 * Stores and reads a timestamp per source type in the new_item_log table through a RoomDatabase.
 * Writes use one prepared INSERT OR REPLACE statement inside a transaction, so a row that clashes
 * on a unique or primary key is replaced rather than failing. Both reads run the same SELECT by
 * type and turn at most the first row into a NewItemLog. findByType runs once on a coroutine,
 * while observeByType returns LiveData that reruns the query whenever the table is invalidated.
 * The enum is stored as its constant name in text, and the two private switch methods convert it
 * in each direction.
 */
package com.ixrito.core.data.db.newItems;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.core.data.db.newItems.model.NewItemLog;
import com.ixrito.core.data.repository.source.BaseDataSource;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class NewItemsDAO_Impl implements NewItemsDAO {
    private final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insert call; its bind indexes must follow
     * the column order in its query.
     */
    private final EntityInsertionAdapter<NewItemLog> __insertionAdapterOfNewItemLog;

    public NewItemsDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewItemLog = new EntityInsertionAdapter<NewItemLog>(__db) {
            @Override
            protected String createQuery() {
                // The column order here fixes the bind indexes below: 1 is type and 2 is
                // timestamp.
                return "INSERT OR REPLACE INTO `new_item_log` (`type`,`timestamp`) VALUES (?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, NewItemLog value) {
                // A null type throws NullPointerException here, because switching on a null enum
                // in the converter does.
                stmt.bindString(1, NewItemsDAO_Impl.this.__SourceConfig_TYPE_enumToString(value.getType()));
                stmt.bindLong(2, value.getTimestamp());
            }
        };
    }

    @Override
    public Object insert(final NewItemLog newItemLog, Continuation<? super Unit> continuation) {
        // The true flag puts the work in a transaction; CoroutinesRoom runs the Callable away from
        // the caller and resumes the continuation with its Unit result.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                NewItemsDAO_Impl.this.__db.beginTransaction();
                try {
                    NewItemsDAO_Impl.this.__insertionAdapterOfNewItemLog.insert(newItemLog);
                    // Marked successful only after the insert returns; if the insert throws, the
                    // finally block ends the transaction without this mark and the write is rolled
                    // back.
                    NewItemsDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NewItemsDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<NewItemLog> observeByType(BaseDataSource.SourceConfig.TYPE src) {
        // The statement is acquired and bound once, then reused by every rerun of the Callable
        // below, so it must not be released after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `new_item_log` WHERE type = ?", 1);
        _statement.bindString(1, NewItemsDAO_Impl.this.__SourceConfig_TYPE_enumToString(src));
        // Any change to new_item_log reruns the query and posts the new value to active observers.
        // The false flag means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"new_item_log"}, false, new Callable<NewItemLog>() {
            public NewItemLog call() throws Exception {
                BaseDataSource.SourceConfig.TYPE _tmpType;
                NewItemLog _result = null;
                Cursor _cursor = DBUtil.query(NewItemsDAO_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // Only the first matching row is read; when no row has this type, the LiveData
                    // holds null.
                    if (_cursor.moveToFirst()) {
                        _tmpType = NewItemsDAO_Impl.this.__SourceConfig_TYPE_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        _result = new NewItemLog(_tmpType, _cursor.getLong(_cursorIndexOfTimestamp));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the statement stays bound for
                    // later reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement goes back to the pool only when this Callable is finalized.
                _statement.release();
            }
        });
    }

    @Override
    public Object findByType(BaseDataSource.SourceConfig.TYPE src, Continuation<? super NewItemLog> continuation) {
        // A fresh statement is used for each call, because it is released once this single query
        // finishes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `new_item_log` WHERE type = ?", 1);
        _statement.bindString(1, NewItemsDAO_Impl.this.__SourceConfig_TYPE_enumToString(src));
        // The cancellation signal lets a cancelled coroutine abort the running query; false means
        // no transaction.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<NewItemLog>() {
            public NewItemLog call() throws Exception {
                BaseDataSource.SourceConfig.TYPE _tmpType;
                NewItemLog _result = null;
                Cursor _cursor = DBUtil.query(NewItemsDAO_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    // The result stays null when no row matches; otherwise it is built from the
                    // first row.
                    if (_cursor.moveToFirst()) {
                        _tmpType = NewItemsDAO_Impl.this.__SourceConfig_TYPE_stringToEnum(_cursor.getString(_cursorIndexOfType));
                        _result = new NewItemLog(_tmpType, _cursor.getLong(_cursorIndexOfTimestamp));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the one run, unlike the statement in observeByType.
                    _statement.release();
                }
            }
        }, continuation);
    }

    // Maps the enum to the text stored in the type column.
    private String __SourceConfig_TYPE_enumToString(BaseDataSource.SourceConfig.TYPE _value) {
        // A null value throws NullPointerException before any case is checked; the default branch
        // is reached only by a constant that has no case here.
        switch (_value) {
            case IDLE:
                return "IDLE";
            case FEATURED:
                return "FEATURED";
            case NEW:
                return "NEW";
            case POPULAR:
                return "POPULAR";
            case SEARCH:
                return "SEARCH";
            case PROFILE:
                return "PROFILE";
            case UPLOADS:
                return "UPLOADS";
            case BOOKMARKS:
                return "BOOKMARKS";
            case TAG:
                return "TAG";
            case CATEGORY:
                return "CATEGORY";
            case COMMENT:
                return "COMMENT";
            case REVIEW:
                return "REVIEW";
            case TRENDING:
                return "TRENDING";
            case RATING:
                return "RATING";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
        }
    }

    // Maps the text stored in the type column back to the enum.
    private BaseDataSource.SourceConfig.TYPE __SourceConfig_TYPE_stringToEnum(String _value) {
        // The stored text must equal a constant name exactly, so text such as "new" throws
        // IllegalArgumentException, and a null column value throws NullPointerException from the
        // string switch.
        switch (_value) {
            case "IDLE":
                return BaseDataSource.SourceConfig.TYPE.IDLE;
            case "COMMENT":
                return BaseDataSource.SourceConfig.TYPE.COMMENT;
            case "FEATURED":
                return BaseDataSource.SourceConfig.TYPE.FEATURED;
            case "NEW":
                return BaseDataSource.SourceConfig.TYPE.NEW;
            case "POPULAR":
                return BaseDataSource.SourceConfig.TYPE.POPULAR;
            case "SEARCH":
                return BaseDataSource.SourceConfig.TYPE.SEARCH;
            case "PROFILE":
                return BaseDataSource.SourceConfig.TYPE.PROFILE;
            case "UPLOADS":
                return BaseDataSource.SourceConfig.TYPE.UPLOADS;
            case "BOOKMARKS":
                return BaseDataSource.SourceConfig.TYPE.BOOKMARKS;
            case "TAG":
                return BaseDataSource.SourceConfig.TYPE.TAG;
            case "REVIEW":
                return BaseDataSource.SourceConfig.TYPE.REVIEW;
            case "CATEGORY":
                return BaseDataSource.SourceConfig.TYPE.CATEGORY;
            case "RATING":
                return BaseDataSource.SourceConfig.TYPE.RATING;
            case "TRENDING":
                return BaseDataSource.SourceConfig.TYPE.TRENDING;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Returns an empty list, since the type column is converted by the private methods above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
