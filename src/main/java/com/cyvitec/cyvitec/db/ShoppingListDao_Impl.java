/*
 * Keeps a shopping list of product barcodes in stc_shopping_list, whose single barcode column also
 * identifies each row. Writes go through three statement adapters built in the constructor, and
 * each write runs in its own transaction. On the read side, isItemInList checks membership
 * synchronously on the calling thread. The two list queries instead return Kotlin Flows that Room
 * re-runs whenever stc_shopping_list changes, emitting fresh barcode lists each time. The
 * synchronous calls assert that they are not inside a suspending transaction.
 */
package com.cyvitec.cyvitec.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class ShoppingListDao_Impl implements ShoppingListDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<ShoppingListItem> __insertionAdapterOfShoppingListItem;

  private final EntityDeletionOrUpdateAdapter<ShoppingListItem> __deletionAdapterOfShoppingListItem;

  private final EntityDeletionOrUpdateAdapter<ShoppingListItem> __updateAdapterOfShoppingListItem;

  public ShoppingListDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Because of OR REPLACE, adding a barcode that is already listed leaves one row and raises no
    // error.
    this.__insertionAdapterOfShoppingListItem = new EntityInsertionAdapter<ShoppingListItem>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `stc_shopping_list` (`barcode`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShoppingListItem value) {
        // A null barcode is bound as SQL NULL rather than as a string.
        if (value.getBarcode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBarcode());
        }
      }
    };
    this.__deletionAdapterOfShoppingListItem = new EntityDeletionOrUpdateAdapter<ShoppingListItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `stc_shopping_list` WHERE `barcode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShoppingListItem value) {
        if (value.getBarcode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBarcode());
        }
      }
    };
    this.__updateAdapterOfShoppingListItem = new EntityDeletionOrUpdateAdapter<ShoppingListItem>(__db) {
      @Override
      protected String createQuery() {
        // Both the new value and the WHERE value are read from the same getter, so this statement
        // matches a row and writes back the barcode it already holds.
        return "UPDATE OR ABORT `stc_shopping_list` SET `barcode` = ? WHERE `barcode` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ShoppingListItem value) {
        // The barcode is bound twice, once for the SET clause and once for the WHERE clause, with
        // the same null handling each time.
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
  public void insert(final ShoppingListItem shoppingListItem) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfShoppingListItem.insert(shoppingListItem);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ShoppingListItem... shoppingListItems) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All items are inserted in one transaction, so a failure leaves none of them stored.
      __insertionAdapterOfShoppingListItem.insert(shoppingListItems);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final ShoppingListItem shoppingListItem) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Deleting a barcode that is not on the list affects zero rows and does not fail.
      __deletionAdapterOfShoppingListItem.handle(shoppingListItem);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final ShoppingListItem shoppingListItem) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfShoppingListItem.handle(shoppingListItem);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ShoppingListItem... shoppingListItems) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfShoppingListItem.handleMultiple(shoppingListItems);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public boolean isItemInList(final String barcode) {
    // EXISTS yields exactly one row whose single column is 1 when a match is found and 0
    // otherwise.
    final String _sql = "SELECT EXISTS (SELECT * FROM stc_shopping_list WHERE barcode = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null barcode binds NULL, and `barcode = NULL` is never true in SQL, so a null argument
    // returns false.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // The false branch is only a fallback for an empty cursor, since EXISTS returns a row.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        return _tmp != 0;
      }
      else {
        return false;
      }
    } finally {
      // Both the cursor and the pooled statement are released in finally, so they are freed even
      // when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<String>> getAll() {
    // The statement is acquired once here and reused on every re-run of the flow, which is why it
    // cannot be released at the end of call().
    final String _sql = "SELECT barcode FROM stc_shopping_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches stc_shopping_list and re-runs the Callable on each change; the false
    // argument means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(db, false, new String[]{"stc_shopping_list"}, new Callable<List<String>>() {
      @Override
      @android.annotation.SuppressLint("RestrictedApi")
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Capacity is sized from the row count; a NULL barcode is added to the list as a null
          // element rather than being skipped.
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
        }
      }

      // The shared statement is returned only when this Callable is finalized, because the flow
      // may run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<String>> getAllShoppingListItems(final List<String> barcodes) {
    // The IN list gets one placeholder per barcode. For example, three barcodes produce "… barcode
    // in (?,?,?)" with an argument count of 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT barcode FROM stc_shopping_list WHERE barcode in (");
    final int _inputSize = barcodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 in list order; a null element binds NULL, which never
    // matches through IN.
    for (String _item : barcodes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Each emission holds those of the given barcodes that are currently on the list, and it
    // re-emits whenever the table changes. The query has no ORDER BY, so row order is up to
    // SQLite.
    return CoroutinesRoom.createFlow(db, false, new String[]{"stc_shopping_list"}, new Callable<List<String>>() {
      @Override
      @android.annotation.SuppressLint("RestrictedApi")
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item_1;
            if (_cursor.isNull(0)) {
              _item_1 = null;
            } else {
              _item_1 = _cursor.getString(0);
            }
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement that was built with the bound barcodes, for the same reason as in
        // getAll.
        _statement.release();
      }
    });
  }

  /**
   * Only strings are read and written here, so no type converters are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
