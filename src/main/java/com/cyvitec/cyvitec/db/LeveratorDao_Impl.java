/*
 * Room data-access object for the leverator_push table, which holds push records with a string id,
 * two flags, text fields and raw actions JSON. The constructor builds an insert, a delete and an
 * update adapter, and each binds its values from the entity's getters. The write methods wrap each
 * adapter call in its own transaction, committed only when no exception escapes. The one read,
 * getLatestLeveratorPush, maps the single top row back into a LeveratorPushRoom, finding columns
 * by name. Booleans are stored as the integers 1 and 0, and strings as text or NULL.
 */
package com.cyvitec.cyvitec.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LeveratorDao_Impl implements LeveratorDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: on a constraint conflict, the stored row is replaced instead of the insert
  // failing.
  private final EntityInsertionAdapter<LeveratorPushRoom> __insertionAdapterOfLeveratorPushRoom;

  // Deletes by id only, and the other fields of the passed object are ignored. A null id binds
  // NULL, which matches no row.
  private final EntityDeletionOrUpdateAdapter<LeveratorPushRoom> __deletionAdapterOfLeveratorPushRoom;

  // Matches by the object's id and rewrites all seven columns, id included, from that same object.
  private final EntityDeletionOrUpdateAdapter<LeveratorPushRoom> __updateAdapterOfLeveratorPushRoom;

  public LeveratorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeveratorPushRoom = new EntityInsertionAdapter<LeveratorPushRoom>(__db) {
      @Override
      protected String createQuery() {
        // Placeholders 1 to 7 follow this column list, and bind below must set them in the same
        // order.
        return "INSERT OR REPLACE INTO `leverator_push` (`id`,`show_pop_up`,`title`,`sub_title`,`body`,`actions_raw_json`,`requires_interaction`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LeveratorPushRoom value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        // Booleans go in as 1 for true and 0 for false. The read path turns any non-zero value
        // back into true.
        _tmp = value.getShowPopUp() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getActionsJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActionsJson());
        }
        final int _tmp_1;
        _tmp_1 = value.getRequiresInteraction() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__deletionAdapterOfLeveratorPushRoom = new EntityDeletionOrUpdateAdapter<LeveratorPushRoom>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `leverator_push` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LeveratorPushRoom value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLeveratorPushRoom = new EntityDeletionOrUpdateAdapter<LeveratorPushRoom>(__db) {
      @Override
      protected String createQuery() {
        // The eighth placeholder belongs to the WHERE clause. bind fills it from the same getter
        // as the first, so an update never moves a row to a new id.
        return "UPDATE OR REPLACE `leverator_push` SET `id` = ?,`show_pop_up` = ?,`title` = ?,`sub_title` = ?,`body` = ?,`actions_raw_json` = ?,`requires_interaction` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LeveratorPushRoom value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final int _tmp;
        _tmp = value.getShowPopUp() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getSubTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getActionsJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActionsJson());
        }
        final int _tmp_1;
        _tmp_1 = value.getRequiresInteraction() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final LeveratorPushRoom _object) {
    // This is Room's check that the blocking call isn't made from a coroutine context inherited
    // from a suspending transaction. The transaction commits only if the adapter call returns
    // normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeveratorPushRoom.insert(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final LeveratorPushRoom... _objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is inserted in one transaction, so an exception on any element also rolls
      // back the ones before it.
      __insertionAdapterOfLeveratorPushRoom.insert(_objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LeveratorPushRoom _object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows from handle is dropped, so an unknown id is not an error.
      __deletionAdapterOfLeveratorPushRoom.handle(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LeveratorPushRoom _object) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLeveratorPushRoom.handle(_object);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final LeveratorPushRoom... _objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple updates each object in turn inside this single transaction, all or none.
      __updateAdapterOfLeveratorPushRoom.handleMultiple(_objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LeveratorPushRoom getLatestLeveratorPush() {
    // id is bound and read as a string, so the sort is by text rather than by number. Between "9"
    // and "10", DESC puts "9" first. LIMIT 1 keeps only that top row.
    final String _sql = "SELECT * FROM leverator_push ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name, so the column order in the table doesn't matter. A missing
      // column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShowPopUp = CursorUtil.getColumnIndexOrThrow(_cursor, "show_pop_up");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfActionsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "actions_raw_json");
      final int _cursorIndexOfRequiresInteraction = CursorUtil.getColumnIndexOrThrow(_cursor, "requires_interaction");
      final LeveratorPushRoom _result;
      // An empty table gives null.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final boolean _tmpShowPopUp;
        final int _tmp;
        // Any non-zero integer reads as true, for example the 1 written by the insert adapter.
        _tmp = _cursor.getInt(_cursorIndexOfShowPopUp);
        _tmpShowPopUp = _tmp != 0;
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpSubTitle;
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _tmpSubTitle = null;
        } else {
          _tmpSubTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpActionsJson;
        if (_cursor.isNull(_cursorIndexOfActionsJson)) {
          _tmpActionsJson = null;
        } else {
          _tmpActionsJson = _cursor.getString(_cursorIndexOfActionsJson);
        }
        final boolean _tmpRequiresInteraction;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRequiresInteraction);
        _tmpRequiresInteraction = _tmp_1 != 0;
        // The arguments follow the same order as the insert's column list: id, the two flags split
        // around title, sub-title, body and actions JSON.
        _result = new LeveratorPushRoom(_tmpId,_tmpShowPopUp,_tmpTitle,_tmpSubTitle,_tmpBody,_tmpActionsJson,_tmpRequiresInteraction);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field maps to a String or boolean column with no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
