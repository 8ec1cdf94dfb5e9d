package com.ixrito.core.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dao.ItemDao
import app.dao2.IgnoreUserDao
import app.data.converters.CommonConverters
import app.data.converters.DialogTypeConverters
import app.database.LogAction
import app.db.ActionEntity
import app.db.CommentStateEntity
import app.db.ItemEntity
import app.db.ItemStateEntity
import app.db.MentionEntity
import app.db.NotificationStateEntity
import app.db.ReportEntity
import app.search.SearchDao
import app.share.data.ShareDao
import share.ShareEntity
import util.runInMigration
import com.ixrito.core.data.db.dialog.model.DialogItem
import data.dialog.DialogDao
import log.LogDao
import logging.Logger2
import search.SearchItem
import user.auth.IgnoredUser

/**
 * Version 60, with migrations registered only for 55→56 through 58→59. Any upgrade or downgrade
 * step with no registered migration falls back to fallbackToDestructiveMigration, which drops
 * every table listed here along with its data.
 */
@Database(
    entities = [
        ItemEntity::class,
        ItemStateEntity::class,
        CommentStateEntity::class,
        SearchItem::class,
        ShareEntity::class,
        ReportEntity::class,
        MentionEntity::class,
        IgnoredUser::class,
        ActionEntity::class,
        NotificationStateEntity::class,
        DialogItem::class,
        LogAction::class,
    ],
    version = 60,
    exportSchema = true,
)
@TypeConverters(CommonConverters::class, DialogTypeConverters::class)
abstract class LocalDatabase : RoomDatabase() {

    abstract val dialogDao: DialogDao
    abstract val ignoreUserDao: IgnoreUserDao
    abstract val logDao: LogDao
    abstract val searchDao: SearchDao
    abstract val shareDao: ShareDao
    abstract val itemDao: ItemDao

    companion object Factory {

        /**
         * This recreates mentions instead of altering it, so all stored mentions are lost. The
         * columns and index names must match what Room derives from MentionEntity, or schema
         * validation fails when the database opens.
         */
        private val mentionsMigration = object : Migration(55, 56) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // There is no IF EXISTS here, so if mentions is missing this throws and the
                // upgrade fails.
                database.execSQL("DROP TABLE `mentions`")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `mentions` (`userId` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
                )
                // Only one row per (userId, nickname) pair can exist. A second insert of the same
                // pair hits this unique index.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mentions_userId_nickname` ON `mentions` (`userId`, `nickname`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_mentions_nickname` ON `mentions` (`nickname`)")
            }
        }

        /**
         * This first dialog schema has no previewImageUrl. A database at 57 gets the current
         * column set from the next migration.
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
         * Drops and recreates dialog to add previewImageUrl, which discards every stored dialog.
         * The column list must equal DialogItem's columns, because Room checks the schema on open.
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

        private val ignoreNameMigration = object : Migration(58, 59) {

            override fun migrate(database: SupportSQLiteDatabase) {
                // A NOT NULL column added to existing rows needs a default. Ignored users stored
                // before version 59 get an empty name.
                database.execSQL(
                    "ALTER TABLE `ignore` ADD COLUMN `name` TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        fun createDatabase(context: Context): LocalDatabase {
            val startTime = System.currentTimeMillis()

            // The application context keeps the database from holding on to an Activity. build()
            // does not open the file; migrations and the callbacks below run on first access, so
            // the time logged below covers only builder setup.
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

                    // Runs only when the file is first created, not on upgrade.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        Logger2.log("Database onCreate")
                    }

                    // Runs each time the database is opened, after any migration has finished.
                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                        Logger2.log("Database onOpen ${db.path}")
                    }
                })
                .build()

            val initTime = System.currentTimeMillis().minus(startTime)
            Logger2.log("launched init database in $initTime ms (" + Thread.currentThread().name + ")")

            return newDb
        }
    }
}
