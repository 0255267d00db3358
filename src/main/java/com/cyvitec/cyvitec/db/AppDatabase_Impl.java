/*
 * Provides the concrete database: it builds the SQLite open helper, describes the seven tables,
 * checks existing files against that description, and hands out one data access object per table
 * group. On open, RoomOpenHelper drives the delegate: a new file gets createAllTables then
 * onCreate, an older version runs the migrations and then onValidateSchema, and every open ends in
 * onOpen. The schema text appears in createAllTables, the migration classes and onValidateSchema,
 * and all copies must agree column for column. DAO getters share the instance lock and cache their
 * objects in volatile fields.
 */
package com.cyvitec.cyvitec.db;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter below; volatile lets the unlocked
  // first read see a fully built object.
  private volatile LeveratorDao _leveratorDao;

  private volatile FavoriteRecipeDao _favoriteRecipeDao;

  private volatile FiltersDao _filtersDao;

  private volatile ShoppingListDao _shoppingListDao;

  private volatile MealTagDao _mealTagDao;

  private volatile MealSummaryDao _mealSummaryDao;

  private volatile ListingSelectionDao _listingSelectionDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(12) declares schema version 12, so a file at a lower version must be migrated up to
    // 12 before use; the two hash strings after the delegate identify this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only on a brand-new file; the DEFAULT 0 clauses here must match the "0" defaults
        // given to TableInfo.Column in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `leverator_push` (`id` TEXT NOT NULL, `show_pop_up` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL, `sub_title` TEXT NOT NULL, `body` TEXT NOT NULL, `actions_raw_json` TEXT NOT NULL, `requires_interaction` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_recipe` (`barcode` TEXT NOT NULL, PRIMARY KEY(`barcode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `filters` (`filter_key` TEXT NOT NULL, PRIMARY KEY(`filter_key`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stc_shopping_list` (`barcode` TEXT NOT NULL, PRIMARY KEY(`barcode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `meal_summaries` (`meal_id` INTEGER NOT NULL, `sub_term_id` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image_url` TEXT NOT NULL, `term_id` INTEGER NOT NULL, `main_display_order` INTEGER NOT NULL, `short_subtitle` TEXT NOT NULL, `is_sold_out` INTEGER NOT NULL, `base_price_cents` INTEGER NOT NULL, `surcharge_cents` INTEGER NOT NULL, `total_price_cents` INTEGER NOT NULL, PRIMARY KEY(`meal_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `MealTagEntity` (`meal_tag_id` INTEGER NOT NULL, `meal_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `collapsed_title` TEXT, `description` TEXT NOT NULL, `image_url_string` TEXT NOT NULL, `display_mode` TEXT, PRIMARY KEY(`meal_tag_id`, `meal_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `listing_selections` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listing_id` TEXT NOT NULL, `menu_id` TEXT NOT NULL)");
        // room_master_table holds one row, id 42, whose identity_hash must equal the first hash
        // passed to RoomOpenHelper; on later opens a different stored hash at the same version
        // makes the open fail instead of using a mismatched schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2a8056dccb8afaa0f45c82287f91d5f8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when a destructive fallback replaces migration; the table list must match
        // createAllTables so no old table survives the recreate.
        db.execSQL("DROP TABLE IF EXISTS `leverator_push`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_recipe`");
        db.execSQL("DROP TABLE IF EXISTS `filters`");
        db.execSQL("DROP TABLE IF EXISTS `stc_shopping_list`");
        db.execSQL("DROP TABLE IF EXISTS `meal_summaries`");
        db.execSQL("DROP TABLE IF EXISTS `MealTagEntity`");
        db.execSQL("DROP TABLE IF EXISTS `listing_selections`");
        // mCallbacks is read once into a local so the loop walks one consistent list; with no
        // callbacks registered it is null and nobody is notified.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // onCreate runs after createAllTables on a new file, so callbacks can seed rows into tables
      // that already exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker prepared before user callbacks run, so a
        // callback that queries already has change tracking in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrations alter tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing extra is needed after migrations; the result is checked in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks the migrated file: for each table it builds the expected TableInfo and compares it
      // with TableInfo.read of the real file, returning on the first mismatch with a message
      // naming the table, its entity class and both descriptions; only when all seven match does
      // it report valid.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsLeveratorPush = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, affinity, not-null, primary-key position and default;
        // position 1 marks id as the sole key column, and 0 means a column is not part of the key.
        _columnsLeveratorPush.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "0" must match DEFAULT 0 in createAllTables; a null default here while the
        // file has one would fail equality.
        _columnsLeveratorPush.put("show_pop_up", new TableInfo.Column("show_pop_up", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsLeveratorPush.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeveratorPush.put("sub_title", new TableInfo.Column("sub_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeveratorPush.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeveratorPush.put("actions_raw_json", new TableInfo.Column("actions_raw_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLeveratorPush.put("requires_interaction", new TableInfo.Column("requires_interaction", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLeveratorPush = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLeveratorPush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLeveratorPush = new TableInfo("leverator_push", _columnsLeveratorPush, _foreignKeysLeveratorPush, _indicesLeveratorPush);
        final TableInfo _existingLeveratorPush = TableInfo.read(db, "leverator_push");
        // A missing table also fails here, since reading it yields no columns and cannot equal the
        // seven expected ones.
        if (!_infoLeveratorPush.equals(_existingLeveratorPush)) {
          // Returning invalid makes RoomOpenHelper throw with this text, so a migration that built
          // the table differently is caught at open rather than at the first query.
          return new RoomOpenHelper.ValidationResult(false, "leverator_push(com.cyvitec.cyvitec.db.LeveratorPushRoom).\n"
                  + " Expected:\n" + _infoLeveratorPush + "\n"
                  + " Found:\n" + _existingLeveratorPush);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteRecipe = new HashMap<String, TableInfo.Column>(1);
        _columnsFavoriteRecipe.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteRecipe = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteRecipe = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteRecipe = new TableInfo("favorite_recipe", _columnsFavoriteRecipe, _foreignKeysFavoriteRecipe, _indicesFavoriteRecipe);
        final TableInfo _existingFavoriteRecipe = TableInfo.read(db, "favorite_recipe");
        if (!_infoFavoriteRecipe.equals(_existingFavoriteRecipe)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_recipe(com.cyvitec.cyvitec.db.FavoriteRecipe).\n"
                  + " Expected:\n" + _infoFavoriteRecipe + "\n"
                  + " Found:\n" + _existingFavoriteRecipe);
        }
        final HashMap<String, TableInfo.Column> _columnsFilters = new HashMap<String, TableInfo.Column>(1);
        _columnsFilters.put("filter_key", new TableInfo.Column("filter_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilters = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilters = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilters = new TableInfo("filters", _columnsFilters, _foreignKeysFilters, _indicesFilters);
        final TableInfo _existingFilters = TableInfo.read(db, "filters");
        if (!_infoFilters.equals(_existingFilters)) {
          return new RoomOpenHelper.ValidationResult(false, "filters(com.cyvitec.cyvitec.db.Filters).\n"
                  + " Expected:\n" + _infoFilters + "\n"
                  + " Found:\n" + _existingFilters);
        }
        final HashMap<String, TableInfo.Column> _columnsStcShoppingList = new HashMap<String, TableInfo.Column>(1);
        _columnsStcShoppingList.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStcShoppingList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStcShoppingList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStcShoppingList = new TableInfo("stc_shopping_list", _columnsStcShoppingList, _foreignKeysStcShoppingList, _indicesStcShoppingList);
        final TableInfo _existingStcShoppingList = TableInfo.read(db, "stc_shopping_list");
        if (!_infoStcShoppingList.equals(_existingStcShoppingList)) {
          return new RoomOpenHelper.ValidationResult(false, "stc_shopping_list(com.cyvitec.cyvitec.db.ShoppingListItem).\n"
                  + " Expected:\n" + _infoStcShoppingList + "\n"
                  + " Found:\n" + _existingStcShoppingList);
        }
        // Capacity 12 matches the twelve columns put below, all not-null, with meal_id as the only
        // key column.
        final HashMap<String, TableInfo.Column> _columnsMealSummaries = new HashMap<String, TableInfo.Column>(12);
        _columnsMealSummaries.put("meal_id", new TableInfo.Column("meal_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("sub_term_id", new TableInfo.Column("sub_term_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("term_id", new TableInfo.Column("term_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("main_display_order", new TableInfo.Column("main_display_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("short_subtitle", new TableInfo.Column("short_subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("is_sold_out", new TableInfo.Column("is_sold_out", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("base_price_cents", new TableInfo.Column("base_price_cents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("surcharge_cents", new TableInfo.Column("surcharge_cents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealSummaries.put("total_price_cents", new TableInfo.Column("total_price_cents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMealSummaries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMealSummaries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMealSummaries = new TableInfo("meal_summaries", _columnsMealSummaries, _foreignKeysMealSummaries, _indicesMealSummaries);
        final TableInfo _existingMealSummaries = TableInfo.read(db, "meal_summaries");
        if (!_infoMealSummaries.equals(_existingMealSummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "meal_summaries(com.cyvitec.cyvitec.db.MealSummaryEntity).\n"
                  + " Expected:\n" + _infoMealSummaries + "\n"
                  + " Found:\n" + _existingMealSummaries);
        }
        final HashMap<String, TableInfo.Column> _columnsMealTagEntity = new HashMap<String, TableInfo.Column>(7);
        // meal_tag_id at position 1 and meal_id at 2 mirror PRIMARY KEY(`meal_tag_id`, `meal_id`):
        // tag 5 on meals 1 and 2 is two rows, but a second tag 5 on meal 1 conflicts.
        _columnsMealTagEntity.put("meal_tag_id", new TableInfo.Column("meal_tag_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTagEntity.put("meal_id", new TableInfo.Column("meal_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTagEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // collapsed_title and display_mode are the only nullable columns in this table, matching
        // the TEXT columns without NOT NULL in the DDL.
        _columnsMealTagEntity.put("collapsed_title", new TableInfo.Column("collapsed_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTagEntity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTagEntity.put("image_url_string", new TableInfo.Column("image_url_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealTagEntity.put("display_mode", new TableInfo.Column("display_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMealTagEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMealTagEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMealTagEntity = new TableInfo("MealTagEntity", _columnsMealTagEntity, _foreignKeysMealTagEntity, _indicesMealTagEntity);
        final TableInfo _existingMealTagEntity = TableInfo.read(db, "MealTagEntity");
        if (!_infoMealTagEntity.equals(_existingMealTagEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MealTagEntity(com.cyvitec.cyvitec.db.MealTagEntity).\n"
                  + " Expected:\n" + _infoMealTagEntity + "\n"
                  + " Found:\n" + _existingMealTagEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsListingSelections = new HashMap<String, TableInfo.Column>(3);
        // id is key position 1, matching the AUTOINCREMENT primary key created in both
        // createAllTables and the 11 to 12 migration.
        _columnsListingSelections.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingSelections.put("listing_id", new TableInfo.Column("listing_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsListingSelections.put("menu_id", new TableInfo.Column("menu_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysListingSelections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesListingSelections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoListingSelections = new TableInfo("listing_selections", _columnsListingSelections, _foreignKeysListingSelections, _indicesListingSelections);
        final TableInfo _existingListingSelections = TableInfo.read(db, "listing_selections");
        if (!_infoListingSelections.equals(_existingListingSelections)) {
          return new RoomOpenHelper.ValidationResult(false, "listing_selections(com.cyvitec.cyvitec.db.ListingSelectionsEntity).\n"
                  + " Expected:\n" + _infoListingSelections + "\n"
                  + " Found:\n" + _existingListingSelections);
        }
        // All seven tables matched, and a valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2a8056dccb8afaa0f45c82287f91d5f8", "f513d447f137fbb795432285970ba6e6");
    // Context and file name come from the builder's DatabaseConfiguration, and _openCallback
    // routes SQLite's create, upgrade and open events into the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Using config.sqliteOpenHelperFactory lets the builder choose which SQLite helper
    // implementation backs the database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has FTS shadow tables and there are no views, so only the
    // seven named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left off this list would not notify observers when its rows change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "leverator_push","favorite_recipe","filters","stc_shopping_list","meal_summaries","MealTagEntity","listing_selections");
  }

  // Empties every table in one transaction, then checkpoints and compacts the file.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries, since the
    // deletes and VACUUM can block.
    super.assertNotMainThread();
    // Getting the writable database may open the file, running creation or migration first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `leverator_push`");
      _db.execSQL("DELETE FROM `favorite_recipe`");
      _db.execSQL("DELETE FROM `filters`");
      _db.execSQL("DELETE FROM `stc_shopping_list`");
      _db.execSQL("DELETE FROM `meal_summaries`");
      _db.execSQL("DELETE FROM `MealTagEntity`");
      _db.execSQL("DELETE FROM `listing_selections`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full checkpoint copies write-ahead-log pages into the main file so the deleted rows do
      // not linger in the log.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // one and endTransaction only closed the nested level.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; Room checks these
    // against the converters given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LeveratorDao.class, LeveratorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteRecipeDao.class, FavoriteRecipeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FiltersDao.class, FiltersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShoppingListDao.class, ShoppingListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MealTagDao.class, MealTagDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MealSummaryDao.class, MealSummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ListingSelectionDao.class, ListingSelectionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because neither automatic migration needs an AutoMigrationSpec, so
    // autoMigrationSpecsMap goes unused below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // Each migration covers one version step; Room chains them by their start and end versions, so
    // a version 10 file runs both to reach 12.
    _autoMigrations.add(new AppDatabase_AutoMigration_10_11_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_11_12_Impl());
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read serves the common case, and the second null check
  // under the lock stops two threads that both saw null from each building a DAO. The lock is this
  // instance, shared by every getter here.
  @Override
  public LeveratorDao leveratorDao() {
    if (_leveratorDao != null) {
      return _leveratorDao;
    } else {
      synchronized(this) {
        if(_leveratorDao == null) {
          _leveratorDao = new LeveratorDao_Impl(this);
        }
        return _leveratorDao;
      }
    }
  }

  // Same lazy single-instance pattern as leveratorDao, with the DAO bound to this database.
  @Override
  public FavoriteRecipeDao favoriteRecipeDao() {
    if (_favoriteRecipeDao != null) {
      return _favoriteRecipeDao;
    } else {
      synchronized(this) {
        if(_favoriteRecipeDao == null) {
          _favoriteRecipeDao = new FavoriteRecipeDao_Impl(this);
        }
        return _favoriteRecipeDao;
      }
    }
  }

  // Same pattern; the filters DAO is built at most once per database instance.
  @Override
  public FiltersDao filtersDao() {
    if (_filtersDao != null) {
      return _filtersDao;
    } else {
      synchronized(this) {
        if(_filtersDao == null) {
          _filtersDao = new FiltersDao_Impl(this);
        }
        return _filtersDao;
      }
    }
  }

  // Same pattern for the shopping list DAO, locking on this like the other getters.
  @Override
  public ShoppingListDao shoppingListDao() {
    if (_shoppingListDao != null) {
      return _shoppingListDao;
    } else {
      synchronized(this) {
        if(_shoppingListDao == null) {
          _shoppingListDao = new ShoppingListDao_Impl(this);
        }
        return _shoppingListDao;
      }
    }
  }

  // Same pattern for the meal tag DAO.
  @Override
  public MealTagDao mealTagDao() {
    if (_mealTagDao != null) {
      return _mealTagDao;
    } else {
      synchronized(this) {
        if(_mealTagDao == null) {
          _mealTagDao = new MealTagDao_Impl(this);
        }
        return _mealTagDao;
      }
    }
  }

  // Same pattern for the meal summary DAO.
  @Override
  public MealSummaryDao mealSummaryDao() {
    if (_mealSummaryDao != null) {
      return _mealSummaryDao;
    } else {
      synchronized(this) {
        if(_mealSummaryDao == null) {
          _mealSummaryDao = new MealSummaryDao_Impl(this);
        }
        return _mealSummaryDao;
      }
    }
  }

  // Same pattern; the method name listingSelectionsDao comes from the abstract AppDatabase method
  // it overrides, so it must stay as declared there.
  @Override
  public ListingSelectionDao listingSelectionsDao() {
    if (_listingSelectionDao != null) {
      return _listingSelectionDao;
    } else {
      synchronized(this) {
        if(_listingSelectionDao == null) {
          _listingSelectionDao = new ListingSelectionDao_Impl(this);
        }
        return _listingSelectionDao;
      }
    }
  }
}
