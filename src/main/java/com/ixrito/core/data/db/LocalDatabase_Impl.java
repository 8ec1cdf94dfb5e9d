/*
 * Implements the abstract LocalDatabase on Room and SQLite, with a schema of twelve tables.
 * createOpenHelper builds the open helper. Its delegate creates, drops and validates the tables
 * and passes each lifecycle event on to the registered callbacks. createInvalidationTracker,
 * clearAllTables, createAllTables, dropAllTables and onValidateSchema each name the same twelve
 * tables, so a table change touches all five. Six DAO getters each build their implementation on
 * the first call and return that one instance after that. They guard creation with a lock on the
 * database object, and the volatile fields are read without the lock.
 */
package com.ixrito.core.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.ixrito.core.data.db.dialog.DialogDAO;
import com.ixrito.core.data.db.dialog.DialogDAO_Impl;
import com.ixrito.core.data.db.log.LogDAO;
import com.ixrito.core.data.db.log.LogDAO_Impl;
import com.ixrito.core.data.db.search.SearchDAO;
import com.ixrito.core.data.db.search.SearchDAO_Impl;
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO;
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO_Impl;
import com.ixrito.core.data.db.state.StateDAO;
import com.ixrito.core.data.db.state.StateDAO_Impl;
import com.ixrito.core.data.db.user.IgnoreUserDAO;
import com.ixrito.core.data.db.user.IgnoreUserDAO_Impl;

/**
 * Extends LocalDatabase, so callers reach the DAOs through the abstract getters while the schema
 * work stays in the RoomDatabase hooks overridden here.
 */
public final class LocalDatabase_Impl extends LocalDatabase {

    /**
     * Each DAO field is volatile so that a thread on a getter's unlocked fast path sees the
     * instance another thread published under the lock. A null value means the DAO has not been
     * created yet.
     */
    public volatile StateDAO stateDao;

    public volatile SearchDAO searchDao;

    public volatile ShareHistoryDAO shareHistoryDao;

    public volatile IgnoreUserDAO ignoreUserDao;

    public volatile LogDAO logDao;

    public volatile DialogDAO dialogDao;

