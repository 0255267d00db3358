/*
 * Stores meal tags in the MealTagEntity table, where each row is identified by its tag id together
 * with its meal id. The constructor builds three statement adapters once, for insert-or-replace,
 * delete and update, and each one binds an entity's fields to positional parameters. Each public
 * write method wraps a single adapter call in its own transaction. The transaction is marked
 * successful only when that call returns normally, so an exception ends it without committing.
 * Every method first asserts that it is not running inside a suspending Room transaction.
 */
package com.cyvitec.cyvitec.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MealTagDao_Impl implements MealTagDao {
  /**
   * Shared by all three adapters and used to open and close every transaction in this class.
   */
  private final RoomDatabase db;

  private final EntityInsertionAdapter<MealTagEntity> __insertionAdapterOfMealTagEntity;

  private final EntityDeletionOrUpdateAdapter<MealTagEntity> __deletionAdapterOfMealTagEntity;

  private final EntityDeletionOrUpdateAdapter<MealTagEntity> __updateAdapterOfMealTagEntity;

  public MealTagDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // INSERT OR REPLACE means a row whose key conflicts with an existing one replaces that row
    // instead of raising an error, so inserting the same tag twice leaves a single row.
    this.__insertionAdapterOfMealTagEntity = new EntityInsertionAdapter<MealTagEntity>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `MealTagEntity` (`meal_tag_id`,`meal_id`,`title`,`collapsed_title`,`description`,`image_url_string`,`display_mode`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MealTagEntity value) {
        // Parameter positions must follow the column order in the INSERT text; the two ids are
        // bound as longs, and each text column is bound as SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMealId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCollapsed_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCollapsed_title());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getImage_url_string() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url_string());
        }
        if (value.getDisplay_mode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplay_mode());
        }
      }
    };
    // The delete matches both meal_tag_id and meal_id, so a tag with the same id under a different
    // meal is not removed.
    this.__deletionAdapterOfMealTagEntity = new EntityDeletionOrUpdateAdapter<MealTagEntity>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `MealTagEntity` WHERE `meal_tag_id` = ? AND `meal_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MealTagEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMealId());
      }
    };
    this.__updateAdapterOfMealTagEntity = new EntityDeletionOrUpdateAdapter<MealTagEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation aborts the statement and throws, which leaves the
        // surrounding transaction unsuccessful.
        return "UPDATE OR ABORT `MealTagEntity` SET `meal_tag_id` = ?,`meal_id` = ?,`title` = ?,`collapsed_title` = ?,`description` = ?,`image_url_string` = ?,`display_mode` = ? WHERE `meal_tag_id` = ? AND `meal_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, MealTagEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMealId());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCollapsed_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCollapsed_title());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getImage_url_string() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_url_string());
        }
        if (value.getDisplay_mode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplay_mode());
        }
        // The WHERE key in parameters 8 and 9 comes from the same entity as parameters 1 and 2.
        // For example, a tag with id 3 and meal 7 updates row (3, 7) and writes 3 and 7 back, so
        // only the five text columns can actually change.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getMealId());
      }
    };
  }

  @Override
  public void insert(final MealTagEntity tag) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfMealTagEntity.insert(tag);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insertAll(final MealTagEntity... tags) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All tags go in under one transaction, so a failure on any tag keeps none of them; an empty
      // array inserts nothing and still commits.
      __insertionAdapterOfMealTagEntity.insert(tags);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final MealTagEntity tag) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The affected-row count returned by handle is discarded, so deleting a tag that has no row
      // completes silently.
      __deletionAdapterOfMealTagEntity.handle(tag);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final MealTagEntity tag) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfMealTagEntity.handle(tag);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateAll(final MealTagEntity... tags) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Each tag is updated in turn within the one transaction opened above.
      __updateAdapterOfMealTagEntity.handleMultiple(tags);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * No type converters are needed because every column binds directly as a long or a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
