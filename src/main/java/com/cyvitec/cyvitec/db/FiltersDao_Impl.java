/*
 * Room data-access object for a one-column filters table whose rows are string keys. The
 * constructor builds an insert, a delete and an update adapter plus a shared delete-all statement,
 * all on the same database, and the public methods reuse them. Each write runs inside its own
 * transaction, which commits only when setTransactionSuccessful is reached, so an exception rolls
 * it back. Reads go through DBUtil.query with a pooled RoomSQLiteQuery that is released in
 * finally. getAll returns every key, isFilterApplied tests one key, and deleteAll empties the
 * table.
 */
package com.cyvitec.cyvitec.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FiltersDao_Impl implements FiltersDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: when an insert hits a constraint conflict, the stored row is replaced
  // instead of the insert failing.
  private final EntityInsertionAdapter<Filters> __insertionAdapterOfFilters;

  // Matches rows by filter_key. A null key binds NULL, and since NULL = NULL is never true in SQL,
  // that call deletes nothing.
  private final EntityDeletionOrUpdateAdapter<Filters> __deletionAdapterOfFilters;

  // Both placeholders take the same key, so the SET writes back the value that the WHERE matched.
  private final EntityDeletionOrUpdateAdapter<Filters> __updateAdapterOfFilters;

  // Compiled once, then borrowed and returned by deleteAll through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FiltersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFilters = new EntityInsertionAdapter<Filters>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `filters` (`filter_key`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Filters value) {
        if (value.getFilterKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilterKey());
        }
      }
    };
    this.__deletionAdapterOfFilters = new EntityDeletionOrUpdateAdapter<Filters>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `filters` WHERE `filter_key` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Filters value) {
        if (value.getFilterKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilterKey());
        }
      }
    };
    this.__updateAdapterOfFilters = new EntityDeletionOrUpdateAdapter<Filters>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `filters` SET `filter_key` = ? WHERE `filter_key` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Filters value) {
        if (value.getFilterKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFilterKey());
        }
        if (value.getFilterKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilterKey());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM filters";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Filters _object) {
    // This is Room's check that the blocking call isn't made from a coroutine context inherited
    // from a suspending transaction. The transaction after it commits only if the insert returns
    // normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFilters.insert(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Filters... _objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects go through one transaction, so if any insert throws, none of them are kept. An
      // empty array commits an empty transaction.
      __insertionAdapterOfFilters.insert(_objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Filters _object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, but the count is dropped here, so deleting an
      // absent key is silent.
      __deletionAdapterOfFilters.handle(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Filters _object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFilters.handle(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final Filters... _objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per object inside this single transaction, so the
      // updates land all together or not at all.
      __updateAdapterOfFilters.handleMultiple(_objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAll() {
    // There is no ORDER BY, so keys come back in whatever order SQLite yields. An empty table
    // gives an empty list, not null.
    final String _sql = "SELECT * FROM filters";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The table's only column is filter_key, so column 0 is read as the row's string.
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
  public boolean isFilterApplied(final String filterKey) {
    // The selected expression is 1 for a matching row, and the WHERE already keeps only matches,
    // so any row found means true. Example: with "vegan" stored, isFilterApplied("vegan") reads 1
    // and returns true, while "keto" finds no row and returns false. A null key never matches.
    final String _sql = "SELECT (filter_key == ?) FROM filters WHERE  filter_key == ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // :filterKey appears twice in the query, so it is bound at both places.
    int _argIndex = 1;
    if (filterKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterKey);
    }
    _argIndex = 2;
    if (filterKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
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

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared slot even if
    // the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // One statement removes every row. It runs in a transaction so an error leaves the table
        // as it was.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Empty because every column is bound and read as a plain String, which needs no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
