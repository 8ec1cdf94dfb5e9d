/*
 * Defines the SQLite cache as a Room database. It builds the open helper that creates, checks and
 * drops the data tables, an invalidation tracker over those same tables, a bulk clear, and DAO
 * objects that are built on first use. When a database file is opened, RoomOpenHelper runs
 * createAllTables on a new file, or the configured migrations on a version change, and then calls
 * onValidateSchema. On every open it checks the stored identity hash, then calls onOpen, which
 * wires up the tracker. Each DAO getter passes this instance to its implementation, so every DAO
 * shares one open helper and one tracker.
 */
package com.ixrito.core.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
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

import com.ixrito.core.data.db.ad.XAdDao;
import com.ixrito.core.data.db.ad.XAdDao_Impl;
import com.ixrito.core.data.db.category.CategoryDAO;
import com.ixrito.core.data.db.category.CategoryDAO_Impl;
import com.ixrito.core.data.db.newItems.NewItemsDAO;
import com.ixrito.core.data.db.newItems.NewItemsDAO_Impl;
import com.ixrito.core.data.db.shop.dao.ShopDAO;
import com.ixrito.core.data.db.shop.dao.ShopDAO_Impl;
import com.ixrito.core.data.db.tag.TagDAO;
import com.ixrito.core.data.db.tag.TagDAO_Impl;
import com.ixrito.core.data.db.user.UserPrivateDAO;
import com.ixrito.core.data.db.user.UserPrivateDAO_Impl;
import com.ixrito.core.data.db.user.UserPublicDAO;
import com.ixrito.core.data.db.user.UserPublicDAO_Impl;

/**
 * Room database for schema version 16 with nine tables. Each DAO is created lazily, at most once
 * per instance. The CREATE statements, the validation tables in onValidateSchema, the invalidation
 * tracker's table list and clearAllTables must all name the same tables and columns. Changing one
 * without the others makes opening or clearing fail.
 */
public final class NetworkCacheDatabase_Impl extends NetworkCacheDatabase {
  /**
   * Each DAO field is null until its getter first runs, and then keeps that one instance. The
   * fields are volatile so that an instance one thread assigns inside the synchronized block is
   * fully visible to a thread reading it on the unsynchronized fast path.
   */
  public volatile CategoryDAO _categoryDao;

  public volatile ShopDAO _shopDao;

  public volatile TagDAO _tagDao;

  public volatile UserPrivateDAO _userPrivateDao;

  public volatile UserPublicDAO _userPublicDao;

  public volatile NewItemsDAO _newItemsDao;

  public volatile XAdDao _xAdDao;

