/*
 * Implements the share-record contract over a Room database. Inserts run as a suspending call
 * through CoroutinesRoom inside a write transaction. Each insert binds the package name and a
 * converted creation time into an insert-or-replace statement. Reads return LiveData that re-runs
 * a single-row query whenever the shares table is invalidated, mapping the newest row back into a
 * ShareHistory. Creation times pass through DateConverter in both directions, so writing and
 * reading depend on it agreeing on the stored long form.
 */
package com.ixrito.core.data.db.shareHistory;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixrito.core.data.db.converter.DateConverter;
import com.ixrito.core.data.db.shareHistory.model.ShareHistory;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ShareHistoryDAO_Impl implements ShareHistoryDAO {

    private final EntityDeletionOrUpdateAdapter deletionAdapter;
    /**
     * The database that both adapters and every query in this DAO compile and run against.
     */
    private final RoomDatabase database;
    /**
     * Prepared once per DAO. Its INSERT OR REPLACE means a row that conflicts on a key of shares
     * is replaced rather than failing the insert.
     */
    private final EntityInsertionAdapter insertionAdapter;

    public ShareHistoryDAO_Impl(RoomDatabase roomDatabase) {
        super();
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ShareHistory>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `shares` (`packagename`,`created`) VALUES (?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement supportSQLiteStatement, final ShareHistory shareHistory) {
                // Placeholders are 1-based: index 1 is packagename and index 2 is created,
                // matching the column order in the query.
                supportSQLiteStatement.bindString(1, shareHistory.getPackagename());
                final Long value = DateConverter.INSTANCE.dateToLong(shareHistory.getCreated());
                // The converter may yield null for a missing date. That is bound as SQL NULL
                // instead of being unboxed into bindLong, which would throw.
                if (value == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindLong(2, value);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ShareHistory>(roomDatabase) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `shares` WHERE `packagename` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement supportSQLiteStatement, final ShareHistory shareHistory) {
                supportSQLiteStatement.bindString(1, shareHistory.getPackagename());
            }
        };
    }

    // Type converter classes this DAO depends on; there are none.
    public static List getTypeConverters() {
        return Collections.emptyList();
    }

    @Override
    public LiveData getLatestShare() {
        // The query takes zero arguments. ORDER BY created DESC LIMIT 1 picks the row with the
        // largest stored time, so with rows stored at 100 and 250 the one at 250 is returned.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT `shares`.`packagename` AS `packagename`, `shares`.`created` AS `created` from shares ORDER BY created DESC LIMIT 1", 0);
        // Watches only the shares table and runs outside a transaction. Every invalidation of that
        // table re-runs call and pushes the new value to observers.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"shares"}, false, new Callable<ShareHistory>() {
            @Override
            protected void finalize() {
                // The same query object is reused on every re-run, so it is released only when
                // this callable is collected, not after each call.
                roomSQLiteQuery.release();
            }

            public ShareHistory call() throws Exception {
                ShareHistory shareHistory = null;
                final Cursor query = DBUtil.query(ShareHistoryDAO_Impl.this.database, roomSQLiteQuery, false, null);
                try {
                    // An empty table leaves shareHistory null, so observers receive null rather
                    // than an error.
                    if (query.moveToFirst()) {
                        String string = query.getString(0);
                        Long created;
                        if (query.isNull(1)) {
                            created = null;
                        } else {
                            created = query.getLong(1);
                        }
                        final Date longToDate = DateConverter.INSTANCE.longToDate(created);
                        // A NULL created column, or a value the converter cannot map, ends the
                        // read with an exception instead of building a ShareHistory without a
                        // date.
                        if (longToDate == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.".toString());
                        }
                        shareHistory = new ShareHistory(string, longToDate);
                    }
                    return shareHistory;
                } finally {
                    // Closing in finally frees the cursor even when the date check throws.
                    query.close();
                }
            }
        });
    }

    @Override
    public Object insert(final ShareHistory history, final Continuation continuation) {
        // The Object return follows Kotlin's suspend-function convention, and the continuation is
        // resumed once the callable has finished on Room's executor.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is never reached, so
                // endTransaction in finally rolls the write back.
                ShareHistoryDAO_Impl.this.database.beginTransaction();
                try {
                    ShareHistoryDAO_Impl.this.insertionAdapter.insert(history);
                    ShareHistoryDAO_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ShareHistoryDAO_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
