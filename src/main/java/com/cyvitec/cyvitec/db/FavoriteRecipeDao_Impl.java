/*
 * Implements FavoriteRecipeDao on Room for the favorite_recipe table, whose rows hold a barcode.
 * The constructor builds one prepared-statement adapter per kind of write. Each write method wraps
 * its adapter call in a transaction on the caller's thread, and the two reads run raw queries
 * through a cursor.
 */
package com.cyvitec.cyvitec.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteRecipeDao_Impl implements FavoriteRecipeDao {
  // All adapters and queries go through this database, which is set once in the constructor.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteRecipe> __insertionAdapterOfFavoriteRecipe;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecipe> __deletionAdapterOfFavoriteRecipe;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecipe> __updateAdapterOfFavoriteRecipe;

  public FavoriteRecipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteRecipe = new EntityInsertionAdapter<FavoriteRecipe>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique constraint is replaced instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `favorite_recipe` (`barcode`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoriteRecipe value) {
        // A null barcode binds SQL NULL at the one placeholder.
        if (value.getBarcode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBarcode());
        }
      }
    };
    this.__deletionAdapterOfFavoriteRecipe = new EntityDeletionOrUpdateAdapter<FavoriteRecipe>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `favorite_recipe` WHERE `barcode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoriteRecipe value) {
        // With a null barcode, "barcode = NULL" is never true in SQL, so no row is deleted.
        if (value.getBarcode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBarcode());
        }
      }
    };
    this.__updateAdapterOfFavoriteRecipe = new EntityDeletionOrUpdateAdapter<FavoriteRecipe>(__db) {
      @Override
      protected String createQuery() {
        // Both placeholders receive the same barcode below, so the matched row is set to the value
        // it already holds.
        return "UPDATE OR REPLACE `favorite_recipe` SET `barcode` = ? WHERE `barcode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, FavoriteRecipe value) {
        if (value.getBarcode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBarcode());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBarcode());
        }
      }
    };
  }

  @Override
  public void insert(final FavoriteRecipe _object) {
    // Room checks that no suspending transaction is open on this thread before running this
    // blocking call.
    __db.assertNotSuspendingTransaction();
    // The steps run as begin, mark success, then end in finally. If the adapter throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteRecipe.insert(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final FavoriteRecipe... _objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects share one transaction, so a failure on any row rolls back the rows written
      // before it.
      __insertionAdapterOfFavoriteRecipe.insert(_objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FavoriteRecipe _object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteRecipe.handle(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FavoriteRecipe _object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteRecipe.handle(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final FavoriteRecipe... _objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update for each object inside this single transaction.
      __updateAdapterOfFavoriteRecipe.handleMultiple(_objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAll() {
    final String _sql = "SELECT * FROM favorite_recipe";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread; the cursor and the pooled statement are released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The table's only column is barcode, so column 0 is read as the row's string.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isFavorite(final String barcode) {
    // Selects the comparison itself for at most one matching row: a hit gives 1, and no row gives
    // false. A null barcode matches nothing, because comparing with NULL is never true.
    final String _sql = "SELECT (barcode == ?) FROM favorite_recipe WHERE  barcode == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // :barcode appears twice in the query, so it is bound at both places.
    int _argIndex = 1;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    _argIndex = 2;
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as true; with the WHERE clause, a returned row always holds 1.
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // The entity needs no type converters, so the list is empty.
    return Collections.emptyList();
  }
}