  /**
   * Nothing is opened here. The method wires the schema delegate into a RoomOpenHelper, wraps it
   * in a configuration and asks the factory from the Room configuration for a helper. The file is
   * created, migrated or validated only when the helper is first asked for a database.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper checks the hash stored in room_master_table against the first hash string
    // below, then the second, as a fallback. If neither matches, opening fails instead of using a
    // schema it cannot vouch for. The version 16 here decides when migrations run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      // Runs only when the file has no schema yet, before onValidateSchema checks the result.
      // Because each statement uses IF NOT EXISTS, a table left over from earlier is kept as it
      // is. If its shape differs, validation fails rather than this step repairing it.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The key spans three columns, so rows that share an id but differ in origin or type are
        // kept side by side. The non-unique index on (id, origin) must match the index entry that
        // onValidateSchema expects for this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hipster` (`id` INTEGER NOT NULL, `origin` TEXT NOT NULL, `rank` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `totalItems` INTEGER NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`, `origin`, `type`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_hipster_id_origin` ON `hipster` (`id`, `origin`)");
        // Columns without NOT NULL here (rank, desc, session) are the ones that validation marks
        // as nullable. Adding or removing NOT NULL on either side alone makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `rank` INTEGER, `isFilter` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT, `totalItems` INTEGER NOT NULL, `origin` TEXT NOT NULL, `session` INTEGER, PRIMARY KEY(`id`, `origin`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_id_origin` ON `category` (`id`, `origin`)");
        // The key on type allows one row per type, so writing the same type again needs a conflict
        // strategy in the DAO, or the insert fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_item_log` (`type` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`type`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_new_item_log_type` ON `new_item_log` (`type`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT, `totalItems` INTEGER NOT NULL, `url` TEXT, `session` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tag_id` ON `tag` (`id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`filterId` INTEGER NOT NULL, `name` TEXT NOT NULL, `desc` TEXT NOT NULL, `session` INTEGER, PRIMARY KEY(`filterId`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_filter_filterId` ON `filter` (`filterId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_private` (`userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `avatarUrl` TEXT NOT NULL, `level` TEXT, `statusText` TEXT NOT NULL, `receivedUpvotes` INTEGER NOT NULL, `totalBookmarks` INTEGER NOT NULL, `dailyUploadsLeft` INTEGER NOT NULL, `dailyUploadLimit` INTEGER NOT NULL, `newsletter` INTEGER NOT NULL, `uploadBannedUntil` INTEGER, `uploadLevel` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_private_userId` ON `user_private` (`userId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_public` (`userId` INTEGER NOT NULL, `userName` TEXT NOT NULL, `commentCount` INTEGER NOT NULL, `avatarUrl` TEXT NOT NULL, `level` TEXT, `uploadLevel` TEXT, `statusText` TEXT NOT NULL, `uploadCount` INTEGER NOT NULL, `receivedUpvotes` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_public_userId` ON `user_public` (`userId`)");
        // The DEFAULT text must match the default string given for created_at in onValidateSchema
        // character for character, because TableInfo compares column defaults as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `shop_products` (`id` INTEGER NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `image` TEXT NOT NULL, `created_at` INTEGER NOT NULL DEFAULT CURRENT_TIMESTAMP, `impression_counter` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_shop_products_id_created_at_impression_counter_hidden` ON `shop_products` (`id`, `created_at`, `impression_counter`, `hidden`)");
        // No index is created for this table, which is why its validation entry uses an empty
        // index set. Adding an index here also requires adding it there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `xad` (`packagename` TEXT NOT NULL, `header` TEXT, `body` TEXT NOT NULL, `dismissible` INTEGER NOT NULL, `positive` TEXT NOT NULL, `icon` TEXT NOT NULL, `link` TEXT NOT NULL, `trigger` TEXT NOT NULL, `impressions` INTEGER NOT NULL, `clicked` INTEGER NOT NULL, PRIMARY KEY(`packagename`))");
        // Room keeps its schema identity in this bookkeeping table. dropAllTables does not drop
        // it, so it survives a destructive rebuild.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The primary key on id keeps this table to a single row, so INSERT OR REPLACE overwrites
        // the earlier hash instead of adding a second one. The literal must equal the hash strings
        // passed to RoomOpenHelper below.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e42301e34e14ef6393d98335cac2fcc5')");
      }

      // Room calls this for a destructive fallback, before it recreates the tables with
      // createAllTables. It drops the nine data tables but leaves room_master_table, which
      // createAllTables then overwrites. All cached rows are lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `hipster`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `new_item_log`");
        db.execSQL("DROP TABLE IF EXISTS `tag`");
        db.execSQL("DROP TABLE IF EXISTS `filter`");
        db.execSQL("DROP TABLE IF EXISTS `user_private`");
        db.execSQL("DROP TABLE IF EXISTS `user_public`");
        db.execSQL("DROP TABLE IF EXISTS `shop_products`");
        db.execSQL("DROP TABLE IF EXISTS `xad`");
        // mCallbacks may be null when no callbacks were registered. The loop notifies callbacks in
        // the order they were registered, after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables were created, validated and stamped with the identity hash, so
      // callbacks can already insert seed rows.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after the identity hash has been checked.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, and the tracker before user
        // callbacks run, so that any query a callback issues in onOpen is tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before any migration step. It removes Room's full-text-search content-sync triggers
      // so that migrations do not fire them. None of the tables declared in this file is a
      // full-text table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing is needed after migrating, because validation and the identity update are done by
      // RoomOpenHelper itself.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Called after a create or a migration. For each table it builds the expected TableInfo and
      // compares it with what TableInfo.read finds in the file. It returns at the first mismatch,
      // so only one broken table is reported at a time, in the order hipster, category,
      // new_item_log, tag, filter, user_private, user_public, shop_products, xad.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The Column arguments are name, SQL type, notNull, position in the primary key and
        // default value. For example, id=1, origin=2 and type=3 mirror PRIMARY KEY(`id`, `origin`,
        // `type`), and 0 means the column is not part of the key. The map capacity equals the
        // column count.
        final HashMap<String, TableInfo.Column> _columnsHipster = new HashMap<String, TableInfo.Column>(8);
        _columnsHipster.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHipster.put("origin", new TableInfo.Column("origin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHipster.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHipster.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHipster.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHipster.put("totalItems", new TableInfo.Column("totalItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHipster.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHipster.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // The CREATE statements declare no foreign keys, so each table expects an empty set, and
        // any foreign key found in the file counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHipster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHipster = new HashSet<TableInfo.Index>(1);
        // The false means a non-unique index. The column and order lists must follow CREATE INDEX
        // exactly: (`id`, `origin`), each ascending.
        _indicesHipster.add(new TableInfo.Index("index_hipster_id_origin", false, Arrays.asList("id", "origin"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoHipster = new TableInfo("hipster", _columnsHipster, _foreignKeysHipster, _indicesHipster);
        // TableInfo.read inspects the live file. For a table that is missing, it comes back
        // without columns, so the comparison fails instead of throwing.
        final TableInfo _existingHipster = TableInfo.read(db, "hipster");
        if (!_infoHipster.equals(_existingHipster)) {
          // The message names the table and its entity class, and prints both expected and found
          // shapes. Room passes this text into the error it raises when the schema is rejected.
          return new RoomOpenHelper.ValidationResult(false, "hipster(com.ixrito.app.net.data.container.Hipster).\n"
                  + " Expected:\n" + _infoHipster + "\n"
                  + " Found:\n" + _existingHipster);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(8);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false because the category DDL leaves rank nullable. Writing true here while
        // the DDL stays unchanged would reject every database this file creates.
        _columnsCategory.put("rank", new TableInfo.Column("rank", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("isFilter", new TableInfo.Column("isFilter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("totalItems", new TableInfo.Column("totalItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("origin", new TableInfo.Column("origin", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("session", new TableInfo.Column("session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
        _indicesCategory.add(new TableInfo.Index("index_category_id_origin", false, Arrays.asList("id", "origin"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(com.ixrito.app.net.data.container.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsNewItemLog = new HashMap<String, TableInfo.Column>(2);
        _columnsNewItemLog.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewItemLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewItemLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewItemLog = new HashSet<TableInfo.Index>(1);
        // The true matches CREATE UNIQUE INDEX on `type`. A plain index of the same name in the
        // file would not compare as equal.
        _indicesNewItemLog.add(new TableInfo.Index("index_new_item_log_type", true, Arrays.asList("type"), Arrays.asList("ASC")));
        final TableInfo _infoNewItemLog = new TableInfo("new_item_log", _columnsNewItemLog, _foreignKeysNewItemLog, _indicesNewItemLog);
        final TableInfo _existingNewItemLog = TableInfo.read(db, "new_item_log");
        if (!_infoNewItemLog.equals(_existingNewItemLog)) {
          return new RoomOpenHelper.ValidationResult(false, "new_item_log(com.ixrito.core.data.db.newItems.model.NewItemLog).\n"
                  + " Expected:\n" + _infoNewItemLog + "\n"
                  + " Found:\n" + _existingNewItemLog);
        }
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(6);
        _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("totalItems", new TableInfo.Column("totalItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("session", new TableInfo.Column("session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(1);
        // The index on the primary key column is declared unique, as in the DDL, so both sides
        // agree.
        _indicesTag.add(new TableInfo.Index("index_tag_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(db, "tag");
        if (!_infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tag(com.ixrito.app.net.data.container.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(4);
        _columnsFilter.put("filterId", new TableInfo.Column("filterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilter.put("session", new TableInfo.Column("session", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(1);
        // filterId is the only key column, so its primary-key position is 1 and every other column
        // has 0.
        _indicesFilter.add(new TableInfo.Index("index_filter_filterId", true, Arrays.asList("filterId"), Arrays.asList("ASC")));
        final TableInfo _infoFilter = new TableInfo("filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
        final TableInfo _existingFilter = TableInfo.read(db, "filter");
        if (!_infoFilter.equals(_existingFilter)) {
          return new RoomOpenHelper.ValidationResult(false, "filter(com.ixrito.app.net.data.container.Filter).\n"
                  + " Expected:\n" + _infoFilter + "\n"
                  + " Found:\n" + _existingFilter);
        }
        // Twelve columns, in the same set as the user_private CREATE statement. Column order in
        // the map does not matter; names, types, nullability, key positions and defaults do.
        final HashMap<String, TableInfo.Column> _columnsUserPrivate = new HashMap<String, TableInfo.Column>(12);
        _columnsUserPrivate.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("statusText", new TableInfo.Column("statusText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("receivedUpvotes", new TableInfo.Column("receivedUpvotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("totalBookmarks", new TableInfo.Column("totalBookmarks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("dailyUploadsLeft", new TableInfo.Column("dailyUploadsLeft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("dailyUploadLimit", new TableInfo.Column("dailyUploadLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("newsletter", new TableInfo.Column("newsletter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uploadBannedUntil is the only nullable INTEGER in this table, matching the DDL, where it
        // alone lacks NOT NULL.
        _columnsUserPrivate.put("uploadBannedUntil", new TableInfo.Column("uploadBannedUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPrivate.put("uploadLevel", new TableInfo.Column("uploadLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPrivate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPrivate = new HashSet<TableInfo.Index>(1);
        _indicesUserPrivate.add(new TableInfo.Index("index_user_private_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUserPrivate = new TableInfo("user_private", _columnsUserPrivate, _foreignKeysUserPrivate, _indicesUserPrivate);
        final TableInfo _existingUserPrivate = TableInfo.read(db, "user_private");
        if (!_infoUserPrivate.equals(_existingUserPrivate)) {
          return new RoomOpenHelper.ValidationResult(false, "user_private(com.ixrito.core.data.network.user.model.response.UserPrivate).\n"
                  + " Expected:\n" + _infoUserPrivate + "\n"
                  + " Found:\n" + _existingUserPrivate);
        }
        final HashMap<String, TableInfo.Column> _columnsUserPublic = new HashMap<String, TableInfo.Column>(9);
        _columnsUserPublic.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPublic.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPublic.put("commentCount", new TableInfo.Column("commentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPublic.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPublic.put("level", new TableInfo.Column("level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike user_private, uploadLevel here is nullable, because the user_public DDL omits NOT
        // NULL for it.
        _columnsUserPublic.put("uploadLevel", new TableInfo.Column("uploadLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPublic.put("statusText", new TableInfo.Column("statusText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPublic.put("uploadCount", new TableInfo.Column("uploadCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserPublic.put("receivedUpvotes", new TableInfo.Column("receivedUpvotes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserPublic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserPublic = new HashSet<TableInfo.Index>(1);
        _indicesUserPublic.add(new TableInfo.Index("index_user_public_userId", true, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUserPublic = new TableInfo("user_public", _columnsUserPublic, _foreignKeysUserPublic, _indicesUserPublic);
        final TableInfo _existingUserPublic = TableInfo.read(db, "user_public");
        if (!_infoUserPublic.equals(_existingUserPublic)) {
          return new RoomOpenHelper.ValidationResult(false, "user_public(com.ixrito.core.data.network.user.model.response.UserPublic).\n"
                  + " Expected:\n" + _infoUserPublic + "\n"
                  + " Found:\n" + _existingUserPublic);
        }
        final HashMap<String, TableInfo.Column> _columnsShopProducts = new HashMap<String, TableInfo.Column>(8);
        _columnsShopProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopProducts.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopProducts.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopProducts.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopProducts.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only column in the schema with a non-null expected default. The string must
        // equal the DEFAULT clause in createAllTables.
        _columnsShopProducts.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        _columnsShopProducts.put("impression_counter", new TableInfo.Column("impression_counter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShopProducts.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShopProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShopProducts = new HashSet<TableInfo.Index>(1);
        // The four-column index is compared as an ordered list. Reordering the columns in either
        // this list or the CREATE INDEX alone breaks validation.
        _indicesShopProducts.add(new TableInfo.Index("index_shop_products_id_created_at_impression_counter_hidden", false, Arrays.asList("id", "created_at", "impression_counter", "hidden"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoShopProducts = new TableInfo("shop_products", _columnsShopProducts, _foreignKeysShopProducts, _indicesShopProducts);
        final TableInfo _existingShopProducts = TableInfo.read(db, "shop_products");
        if (!_infoShopProducts.equals(_existingShopProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "shop_products(com.ixrito.app.net.data.container.ShopProduct).\n"
                  + " Expected:\n" + _infoShopProducts + "\n"
                  + " Found:\n" + _existingShopProducts);
        }
        final HashMap<String, TableInfo.Column> _columnsXad = new HashMap<String, TableInfo.Column>(10);
        _columnsXad.put("packagename", new TableInfo.Column("packagename", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("header", new TableInfo.Column("header", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("dismissible", new TableInfo.Column("dismissible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("positive", new TableInfo.Column("positive", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("link", new TableInfo.Column("link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("trigger", new TableInfo.Column("trigger", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("impressions", new TableInfo.Column("impressions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXad.put("clicked", new TableInfo.Column("clicked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysXad = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index set is empty, matching the xad DDL, which creates no index.
        final HashSet<TableInfo.Index> _indicesXad = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXad = new TableInfo("xad", _columnsXad, _foreignKeysXad, _indicesXad);
        final TableInfo _existingXad = TableInfo.read(db, "xad");
        if (!_infoXad.equals(_existingXad)) {
          return new RoomOpenHelper.ValidationResult(false, "xad(com.ixrito.app.net.data.container.XAd).\n"
                  + " Expected:\n" + _infoXad + "\n"
                  + " Found:\n" + _existingXad);
        }
        // Reached only when all nine tables compared equal. RoomOpenHelper then writes the
        // identity hash.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e42301e34e14ef6393d98335cac2fcc5", "e42301e34e14ef6393d98335cac2fcc5");
    // config.name decides which file the helper opens. The callback built above receives the
    // create, upgrade and open events for that file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so the SQLite implementation is chosen by
    // whoever built this database, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists the tables whose writes notify observers of Room queries. A table left out of this list
   * would change without any observer being told.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the DDL exactly, because the tracker installs triggers on these tables
    // by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hipster","category","new_item_log","tag","filter","user_private","user_public","shop_products","xad");
  }

  /**
   * Empties every data table in one transaction while keeping the schema and the identity hash, so
   * the next open sees a valid but empty cache.
   */
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread (unless the builder allowed main-thread queries),
    // because the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the RoomDatabase methods, so Room's own transaction handling
      // and invalidation notification apply rather than a bare SQLite transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `hipster`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `new_item_log`");
      _db.execSQL("DELETE FROM `tag`");
      _db.execSQL("DELETE FROM `filter`");
      _db.execSQL("DELETE FROM `user_private`");
      _db.execSQL("DELETE FROM `user_public`");
      _db.execSQL("DELETE FROM `shop_products`");
      _db.execSQL("DELETE FROM `xad`");
      // Without this call, endTransaction rolls back, and none of the nine DELETE statements takes
      // effect.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a DELETE throws, so the transaction is always ended and
      // the checkpoint still runs.
      super.endTransaction();
      // A full WAL checkpoint writes the log back into the main file, so the following VACUUM can
      // shrink the file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, the rows are deleted but the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so that Room can
   * check the converters supplied when the database was built.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry takes its list from a static method on the matching implementation, and those
    // methods are named differently from one DAO to another.
    _typeConvertersMap.put(CategoryDAO.class, CategoryDAO_Impl.emptyList());
    _typeConvertersMap.put(ShopDAO.class, ShopDAO_Impl.getTypeConverters());
    _typeConvertersMap.put(TagDAO.class, TagDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPrivateDAO.class, UserPrivateDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserPublicDAO.class, UserPublicDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewItemsDAO.class, NewItemsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(XAdDao.class, XAdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * The set is empty: no auto-migration spec classes need to be supplied for this schema.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * No auto-migrations are generated, so moving from an older version relies only on migrations or
   * a fallback set in the configuration.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked lazy creation: the volatile read skips the lock once the DAO exists, and the
   * second check under the lock stops two threads from each building one.
   */
  @Override
  public CategoryDAO categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        // A thread that waited on the lock may find the field already set by another thread. It
        // then returns that instance.
        if(_categoryDao == null) {
          _categoryDao = new CategoryDAO_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Same lazy pattern as categoryDao, for the new-items DAO.
   */
  @Override
  public NewItemsDAO newItemsDao() {
    if (_newItemsDao != null) {
      return _newItemsDao;
    } else {
      synchronized(this) {
        if(_newItemsDao == null) {
          _newItemsDao = new NewItemsDAO_Impl(this);
        }
        return _newItemsDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the shop DAO, whose required converters come from
   * ShopDAO_Impl.getTypeConverters.
   */
  @Override
  public ShopDAO shopDao() {
    if (_shopDao != null) {
      return _shopDao;
    } else {
      synchronized(this) {
        if(_shopDao == null) {
          _shopDao = new ShopDAO_Impl(this);
        }
        return _shopDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the tag DAO.
   */
  @Override
  public TagDAO tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDAO_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the private-user DAO.
   */
  @Override
  public UserPrivateDAO userPrivateDao() {
    if (_userPrivateDao != null) {
      return _userPrivateDao;
    } else {
      synchronized(this) {
        if(_userPrivateDao == null) {
          _userPrivateDao = new UserPrivateDAO_Impl(this);
        }
        return _userPrivateDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the public-user DAO.
   */
  @Override
  public UserPublicDAO userPublicDao() {
    if (_userPublicDao != null) {
      return _userPublicDao;
    } else {
      synchronized(this) {
        if(_userPublicDao == null) {
          _userPublicDao = new UserPublicDAO_Impl(this);
        }
        return _userPublicDao;
      }
    }
  }

  /**
   * Same lazy pattern, for the xad DAO. It locks on this instance, as the other getters do, so any
   * two first calls to different getters also wait for each other.
   */
  @Override
  public XAdDao xAdDao() {
    if (_xAdDao != null) {
      return _xAdDao;
    } else {
      synchronized(this) {
        if(_xAdDao == null) {
          _xAdDao = new XAdDao_Impl(this);
        }
        return _xAdDao;
      }
    }
  }
}
