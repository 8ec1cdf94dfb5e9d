/*
 * Defines the app's main Room database: twelve entity tables at schema version 60, with one shared
 * instance handed out. Callers go through getInstance, which builds the database once through
 * createDatabase. That builder registers the four hand-written steps covering versions 55 to 59,
 * and Room chains those steps when upgrading an older file. The six abstract DAO getters are
 * implemented by Room's generated subclass, so DAOs taken from the shared instance all use its
 * connection.
 */
package com.ixrito.core.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixrito.core.data.db.converter.ActionTypeConverter
import com.ixrito.core.data.db.converter.DateConverter
import com.ixrito.core.data.db.dialog.DialogDAO
import com.ixrito.core.data.db.log.LogDAO
import com.ixrito.core.data.db.log.model.LogAction
import com.ixrito.core.data.db.search.SearchDAO
import com.ixrito.core.data.db.search.model.SearchItem
import com.ixrito.core.data.db.shareHistory.ShareHistoryDAO
import com.ixrito.core.data.db.shareHistory.model.ShareHistory
import com.ixrito.core.data.db.state.StateDAO
import com.ixrito.core.data.db.state.model.Action
import com.ixrito.core.data.db.state.model.CommentState
import com.ixrito.core.data.db.state.model.ItemDB
import com.ixrito.core.data.db.state.model.ItemState
import com.ixrito.core.data.db.state.model.Mention
import com.ixrito.core.data.db.state.model.NotificationState
import com.ixrito.core.data.db.state.model.Report
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.core.data.db.user.model.IgnoreUser
import util.runInMigration
import com.ixrito.core.data.db.dialog.model.DialogItem
import logging.Logger2

@Database(
    entities = [
        ItemDB::class,
        ItemState::class,
        CommentState::class,
        SearchItem::class,
        ShareHistory::class,
        Report::class,
        Mention::class,
        IgnoreUser::class,
        Action::class,
        NotificationState::class,
        DialogItem::class,
        LogAction::class,
    ],
    version = 60,
    exportSchema = true,
)
/**
 * Converters declared on the database apply to every entity and DAO in it, so no entity needs its
 * own declaration for these types.
 */
@TypeConverters(DateConverter::class, ActionTypeConverter::class)
abstract class LocalDatabase : RoomDatabase() {

    abstract fun dialogDao(): DialogDAO
    abstract fun ignoreUserDao(): IgnoreUserDAO
    abstract fun logDao(): LogDAO
    abstract fun searchDao(): SearchDAO
    abstract fun shareHistoryDao(): ShareHistoryDAO
    abstract fun stateDao(): StateDAO

    companion object Factory {

        /**
         * Volatile makes the instance assigned inside the lock visible to threads that read it on
         * the unlocked fast path of getInstance.
         */
        @Volatile
        private var instance: LocalDatabase? = null

        /**
         * One database per process: every caller shares the instance built on the first call.
         */
        fun getInstance(context: Context): LocalDatabase =
            instance ?: synchronized(this) {
                // This second check runs under the lock, so two threads that both saw null outside
                // it cannot each build a database on the same file.
                instance ?: createDatabase(context).also { instance = it }
            }

        /**
         * This step drops mentions and rebuilds it, so every stored mention is lost when upgrading
         * from 55. The DROP has no IF EXISTS, so the step expects the table to be present. No
         * later step here touches mentions, so this SQL must match what Room derives from the
         * Mention entity, or Room's schema check fails.
         */
        private val mentionsMigration = object : Migration(55, 56) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE `mentions`")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `mentions` (`userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
                )
                // The unique index rejects a second row with the same userId and nickname pair.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mentions_userId_nickname` ON `mentions` (`userId`, `nickname`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_mentions_nickname` ON `mentions` (`nickname`)")
            }
        }

        /**
         * This creates dialog for the first time; with no IF NOT EXISTS, it throws if the table
         * already exists.
         */
        private val createDialogMigration = object : Migration(56, 57) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE `dialog` (" +
                            "`_id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`type` INTEGER NOT NULL, " +
                            "`format` TEXT NOT NULL, " +
                            "`smallButtons` INTEGER NOT NULL, " +
                            "`cancelable` INTEGER NOT NULL, " +
                            "`title` TEXT NOT NULL, " +
                            "`body` TEXT NOT NULL, " +
                            "`imageUrl` TEXT NOT NULL, " +
                            "`primaryButton` TEXT NOT NULL, " +
                            "`secondaryButton` TEXT NOT NULL, " +
                            "`etHint` TEXT NOT NULL, " +
                            "`etText` TEXT NOT NULL" +
                    ")"
                )
            }
        }

        /**
         * This step replaces the version 57 table with one that adds previewImageUrl, so any
         * dialog rows saved at 57 are discarded. The columns, types and nullability must match
         * DialogItem, which Room validates after migrating.
         */
        private val dialogMigration = object : Migration(57, 58) {

            override fun migrate(database: SupportSQLiteDatabase) {
                runInMigration { database.execSQL("DROP TABLE `dialog`") }

                database.execSQL(
                    "CREATE TABLE `dialog` (" +
                            "`_id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                            "`type` INTEGER NOT NULL, " +
                            "`format` TEXT NOT NULL, " +
                            "`smallButtons` INTEGER NOT NULL, " +
                            "`cancelable` INTEGER NOT NULL, " +

                            "`title` TEXT NOT NULL, " +
                            "`body` TEXT NOT NULL, " +
                            "`imageUrl` TEXT NOT NULL, " +
                            "`previewImageUrl` TEXT NOT NULL, " +
                            "`primaryButton` TEXT NOT NULL, " +
                            "`secondaryButton` TEXT NOT NULL, " +

                            "`etHint` TEXT NOT NULL, " +
                            "`etText` TEXT NOT NULL" +
                    ")"
                )
            }
        }

        /**
         * SQLite only accepts a new NOT NULL column that has a non-null default, so the
         * empty-string default both satisfies that rule and fills name on every existing ignore
         * row.
         */
        private val ignoreNameMigration = object : Migration(58, 59) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE `ignore` ADD COLUMN `name` TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        /**
         * This function is public, so calling it directly opens a second, separate instance on
         * local.db instead of the shared one.
         */
        fun createDatabase(context: Context): LocalDatabase {
            val startTime = System.currentTimeMillis()

            // Room applies the added migrations only as an unbroken chain from the file's version
            // up to 60. If no chain exists, fallbackToDestructiveMigration drops and recreates
            // every table, and their rows are lost. The application context keeps the database
            // from holding a short-lived context such as an Activity.
            val newDb = Room.databaseBuilder(
                context = context.applicationContext,
                klass = LocalDatabase::class.java,
                name = "local.db"
            )
                .addMigrations(mentionsMigration)
                .addMigrations(createDialogMigration)
                .addMigrations(dialogMigration)
                .addMigrations(ignoreNameMigration)
                .fallbackToDestructiveMigration()
                .addCallback(object : RoomDatabase.Callback() {

                    // This runs only when Room creates the schema in a new file.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        Logger2.log("Database onCreate")
                    }

                    // This runs on every open, after any migration has finished.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        Logger2.log("Database onOpen ${db.path}")
                    }
                })
                .build()

            // Room opens the file lazily on first use, so this measures only building the object;
            // migrations and the callbacks above are not included.
            val initTime = System.currentTimeMillis().minus(startTime)
            Logger2.log("launched init database in $initTime ms (" + Thread.currentThread().name + ")")

            return newDb
        }
    }
}