    /**
     * Empties all twelve tables in one transaction and then compacts the file. If any DELETE
     * throws, setTransactionSuccessful is skipped and endTransaction rolls back every delete made
     * so far.
     */
    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects calls made on the main thread, since the deletes, the checkpoint and VACUUM
        // below can block.
        super.assertNotMainThread();
        // This one writable connection is reused after the transaction for the checkpoint and
        // VACUUM, which have to run on it outside the transaction.
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The RoomDatabase transaction methods are used instead of the connection's own, so
            // Room's invalidation tracker takes part in the transaction's start and end.
            super.beginTransaction();
            // Rows are removed with DELETE rather than dropping tables, so the tables, their
            // indexes and the room_master_table row stay in place.
            writableDatabase.execSQL("DELETE FROM `item`");
            writableDatabase.execSQL("DELETE FROM `states`");
            writableDatabase.execSQL("DELETE FROM `commentstates`");
            writableDatabase.execSQL("DELETE FROM `search`");
            writableDatabase.execSQL("DELETE FROM `shares`");
            writableDatabase.execSQL("DELETE FROM `report`");
            writableDatabase.execSQL("DELETE FROM `mentions`");
            writableDatabase.execSQL("DELETE FROM `ignore`");
            writableDatabase.execSQL("DELETE FROM `actions`");
            writableDatabase.execSQL("DELETE FROM `usernotification`");
            writableDatabase.execSQL("DELETE FROM `dialog`");
            writableDatabase.execSQL("DELETE FROM `logaction`");
            // Only reached when all twelve deletes succeeded; it makes the endTransaction in the
            // finally block commit instead of roll back.
            super.setTransactionSuccessful();
        } finally {
            // Runs on failure too, so the connection is not left inside an open transaction.
            // Room's endTransaction also lets the tracker pick up the changed tables.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log into the main database file. The
            // returned cursor is closed at once because only the side effect matters. This runs
            // even when the deletes were rolled back.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when this call was
            // nested in an outer transaction that endTransaction left open. VACUUM rebuilds the
            // file to give back the space the deletes freed.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // The tracker watches the same twelve tables that clearAllTables empties. The two empty
        // maps register no shadow tables and no views, so each name stands only for itself.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "item", "states", "commentstates", "search", "shares", "report", "mentions", "ignore", "actions", "usernotification", "dialog", "logaction");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The helper comes from the factory held in the configuration, so whoever builds the
        // configuration picks the SQLite implementation. The delegate, built with schema version
        // 60, does all the schema work. The two hash strings after it are the identity hash and
        // the legacy hash, which RoomOpenHelper compares with the row in room_master_table to
        // decide whether the stored schema matches.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(60) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Every CREATE uses IF NOT EXISTS, so on a file that already has some of the
                // tables only the missing ones are added. An existing table with a different
                // layout is kept as it is and is then caught by onValidateSchema.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `item` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `ratio` REAL NOT NULL, `url` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `animatedThumbUrl` TEXT NOT NULL, `shareUrl` TEXT NOT NULL, `userAvatarUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `created` INTEGER NOT NULL, `username` TEXT NOT NULL, `userId` INTEGER NOT NULL, `userLevel` INTEGER NOT NULL, `tags` TEXT NOT NULL, `commentsAllowed` INTEGER NOT NULL, `upvotes` INTEGER NOT NULL, `downvotes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // onValidateSchema expects index_item_id and every other index made here by its
                // exact name, uniqueness and column list, so a change here needs the same change
                // there.
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_item_id` ON `item` (`id`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `states` (`itemId` INTEGER NOT NULL, `bookmarked` INTEGER, `voted` INTEGER, `commented` INTEGER, `created` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_states_itemId` ON `states` (`itemId`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_states_voted` ON `states` (`voted`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_states_commented` ON `states` (`commented`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `commentstates` (`id` INTEGER NOT NULL, `voted` INTEGER, `created` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_commentstates_id` ON `commentstates` (`id`)");
                // search rows are keyed by an autoincrementing _id, while the unique indexes below
                // make both created and query unique. A second row with the same query or the same
                // created value breaks a constraint, but several NULL queries can coexist because
                // SQLite treats NULLs as distinct in unique indexes.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `search` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `query` TEXT, `thumb` TEXT, `tag` INTEGER NOT NULL, `created` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_created` ON `search` (`created`)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_search_query` ON `search` (`query`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `shares` (`packagename` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`packagename`))");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_shares_packagename` ON `shares` (`packagename`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `report` (`contentId` TEXT NOT NULL, PRIMARY KEY(`contentId`))");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_report_contentId` ON `report` (`contentId`)");
                // mentions allows many rows per userId but only one per userId and nickname pair,
                // through the composite unique index. The separate nickname index lets SQLite look
                // rows up by nickname alone, which the composite index cannot do because userId is
                // its first column.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `mentions` (`userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mentions_userId_nickname` ON `mentions` (`userId`, `nickname`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_mentions_nickname` ON `mentions` (`nickname`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `ignore` (`userId` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`userId`))");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ignore_userId` ON `ignore` (`userId`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `actions` (`type` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`type`))");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_actions_type` ON `actions` (`type`)");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `usernotification` (`notificationId` TEXT NOT NULL, `created` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
                supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_usernotification_notificationId` ON `usernotification` (`notificationId`)");
                // dialog has no indexes. Its _id primary key is declared without NOT NULL, which
                // matches the notNull false that onValidateSchema expects for that column.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `dialog` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `type` INTEGER NOT NULL, `format` TEXT NOT NULL, `smallButtons` INTEGER NOT NULL, `cancelable` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `previewImageUrl` TEXT NOT NULL, `primaryButton` TEXT NOT NULL, `secondaryButton` TEXT NOT NULL, `etHint` TEXT NOT NULL, `etText` TEXT NOT NULL)");
                // In logaction, itemId and commentId are the only nullable columns, so a row can
                // refer to an item, a comment or neither.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `logaction` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created` INTEGER NOT NULL, `itemId` INTEGER, `commentId` INTEGER, `viewDuration` INTEGER NOT NULL, `shares` INTEGER NOT NULL, `downloads` INTEGER NOT NULL, `upvotes` INTEGER NOT NULL, `downvotes` INTEGER NOT NULL)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_logaction__id` ON `logaction` (`_id`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_logaction_created` ON `logaction` (`created`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_logaction_itemId` ON `logaction` (`itemId`)");
                supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_logaction_commentId` ON `logaction` (`commentId`)");
                // RoomOpenHelper reads room_master_table on later opens to check that the stored
                // schema is the one this code expects.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id overwrites the earlier row instead of adding
                // another. The hash written here must equal the identity hash passed to
                // RoomOpenHelper below, or the next open reports a mismatch.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'aaa132fe8b1e0018a94886d619c265b4')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the twelve tables created above and leaves room_master_table alone.
                // RoomOpenHelper calls this on destructive fallback and then rebuilds everything
                // with createAllTables.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `item`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `states`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `commentstates`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `search`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `shares`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `report`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `mentions`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `ignore`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `actions`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `usernotification`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `dialog`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `logaction`");
                // mCallbacks can be null when no callbacks were registered. Each callback hears of
                // the destructive migration only after all the tables are gone, on the same
                // connection.
                if (LocalDatabase_Impl.this.mCallbacks != null) {
                    int size = LocalDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LocalDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // RoomOpenHelper calls this only for a new database, after createAllTables and
                // after the identity row is written, so the callbacks find the tables already
                // present.
                if (LocalDatabase_Impl.this.mCallbacks != null) {
                    int size = LocalDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LocalDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is set first, so the tracker setup and the callbacks below act on this
                // connection.
                LocalDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                // The invalidation tracker is bound to this connection before any onOpen callback
                // runs, so a callback already finds it initialized.
                LocalDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (LocalDatabase_Impl.this.mCallbacks != null) {
                    int size = LocalDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LocalDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Before any migration runs, this removes the triggers Room uses to keep full-text
                // tables in sync. None of the tables created here is a full-text table.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            // Left empty, so nothing runs after a migration finishes.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            // Checks the twelve tables in a fixed order, from item to logaction, and returns a
            // failure with both layouts at the first mismatch. The result is valid only when all
            // twelve match.
            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(17);
                // Each Column gives the name, the SQL type, whether it is NOT NULL, its position
                // in the primary key (0 means not part of the key) and its default. Here id is key
                // position 1, the only key column, and has no default.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap.put("ratio", new TableInfo.Column("ratio", "REAL", true, 0, null, 1));
                hashMap.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
                hashMap.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
                hashMap.put("animatedThumbUrl", new TableInfo.Column("animatedThumbUrl", "TEXT", true, 0, null, 1));
                hashMap.put("shareUrl", new TableInfo.Column("shareUrl", "TEXT", true, 0, null, 1));
                hashMap.put("userAvatarUrl", new TableInfo.Column("userAvatarUrl", "TEXT", true, 0, null, 1));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                hashMap.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
                hashMap.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                hashMap.put("userLevel", new TableInfo.Column("userLevel", "INTEGER", true, 0, null, 1));
                hashMap.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, 1));
                hashMap.put("commentsAllowed", new TableInfo.Column("commentsAllowed", "INTEGER", true, 0, null, 1));
                hashMap.put("upvotes", new TableInfo.Column("upvotes", "INTEGER", true, 0, null, 1));
                hashMap.put("downvotes", new TableInfo.Column("downvotes", "INTEGER", true, 0, null, 1));
                // Every table is expected to have no foreign keys, so each first set is empty. The
                // second set holds the expected indexes with their uniqueness, columns and ASC
                // order.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(1);
                hashSet2.add(new TableInfo.Index("index_item_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo tableInfo = new TableInfo("item", hashMap, hashSet, hashSet2);
                // TableInfo.read returns what SQLite actually reports for the table. A column
                // added or retyped, a NOT NULL changed or an index renamed on disk therefore makes
                // the equals check below fail.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "item");
                if (!tableInfo.equals(read)) {
                    // The message names the table and its model class and prints both layouts.
                    // This is the text a maintainer sees when validation fails.
                    return new RoomOpenHelper.ValidationResult(false, "item(com.ixrito.core.data.db.state.model.ItemDB).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap hashMap2 = new HashMap(5);
                hashMap2.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1, null, 1));
                hashMap2.put("bookmarked", new TableInfo.Column("bookmarked", "INTEGER", false, 0, null, 1));
                hashMap2.put("voted", new TableInfo.Column("voted", "INTEGER", false, 0, null, 1));
                hashMap2.put("commented", new TableInfo.Column("commented", "INTEGER", false, 0, null, 1));
                hashMap2.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(3);
                hashSet4.add(new TableInfo.Index("index_states_itemId", true, Arrays.asList("itemId"), Arrays.asList("ASC")));
                hashSet4.add(new TableInfo.Index("index_states_voted", false, Arrays.asList("voted"), Arrays.asList("ASC")));
                hashSet4.add(new TableInfo.Index("index_states_commented", false, Arrays.asList("commented"), Arrays.asList("ASC")));
                TableInfo tableInfo2 = new TableInfo("states", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "states");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "states(com.ixrito.core.data.db.state.model.ItemState).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap hashMap3 = new HashMap(3);
                hashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap3.put("voted", new TableInfo.Column("voted", "INTEGER", false, 0, null, 1));
                hashMap3.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(1);
                hashSet6.add(new TableInfo.Index("index_commentstates_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                TableInfo tableInfo3 = new TableInfo("commentstates", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(supportSQLiteDatabase, "commentstates");
                if (!tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(false, "commentstates(com.ixrito.core.data.db.state.model.CommentState).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
                }
                HashMap hashMap4 = new HashMap(5);
                // _id is the key (position 1), yet notNull is false here. This matches the INTEGER
                // PRIMARY KEY AUTOINCREMENT column that createAllTables declares without NOT NULL.
                hashMap4.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap4.put("query", new TableInfo.Column("query", "TEXT", false, 0, null, 1));
                hashMap4.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, 1));
                hashMap4.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0, null, 1));
                hashMap4.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(2);
                hashSet8.add(new TableInfo.Index("index_search_created", true, Arrays.asList("created"), Arrays.asList("ASC")));
                hashSet8.add(new TableInfo.Index("index_search_query", true, Arrays.asList("query"), Arrays.asList("ASC")));
                TableInfo tableInfo4 = new TableInfo("search", hashMap4, hashSet7, hashSet8);
                TableInfo read4 = TableInfo.read(supportSQLiteDatabase, "search");
                if (!tableInfo4.equals(read4)) {
                    return new RoomOpenHelper.ValidationResult(false, "search(com.ixrito.core.data.db.search.model.SearchItem).\n Expected:\n" + tableInfo4 + "\n Found:\n" + read4);
                }
                HashMap hashMap5 = new HashMap(2);
                hashMap5.put("packagename", new TableInfo.Column("packagename", "TEXT", true, 1, null, 1));
                hashMap5.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(1);
                hashSet10.add(new TableInfo.Index("index_shares_packagename", true, Arrays.asList("packagename"), Arrays.asList("ASC")));
                TableInfo tableInfo5 = new TableInfo("shares", hashMap5, hashSet9, hashSet10);
                TableInfo read5 = TableInfo.read(supportSQLiteDatabase, "shares");
                if (!tableInfo5.equals(read5)) {
                    return new RoomOpenHelper.ValidationResult(false, "shares(com.ixrito.core.data.db.shareHistory.model.ShareHistory).\n Expected:\n" + tableInfo5 + "\n Found:\n" + read5);
                }
                HashMap hashMap6 = new HashMap(1);
                hashMap6.put("contentId", new TableInfo.Column("contentId", "TEXT", true, 1, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(1);
                hashSet12.add(new TableInfo.Index("index_report_contentId", true, Arrays.asList("contentId"), Arrays.asList("ASC")));
                TableInfo tableInfo6 = new TableInfo("report", hashMap6, hashSet11, hashSet12);
                TableInfo read6 = TableInfo.read(supportSQLiteDatabase, "report");
                if (!tableInfo6.equals(read6)) {
                    return new RoomOpenHelper.ValidationResult(false, "report(com.ixrito.core.data.db.state.model.Report).\n Expected:\n" + tableInfo6 + "\n Found:\n" + read6);
                }
                HashMap hashMap7 = new HashMap(3);
                hashMap7.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
                hashMap7.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
                // id is put last, but the order of entries does not matter because the columns are
                // kept in a map keyed by name.
                hashMap7.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet13 = new HashSet(0);
                HashSet hashSet14 = new HashSet(2);
                hashSet14.add(new TableInfo.Index("index_mentions_userId_nickname", true, Arrays.asList("userId", "nickname"), Arrays.asList("ASC", "ASC")));
                hashSet14.add(new TableInfo.Index("index_mentions_nickname", false, Arrays.asList("nickname"), Arrays.asList("ASC")));
                TableInfo tableInfo7 = new TableInfo("mentions", hashMap7, hashSet13, hashSet14);
                TableInfo read7 = TableInfo.read(supportSQLiteDatabase, "mentions");
                if (!tableInfo7.equals(read7)) {
                    return new RoomOpenHelper.ValidationResult(false, "mentions(com.ixrito.core.data.db.state.model.Mention).\n Expected:\n" + tableInfo7 + "\n Found:\n" + read7);
                }
                HashMap hashMap8 = new HashMap(2);
                hashMap8.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
                hashMap8.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                HashSet hashSet15 = new HashSet(0);
                HashSet hashSet16 = new HashSet(1);
                hashSet16.add(new TableInfo.Index("index_ignore_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
                TableInfo tableInfo8 = new TableInfo("ignore", hashMap8, hashSet15, hashSet16);
                TableInfo read8 = TableInfo.read(supportSQLiteDatabase, "ignore");
                if (!tableInfo8.equals(read8)) {
                    return new RoomOpenHelper.ValidationResult(false, "ignore(com.ixrito.core.data.db.user.model.IgnoreUser).\n Expected:\n" + tableInfo8 + "\n Found:\n" + read8);
                }
                HashMap hashMap9 = new HashMap(3);
                hashMap9.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, 1));
                hashMap9.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                hashMap9.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, 1));
                HashSet hashSet17 = new HashSet(0);
                HashSet hashSet18 = new HashSet(1);
                hashSet18.add(new TableInfo.Index("index_actions_type", true, Arrays.asList("type"), Arrays.asList("ASC")));
                TableInfo tableInfo9 = new TableInfo("actions", hashMap9, hashSet17, hashSet18);
                TableInfo read9 = TableInfo.read(supportSQLiteDatabase, "actions");
                if (!tableInfo9.equals(read9)) {
                    return new RoomOpenHelper.ValidationResult(false, "actions(com.ixrito.core.data.db.state.model.Action).\n Expected:\n" + tableInfo9 + "\n Found:\n" + read9);
                }
                HashMap hashMap10 = new HashMap(2);
                hashMap10.put("notificationId", new TableInfo.Column("notificationId", "TEXT", true, 1, null, 1));
                hashMap10.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                HashSet hashSet19 = new HashSet(0);
                HashSet hashSet20 = new HashSet(1);
                hashSet20.add(new TableInfo.Index("index_usernotification_notificationId", true, Arrays.asList("notificationId"), Arrays.asList("ASC")));
                TableInfo tableInfo10 = new TableInfo("usernotification", hashMap10, hashSet19, hashSet20);
                TableInfo read10 = TableInfo.read(supportSQLiteDatabase, "usernotification");
                if (!tableInfo10.equals(read10)) {
                    return new RoomOpenHelper.ValidationResult(false, "usernotification(com.ixrito.core.data.db.state.model.NotificationState).\n Expected:\n" + tableInfo10 + "\n Found:\n" + read10);
                }
                HashMap hashMap11 = new HashMap(13);
                hashMap11.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, 1));
                hashMap11.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                hashMap11.put("format", new TableInfo.Column("format", "TEXT", true, 0, null, 1));
                hashMap11.put("smallButtons", new TableInfo.Column("smallButtons", "INTEGER", true, 0, null, 1));
                hashMap11.put("cancelable", new TableInfo.Column("cancelable", "INTEGER", true, 0, null, 1));
                hashMap11.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap11.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
                hashMap11.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
                hashMap11.put("previewImageUrl", new TableInfo.Column("previewImageUrl", "TEXT", true, 0, null, 1));
                hashMap11.put("primaryButton", new TableInfo.Column("primaryButton", "TEXT", true, 0, null, 1));
                hashMap11.put("secondaryButton", new TableInfo.Column("secondaryButton", "TEXT", true, 0, null, 1));
                hashMap11.put("etHint", new TableInfo.Column("etHint", "TEXT", true, 0, null, 1));
                hashMap11.put("etText", new TableInfo.Column("etText", "TEXT", true, 0, null, 1));
                HashSet hashSet21 = new HashSet(0);
                // Unlike every other table here, dialog is expected to have no indexes at all.
                HashSet hashSet22 = new HashSet(0);
                TableInfo tableInfo11 = new TableInfo("dialog", hashMap11, hashSet21, hashSet22);
                TableInfo read11 = TableInfo.read(supportSQLiteDatabase, "dialog");
                if (!tableInfo11.equals(read11)) {
                    return new RoomOpenHelper.ValidationResult(false, "dialog(com.ixrito.core.data.db.dialog.model.DialogItem).\n Expected:\n" + tableInfo11 + "\n Found:\n" + read11);
                }
                HashMap hashMap12 = new HashMap(9);
                // Unlike search and dialog, logaction declares _id NOT NULL, so this key column is
                // expected with notNull true.
                hashMap12.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
                hashMap12.put("created", new TableInfo.Column("created", "INTEGER", true, 0, null, 1));
                hashMap12.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 0, null, 1));
                hashMap12.put("commentId", new TableInfo.Column("commentId", "INTEGER", false, 0, null, 1));
                hashMap12.put("viewDuration", new TableInfo.Column("viewDuration", "INTEGER", true, 0, null, 1));
                hashMap12.put("shares", new TableInfo.Column("shares", "INTEGER", true, 0, null, 1));
                hashMap12.put("downloads", new TableInfo.Column("downloads", "INTEGER", true, 0, null, 1));
                hashMap12.put("upvotes", new TableInfo.Column("upvotes", "INTEGER", true, 0, null, 1));
                hashMap12.put("downvotes", new TableInfo.Column("downvotes", "INTEGER", true, 0, null, 1));
                HashSet hashSet23 = new HashSet(0);
                HashSet hashSet24 = new HashSet(4);
                hashSet24.add(new TableInfo.Index("index_logaction__id", false, Arrays.asList("_id"), Arrays.asList("ASC")));
                hashSet24.add(new TableInfo.Index("index_logaction_created", false, Arrays.asList("created"), Arrays.asList("ASC")));
                hashSet24.add(new TableInfo.Index("index_logaction_itemId", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
                hashSet24.add(new TableInfo.Index("index_logaction_commentId", false, Arrays.asList("commentId"), Arrays.asList("ASC")));
                TableInfo tableInfo12 = new TableInfo("logaction", hashMap12, hashSet23, hashSet24);
                TableInfo read12 = TableInfo.read(supportSQLiteDatabase, "logaction");
                // The test is the other way round for the last table, so a match ends the method
                // with a valid result. Reaching it means all twelve tables matched.
                if (tableInfo12.equals(read12)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "logaction(com.ixrito.core.data.db.log.model.LogAction).\n Expected:\n" + tableInfo12 + "\n Found:\n" + read12);
            }
        }, "aaa132fe8b1e0018a94886d619c265b4", "f60214e1df8728c0c921dbaa1615de84")).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared. Any upgrade between schema versions therefore has
        // to come from migrations supplied through the database configuration, or from destructive
        // fallback if that is enabled.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec object, so getAutoMigrations has nothing to
        // look up in the map it receives.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each of the six DAO interfaces to the type converter classes its implementation
        // reports. Room uses this to check that those converters were supplied when the database
        // was built.
        HashMap hashMap = new HashMap();
        hashMap.put(StateDAO.class, StateDAO_Impl.getRequiredConverters());
        hashMap.put(IgnoreUserDAO.class, IgnoreUserDAO_Impl.getRequiredConverters());
        hashMap.put(LogDAO.class, LogDAO_Impl.getRequiredConverters());
        hashMap.put(SearchDAO.class, SearchDAO_Impl.getRequiredConverters());
        hashMap.put(ShareHistoryDAO.class, ShareHistoryDAO_Impl.getTypeConverters());
        hashMap.put(DialogDAO.class, DialogDAO_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // com.ixrito.core.data.db.LocalDatabase
    public StateDAO stateDao() {
        StateDAO stateDao;
        // Fast path without the lock: once the DAO exists, every later call returns it straight
        // from the volatile field.
        if (this.stateDao != null) {
            return this.stateDao;
        }
        // The lock is the database object itself, shared by all six getters, so the first creation
        // of different DAOs on different threads runs one at a time.
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the unlocked check and taking the lock. Without this second check, two instances
            // could be built and callers would hold different ones.
            if (this.stateDao == null) {
                this.stateDao = new StateDAO_Impl(this);
            }
            // Copied into a local while the lock is held, so the method returns the value it saw
            // inside the synchronized block without reading the volatile field again.
            stateDao = this.stateDao;
        }
        return stateDao;
    }

    @Override // com.ixrito.core.data.db.LocalDatabase
    public SearchDAO searchDao() {
        SearchDAO searchDao;
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            if (this.searchDao == null) {
                // SearchDAO_Impl is given this database and is built at most once per
                // LocalDatabase_Impl instance. A second database instance gets its own.
                this.searchDao = new SearchDAO_Impl(this);
            }
            searchDao = this.searchDao;
        }
        return searchDao;
    }

    /**
     * This returns the ShareHistoryDAO, backed by ShareHistoryDAO_Impl and cached in
     * shareHistoryDao.
     */
    @Override // com.ixrito.core.data.db.LocalDatabase
    public ShareHistoryDAO shareHistoryDao() {
        ShareHistoryDAO shareHistoryDao;
        if (this.shareHistoryDao != null) {
            return this.shareHistoryDao;
        }
        synchronized (this) {
            // Construction happens inside the lock. If the constructor throws, the field stays
            // null and the next call tries again.
            if (this.shareHistoryDao == null) {
                this.shareHistoryDao = new ShareHistoryDAO_Impl(this);
            }
            shareHistoryDao = this.shareHistoryDao;
        }
        return shareHistoryDao;
    }

    /**
     * This returns the IgnoreUserDAO, backed by IgnoreUserDAO_Impl and cached in ignoreUserDao.
     */
    @Override // com.ixrito.core.data.db.LocalDatabase
    public IgnoreUserDAO ignoreUserDao() {
        IgnoreUserDAO ignoreUserDao;
        if (this.ignoreUserDao != null) {
            return this.ignoreUserDao;
        }
        // Holding the shared lock here briefly blocks other threads that are creating a different
        // DAO, but not threads whose DAO already exists and that return on the fast path.
        synchronized (this) {
            if (this.ignoreUserDao == null) {
                this.ignoreUserDao = new IgnoreUserDAO_Impl(this);
            }
            ignoreUserDao = this.ignoreUserDao;
        }
        return ignoreUserDao;
    }

    /**
     * This returns the LogDAO, backed by LogDAO_Impl and cached in logDao.
     */
    @Override // com.ixrito.core.data.db.LocalDatabase
    public LogDAO logDao() {
        LogDAO logDao;
        if (this.logDao != null) {
            return this.logDao;
        }
        // Nothing in this class resets logDao, so after the first successful creation every call
        // returns early at the unlocked check.
        synchronized (this) {
            if (this.logDao == null) {
                this.logDao = new LogDAO_Impl(this);
            }
            logDao = this.logDao;
        }
        return logDao;
    }

    /**
     * This returns the DialogDAO, backed by DialogDAO_Impl and cached in dialogDao.
     */
    @Override // com.ixrito.core.data.db.LocalDatabase
    public DialogDAO dialogDao() {
        DialogDAO dialogDao;
        if (this.dialogDao != null) {
            return this.dialogDao;
        }
        synchronized (this) {
            if (this.dialogDao == null) {
                // DialogDAO_Impl receives this database instance, so the returned DAO is tied to
                // this one database object.
                this.dialogDao = new DialogDAO_Impl(this);
            }
            dialogDao = this.dialogDao;
        }
        return dialogDao;
    }
}
