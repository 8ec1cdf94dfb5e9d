/*
 * Saves search history rows in the search table and reads them back as SearchItem objects. The
 * constructor builds three prepared-statement adapters once: insert, delete by _id, and update by
 * _id. Each write method runs its adapter in its own transaction on a coroutine. Reads either
 * fetch one row by exact query text or return a LimitOffsetPagingSource that pages rows newest
 * first and is invalidated when the search table changes. Every read passes the created column
 * through DateConverter and throws if that gives no Date, so a row without a creation date cannot
 * be loaded.
 */
package com.ixrito.core.data.db.search;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.core.data.db.converter.DateConverter;
import com.ixrito.core.data.db.search.model.SearchItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchDAO_Impl implements SearchDAO {
    private final RoomDatabase __db;
    /**
     * The delete and update adapters both match on _id. An item whose _id is null binds NULL in
     * the WHERE clause, and since NULL never compares equal in SQL, no row is affected.
     */
    private final EntityDeletionOrUpdateAdapter<SearchItem> __deletionAdapterOfSearchItem;
    private final EntityInsertionAdapter<SearchItem> __insertionAdapterOfSearchItem;
    private final EntityDeletionOrUpdateAdapter<SearchItem> __updateAdapterOfSearchItem;

    public SearchDAO_Impl(RoomDatabase db) {
        super();
        this.__db = db;
        this.__insertionAdapterOfSearchItem = new EntityInsertionAdapter<SearchItem>(db) {
            @Override
            protected String createQuery() {
                // There are five placeholders in column order: _id, query, thumb, tag, created.
                // INSERT OR REPLACE removes any row that clashes on a unique or primary key before
                // inserting.
                return "INSERT OR REPLACE INTO `search` (`_id`,`query`,`thumb`,`tag`,`created`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchItem value) {
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    // Unboxed only after the null check; the Integer id is widened to long for
                    // binding.
                    stmt.bindLong(1, (long) value.get_id().intValue());
                }
                if (value.getQuery() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getQuery());
                }
                if (value.getThumbUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumbUrl());
                }
                // The boolean is stored as 1 or 0; reads turn any nonzero value back into true.
                stmt.bindLong(4, (long) (value.getFromTag() ? 1 : 0));
                // DateConverter turns the Date into a Long. A null result is bound as SQL NULL,
                // and every read rejects that NULL later.
                Long _tmp = DateConverter.INSTANCE.dateToLong(value.getCreationDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp.longValue());
                }
            }
        };
        this.__deletionAdapterOfSearchItem = new EntityDeletionOrUpdateAdapter<SearchItem>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `search` WHERE `_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchItem value) {
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, (long) value.get_id().intValue());
                }
            }
        };
        this.__updateAdapterOfSearchItem = new EntityDeletionOrUpdateAdapter<SearchItem>(db) {
            @Override
            protected String createQuery() {
                // All five columns are written, including _id, and the row is found by the _id
                // bound at index 6. Both ids come from the same item, so the key itself never
                // changes. OR REPLACE removes any other row whose unique key would clash with the
                // new values.
                return "UPDATE OR REPLACE `search` SET `_id` = ?,`query` = ?,`thumb` = ?,`tag` = ?,`created` = ? WHERE `_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, SearchItem value) {
                if (value.get_id() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, (long) value.get_id().intValue());
                }
                if (value.getQuery() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getQuery());
                }
                if (value.getThumbUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getThumbUrl());
                }
                stmt.bindLong(4, (long) (value.getFromTag() ? 1 : 0));
                Long _tmp = DateConverter.INSTANCE.dateToLong(value.getCreationDate());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp.longValue());
                }
                // Index 6 is the WHERE key and repeats the value bound at index 1.
                if (value.get_id() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, (long) value.get_id().intValue());
                }
            }
        };
    }

    @Override
    public Object update(final SearchItem searchItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SearchDAO_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the count of rows changed, which is dropped here; an item
                    // whose _id matches no row changes nothing and raises no error.
                    SearchDAO_Impl.this.__updateAdapterOfSearchItem.handle(searchItem);
                    // Marked successful only after the update; an exception skips this, and
                    // endTransaction rolls the change back.
                    SearchDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final SearchItem searchItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SearchDAO_Impl.this.__db.beginTransaction();
                try {
                    // Runs in its own transaction, so a failed insert leaves the table unchanged.
                    SearchDAO_Impl.this.__insertionAdapterOfSearchItem.insert(searchItem);
                    SearchDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final SearchItem searchItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                SearchDAO_Impl.this.__db.beginTransaction();
                try {
                    // Only _id is bound, so the other fields of the passed item play no part in
                    // which row is deleted.
                    SearchDAO_Impl.this.__deletionAdapterOfSearchItem.handle(searchItem);
                    SearchDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    SearchDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public PagingSource<Integer, SearchItem> getAllPaged() {
        // The query takes no arguments. ORDER BY created DESC lists the newest entries first, and
        // the paging source adds LIMIT and OFFSET to fetch each page.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `search`.`_id` AS `_id`, `search`.`query` AS `query`, `search`.`thumb` AS `thumb`, `search`.`tag` AS `tag`, `search`.`created` AS `created` FROM search ORDER BY created DESC", 0);
        // Naming the search table makes this source invalid after any write to that table, so
        // Paging must create a new one to reload.
        return new LimitOffsetPagingSource<SearchItem>(_statement, this.__db, "search") {
            // Columns are read by position, in the order of the explicit SELECT list.
            @Override
            protected List<SearchItem> convertRows(Cursor cursor) {
                // The capacity is the row count of this page only, because the cursor holds one
                // LIMIT and OFFSET slice.
                List<SearchItem> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Integer _tmpId = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    String _tmpQuery = cursor.isNull(1) ? null : cursor.getString(1);
                    String _tmpThumbUrl = cursor.isNull(2) ? null : cursor.getString(2);
                    // tag has no null check; any nonzero value means the search came from a tag.
                    boolean _tmpFromTag = cursor.getInt(3) != 0;
                    Long _tmpCreated = null;
                    if (!cursor.isNull(4)) {
                        _tmpCreated = Long.valueOf(cursor.getLong(4));
                    }
                    Date _tmpCreationDate = DateConverter.INSTANCE.longToDate(_tmpCreated);
                    if (_tmpCreationDate == null) {
                        // A NULL created value, or one the converter maps to null, aborts the
                        // whole page with this exception.
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    _result.add(new SearchItem(_tmpId, _tmpQuery, _tmpThumbUrl, _tmpFromTag, _tmpCreationDate));
                }
                return _result;
            }
        };
    }

    @Override
    public Object findByQuery(String query, Continuation<? super SearchItem> continuation) {
        // Matches the query text exactly. LIMIT 1 means that if several rows share the same query,
        // only one comes back, and the query sets no order to say which.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search WHERE `query` = ? LIMIT 1", 1);
        _statement.bindString(1, query);
        // Runs outside a transaction; cancelling the coroutine signals the running query to stop.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<SearchItem>() {
            public SearchItem call() throws Exception {
                SearchItem _result = null;
                Cursor _cursor = DBUtil.query(SearchDAO_Impl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
                    int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
                    int _cursorIndexOfFromTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
                    int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
                    // With no match the continuation resumes with null instead of throwing.
                    if (_cursor.moveToFirst()) {
                        Integer _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                        String _tmpQuery = _cursor.isNull(_cursorIndexOfQuery) ? null : _cursor.getString(_cursorIndexOfQuery);
                        String _tmpThumbUrl = _cursor.isNull(_cursorIndexOfThumbUrl) ? null : _cursor.getString(_cursorIndexOfThumbUrl);
                        boolean _tmpFromTag = _cursor.getInt(_cursorIndexOfFromTag) != 0;
                        Long _tmpCreated = _cursor.isNull(_cursorIndexOfCreationDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreationDate));
                        Date _tmpCreationDate = DateConverter.INSTANCE.longToDate(_tmpCreated);
                        if (_tmpCreationDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        _result = new SearchItem(_tmpId, _tmpQuery, _tmpThumbUrl, _tmpFromTag, _tmpCreationDate);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the single run, because this statement is not reused.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public PagingSource<Integer, SearchItem> searchPagedByQueryLike(String filter) {
        // The filter is used as the whole LIKE pattern, so the caller supplies any wildcards. For
        // example, "cat%" matches "cats" and "Catalog" (SQLite LIKE ignores ASCII case by
        // default), while plain "cat" matches only "cat" in any case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search WHERE `query` LIKE ?  ORDER BY created DESC", 1);
        _statement.bindString(1, filter);
        return new LimitOffsetPagingSource<SearchItem>(_statement, this.__db, "search") {
            @Override
            protected List<SearchItem> convertRows(Cursor cursor) {
                // Because this query uses SELECT *, column indexes are looked up by name once per
                // page instead of being fixed positions.
                int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
                int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(cursor, "query");
                int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumb");
                int _cursorIndexOfFromTag = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
                int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "created");
                List<SearchItem> _result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Integer _tmpId = cursor.isNull(_cursorIndexOfId) ? null : Integer.valueOf(cursor.getInt(_cursorIndexOfId));
                    String _tmpQuery = cursor.isNull(_cursorIndexOfQuery) ? null : cursor.getString(_cursorIndexOfQuery);
                    String _tmpThumbUrl = cursor.isNull(_cursorIndexOfThumbUrl) ? null : cursor.getString(_cursorIndexOfThumbUrl);
                    boolean _tmpFromTag = cursor.getInt(_cursorIndexOfFromTag) != 0;
                    Long _tmpCreated = null;
                    if (!cursor.isNull(_cursorIndexOfCreationDate)) {
                        _tmpCreated = Long.valueOf(cursor.getLong(_cursorIndexOfCreationDate));
                    }
                    Date _tmpCreationDate = DateConverter.INSTANCE.longToDate(_tmpCreated);
                    // Uses the same non-null date rule as the other reads; one row without a
                    // usable date fails the page.
                    if (_tmpCreationDate != null) {
                        Date date = _tmpCreationDate;
                        _result.add(new SearchItem(_tmpId, _tmpQuery, _tmpThumbUrl, _tmpFromTag, date));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                }
                return _result;
            }
        };
    }

    /**
     * Returns an empty list; DateConverter is called directly through its INSTANCE rather than
     * listed here.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
