/*
 * Stores and queries rows of the listing_selections table, each linking a selection id to a
 * listing id and a menu id, through the Room database passed to the constructor. The constructor
 * builds reusable insert, delete and update adapters and three shared delete statements, and each
 * write method runs one of them inside its own transaction. Read methods build a one-argument
 * query per call and either run it at once on the calling thread or hand it to
 * CoroutinesRoom.createFlow, which runs it again whenever listing_selections changes. Every
 * blocking method asserts it is not inside a suspending transaction before touching the database.
 */
package com.cyvitec.cyvitec.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings("unchecked")
public final class ListingSelectionDao_Impl implements ListingSelectionDao {
  /**
   * Database that every adapter, shared statement and query below runs against and whose
   * transactions they join.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ListingSelectionsEntity> __insertionAdapterOfListingSelectionsEntity;

  private final EntityDeletionOrUpdateAdapter<ListingSelectionsEntity> __deletionAdapterOfListingSelectionsEntity;

  private final EntityDeletionOrUpdateAdapter<ListingSelectionsEntity> __updateAdapterOfListingSelectionsEntity;

  /**
   * Compiled once on first use and reused; callers must acquire and release it around each
   * execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteListingSelectionsForMenu;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSelectionsForListing;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSelection;

  public ListingSelectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfListingSelectionsEntity = new EntityInsertionAdapter<ListingSelectionsEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so an entity with id 0 is inserted
        // without a chosen id, while id 7 is written as 7. OR REPLACE makes a row whose id already
        // exists get replaced instead of raising a conflict.
        return "INSERT OR REPLACE INTO `listing_selections` (`id`,`listing_id`,`menu_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ListingSelectionsEntity value) {
        // Positions follow the column list above: 1 is id, 2 is listing_id, 3 is menu_id; null
        // strings are bound as SQL NULL.
        stmt.bindLong(1, value.getSelectionId());
        if (value.getListingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListingId());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMenuId());
        }
      }
    };
    this.__deletionAdapterOfListingSelectionsEntity = new EntityDeletionOrUpdateAdapter<ListingSelectionsEntity>(__db) {
      @Override
      protected String createQuery() {
        // Only the id is bound, so the entity's other fields have no effect on which row is
        // removed.
        return "DELETE FROM `listing_selections` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ListingSelectionsEntity value) {
        stmt.bindLong(1, value.getSelectionId());
      }
    };
    this.__updateAdapterOfListingSelectionsEntity = new EntityDeletionOrUpdateAdapter<ListingSelectionsEntity>(__db) {
      @Override
      protected String createQuery() {
        // id is both set and matched with the same value, so the key never changes; OR ABORT stops
        // the statement on a constraint conflict, and an id with no row changes nothing.
        return "UPDATE OR ABORT `listing_selections` SET `id` = ?,`listing_id` = ?,`menu_id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ListingSelectionsEntity value) {
        stmt.bindLong(1, value.getSelectionId());
        if (value.getListingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getListingId());
        }
        if (value.getMenuId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMenuId());
        }
        // The fourth parameter is the WHERE id, bound from the same selectionId as the first.
        stmt.bindLong(4, value.getSelectionId());
      }
    };
    this.__preparedStmtOfDeleteListingSelectionsForMenu = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Newlines and indentation in the text are whitespace to SQLite and do not change the
        // statement.
        final String _query = "\n        DELETE FROM listing_selections \n        WHERE menu_id = ? \n    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSelectionsForListing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE FROM listing_selections \n        WHERE listing_id= ? \n    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSelection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE FROM listing_selections \n        WHERE id = ?\n    ";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ListingSelectionsEntity listingSelectionsEntity) {
    // Fails fast when called from inside a coroutine-based transaction, where this blocking access
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfListingSelectionsEntity.insert(listingSelectionsEntity);
      // Marking success before endTransaction commits the insert; if insert throws, this is
      // skipped and endTransaction rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final ListingSelectionsEntity... listingSelectionsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in under one transaction, so a failure on any of them rolls back the whole
      // batch.
      __insertionAdapterOfListingSelectionsEntity.insert(listingSelectionsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ListingSelectionsEntity listingSelectionsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfListingSelectionsEntity.handle(listingSelectionsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ListingSelectionsEntity listingSelectionsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfListingSelectionsEntity.handle(listingSelectionsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final ListingSelectionsEntity... listingSelectionsEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own id, all within one transaction.
      __updateAdapterOfListingSelectionsEntity.handleMultiple(listingSelectionsEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteListingSelectionsForMenu(final String menuID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the try; the outer finally returns it for reuse even
    // when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteListingSelectionsForMenu.acquire();
    if (menuID == null) {
      // A null id binds SQL NULL, and menu_id = NULL is never true, so no row is deleted in that
      // case.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, menuID);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteListingSelectionsForMenu.release(_stmt);
    }
  }

  @Override
  public void deleteAllSelectionsForListing(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSelectionsForListing.acquire();
    if (id == null) {
      // As with menus, a null listing id matches no row, so nothing is removed.
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSelectionsForListing.release(_stmt);
    }
  }

  @Override
  public void deleteSelection(final long uid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSelection.acquire();
    // The id is a primitive long, so no null branch is needed here.
    _stmt.bindLong(1, uid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteSelection.release(_stmt);
    }
  }

  @Override
  public Flow<Integer> selectionCountFlowForListing(final String listingId) {
    final String _sql = "\n        SELECT COUNT(*) \n        FROM listing_selections\n        WHERE listing_id = ?\n    ";
    // Takes a query object with room for one bound argument from Room's pool; it must be released
    // once no longer used.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listingId);
    }
    // false means the query runs outside a transaction; the table list tells Room which table
    // changes cause the callable to run again and emit a new count.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"listing_selections"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields a single row, so a listing with no selections produces 0; a missing
          // row or NULL column would give null instead.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int selectionCountForListing(final String id) {
    final String _sql = "\n        SELECT COUNT(*) \n        FROM listing_selections\n        WHERE listing_id = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs on the calling thread, unlike the flow variant above, so it blocks until the count is
    // read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Falls back to 0 when no row comes back, unlike the flow variants, which return null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, since this query is run exactly once.
      _statement.release();
    }
  }

  @Override
  public Flow<Integer> selectListingSelectionCountsForMenu(final String menuId) {
    // Counts by menu_id rather than listing_id; otherwise it matches the listing flow above,
    // including its re-runs on table changes.
    final String _sql = "\n        SELECT COUNT(*) \n        FROM listing_selections \n        WHERE menu_id = ?\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"listing_selections"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Long getLatestSelectionIDForListing(final String listingId) {
    // Returns the highest id for the listing: with ids 3, 9 and 5 the descending order and LIMIT 1
    // yield 9.
    final String _sql = "\n        SELECT id \n        FROM listing_selections \n        WHERE listing_id = ? \n        ORDER BY id DESC \n        LIMIT 1\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listingId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      // null when the listing has no selections, so callers must handle a missing id.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column binds as a plain long or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
