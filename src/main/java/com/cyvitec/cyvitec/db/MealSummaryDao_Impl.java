/*
 * Implements MealSummaryDao on a Room database by mapping MealSummaryEntity objects to rows of the
 * meal_summaries table and back. The constructor builds three statement adapters once: an INSERT
 * OR REPLACE, a DELETE keyed on meal_id, and an UPDATE OR ABORT that rewrites every column. Each
 * public method wraps its work in a transaction that is committed only if the body finishes
 * without throwing. Both read methods first collect meal ids from the result cursor and load all
 * matching MealTagEntity rows in one batched query through __fetchRelationshipMealTagEntity. They
 * then rewind the cursor and pair each summary with its tag list as a MealSummaryWithTags.
 */
package com.cyvitec.cyvitec.db;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The only state is the database handle and the three adapters, all assigned once in the
 * constructor. The adapters keep their compiled statement for reuse, so one shared instance avoids
 * recompiling the SQL on every write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MealSummaryDao_Impl implements MealSummaryDao {
    // Database every method runs against. Its transaction calls bracket each operation, and its
    // compileStatement backs the bulk delete.
    private final RoomDatabase __db;

    // Binds all twelve columns in table order. Because the SQL is INSERT OR REPLACE, inserting a
    // summary whose meal_id already exists replaces that row instead of failing.
    private final EntityInsertionAdapter<MealSummaryEntity> __insertionAdapterOfMealSummaryEntity;

    // Matches rows by meal_id alone, so every other field of the passed entity is ignored when
    // deleting.
    private final EntityDeletionOrUpdateAdapter<MealSummaryEntity> __deletionAdapterOfMealSummaryEntity;

    // Overwrites every column of the row whose meal_id equals the entity's id. A constraint
    // conflict aborts the statement rather than replacing or skipping.
    private final EntityDeletionOrUpdateAdapter<MealSummaryEntity> __updateAdapterOfMealSummaryEntity;

    public MealSummaryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMealSummaryEntity = new EntityInsertionAdapter<MealSummaryEntity>(__db) {
            @Override
            protected String createQuery() {
                // The order of the column list must match bind indexes 1 to 12 below. Adding a
                // column means changing the list, the placeholder count and bind together.
                return "INSERT OR REPLACE INTO `meal_summaries` (`meal_id`,`sub_term_id`,`title`,`subtitle`,`image_url`,`term_id`,`main_display_order`,`short_subtitle`,`is_sold_out`,`base_price_cents`,`surcharge_cents`,`total_price_cents`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MealSummaryEntity value) {
                // Index 1 is meal_id. Nullable string columns are bound as SQL NULL explicitly,
                // because the SQLite string bind rejects a null argument.
                stmt.bindLong(1, value.getId());
                if (value.getSub_term_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSub_term_id());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubtitle());
                }
                if (value.getImage_url() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage_url());
                }
                // term_id and main_display_order come from primitive getters, so they are bound
                // directly with no null check.
                stmt.bindLong(6, value.getTerm_id());
                stmt.bindLong(7, value.getMain_display_order());
                if (value.getShort_subtitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getShort_subtitle());
                }
                final int _tmp;
                // SQLite has no boolean type, so sold-out is stored as 1 for true and 0 for false.
                // The readers below turn any nonzero value back into true.
                _tmp = value.is_sold_out() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                // Prices are whole cents and are stored exactly as the entity holds them. For
                // example, 1299 is stored as 1299. total_price_cents is written from the entity's
                // own value, not computed here.
                stmt.bindLong(10, value.getBase_price_cents());
                stmt.bindLong(11, value.getSurcharge_cents());
                stmt.bindLong(12, value.getTotal_price_cents());
            }
        };
        this.__deletionAdapterOfMealSummaryEntity = new EntityDeletionOrUpdateAdapter<MealSummaryEntity>(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `meal_summaries` WHERE `meal_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MealSummaryEntity value) {
                // Only the primary key is bound, filling the single WHERE placeholder.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfMealSummaryEntity = new EntityDeletionOrUpdateAdapter<MealSummaryEntity>(__db) {
            @Override
            protected String createQuery() {
                // There are thirteen placeholders: twelve for SET and the meal_id in WHERE. Both
                // are bound from getId(), so the key never changes through this statement. A row
                // with no matching id is left untouched and nothing is inserted.
                return "UPDATE OR ABORT `meal_summaries` SET `meal_id` = ?,`sub_term_id` = ?,`title` = ?,`subtitle` = ?,`image_url` = ?,`term_id` = ?,`main_display_order` = ?,`short_subtitle` = ?,`is_sold_out` = ?,`base_price_cents` = ?,`surcharge_cents` = ?,`total_price_cents` = ? WHERE `meal_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, MealSummaryEntity value) {
                // Indexes 1 to 12 mirror the insert binding exactly. Any change to one bind method
                // must be copied to the other.
                stmt.bindLong(1, value.getId());
                if (value.getSub_term_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSub_term_id());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getSubtitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSubtitle());
                }
                if (value.getImage_url() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImage_url());
                }
                stmt.bindLong(6, value.getTerm_id());
                stmt.bindLong(7, value.getMain_display_order());
                if (value.getShort_subtitle() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getShort_subtitle());
                }
                final int _tmp;
                _tmp = value.is_sold_out() ? 1 : 0;
                stmt.bindLong(9, _tmp);
                stmt.bindLong(10, value.getBase_price_cents());
                stmt.bindLong(11, value.getSurcharge_cents());
                stmt.bindLong(12, value.getTotal_price_cents());
                // Index 13 feeds the WHERE clause with the same id used for index 1.
                stmt.bindLong(13, value.getId());
            }
        };
    }

    @Override
    public void insert(final MealSummaryEntity summary) {
        // Room check that fails fast if this blocking call is made where a suspending Room
        // transaction is in progress.
        __db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. An exception from insert skips that call, so the transaction rolls back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMealSummaryEntity.insert(summary);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final MealSummaryEntity... summaries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every element of the varargs array is inserted in this one transaction, so a failure
            // partway rolls back the earlier inserts from this call. An empty array inserts
            // nothing and commits.
            __insertionAdapterOfMealSummaryEntity.insert(summaries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final MealSummaryEntity summary) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of deleted rows, which is discarded. Deleting a summary
            // that is not stored is therefore silent.
            __deletionAdapterOfMealSummaryEntity.handle(summary);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final MealSummaryEntity summary) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A summary with no stored row affects zero rows, and that is not reported.
            __updateAdapterOfMealSummaryEntity.handle(summary);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateAll(final MealSummaryEntity... summaries) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple applies the update to each element inside this single transaction, so
            // either all changes are kept or none are.
            __updateAdapterOfMealSummaryEntity.handleMultiple(summaries);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<MealSummaryWithTags> getMealSummariesForSubTermWithTags(final String subTermId) {
        // For a null subTermId the bound NULL makes "sub_term_id = NULL" unknown in SQL, so no row
        // matches and the result is an empty list.
        final String _sql = "SELECT * FROM meal_summaries WHERE sub_term_id = ?";
        // acquire takes a query object sized for one argument from Room's pool. release() in the
        // finally block gives it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (subTermId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subTermId);
        }
        __db.assertNotSuspendingTransaction();
        // Reading summaries and their tags in one transaction means both queries see the same
        // database state.
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                // Column positions are looked up by name once, before the loops. A missing column
                // throws instead of reading the wrong field.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_id");
                final int _cursorIndexOfSubTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_term_id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                final int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "term_id");
                final int _cursorIndexOfMainDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "main_display_order");
                final int _cursorIndexOfShortSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_subtitle");
                final int _cursorIndexOfIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sold_out");
                final int _cursorIndexOfBasePriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "base_price_cents");
                final int _cursorIndexOfSurchargeCents = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharge_cents");
                final int _cursorIndexOfTotalPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price_cents");
                // Keyed by meal_id. Each key starts with an empty list, so a summary without tags
                // gets an empty list, not null.
                final LongSparseArray<ArrayList<MealTagEntity>> _collectionMealTags = new LongSparseArray<ArrayList<MealTagEntity>>();
                // The first pass only gathers distinct meal ids. A repeated id reuses the list
                // already in the map.
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<MealTagEntity> _tmpMealTagsCollection = _collectionMealTags.get(_tmpKey);
                    if (_tmpMealTagsCollection == null) {
                        _tmpMealTagsCollection = new ArrayList<MealTagEntity>();
                        _collectionMealTags.put(_tmpKey, _tmpMealTagsCollection);
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row 0.
                _cursor.moveToPosition(-1);
                // One IN query fills every list in the map, instead of one query per summary.
                __fetchRelationshipMealTagEntity(_collectionMealTags);
                // getCount presizes the list to the number of summary rows.
                final List<MealSummaryWithTags> _result = new ArrayList<MealSummaryWithTags>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final com.cyvitec.cyvitec.db.MealSummaryEntity _item;
                    final int _tmpId;
                    // meal_id is read as an int for the entity. The tag lookup below reads it with
                    // getLong to match the map's long keys.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpSub_term_id;
                    if (_cursor.isNull(_cursorIndexOfSubTermId)) {
                        _tmpSub_term_id = null;
                    } else {
                        _tmpSub_term_id = _cursor.getString(_cursorIndexOfSubTermId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpSubtitle;
                    if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                        _tmpSubtitle = null;
                    } else {
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                    }
                    final String _tmpImage_url;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImage_url = null;
                    } else {
                        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final int _tmpTerm_id;
                    _tmpTerm_id = _cursor.getInt(_cursorIndexOfTermId);
                    final int _tmpMain_display_order;
                    _tmpMain_display_order = _cursor.getInt(_cursorIndexOfMainDisplayOrder);
                    final String _tmpShort_subtitle;
                    if (_cursor.isNull(_cursorIndexOfShortSubtitle)) {
                        _tmpShort_subtitle = null;
                    } else {
                        _tmpShort_subtitle = _cursor.getString(_cursorIndexOfShortSubtitle);
                    }
                    final boolean _tmpIs_sold_out;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsSoldOut);
                    // Any nonzero stored value reads back as sold out, for example 1 or 2 gives
                    // true and 0 gives false.
                    _tmpIs_sold_out = _tmp != 0;
                    final int _tmpBase_price_cents;
                    _tmpBase_price_cents = _cursor.getInt(_cursorIndexOfBasePriceCents);
                    final int _tmpSurcharge_cents;
                    _tmpSurcharge_cents = _cursor.getInt(_cursorIndexOfSurchargeCents);
                    final int _tmpTotal_price_cents;
                    _tmpTotal_price_cents = _cursor.getInt(_cursorIndexOfTotalPriceCents);
                    _item = new com.cyvitec.cyvitec.db.MealSummaryEntity(_tmpId,_tmpSub_term_id,_tmpTitle,_tmpSubtitle,_tmpImage_url,_tmpTerm_id,_tmpMain_display_order,_tmpShort_subtitle,_tmpIs_sold_out,_tmpBase_price_cents,_tmpSurcharge_cents,_tmpTotal_price_cents);
                    // Every id was put in the map during the first pass, so this lookup always
                    // finds a list, possibly empty.
                    final ArrayList<MealTagEntity> _tmpMealTagsCollection_1 = _collectionMealTags.get(_cursor.getLong(_cursorIndexOfId));
                    final MealSummaryWithTags _item_1 = new MealSummaryWithTags(_item,_tmpMealTagsCollection_1);
                    _result.add(_item_1);
                }
                // Nothing was written, so committing here only ends the read transaction cleanly.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                // The cursor is closed and the query returned to the pool even when mapping
                // throws. The outer finally then ends the transaction, rolling back if success was
                // never marked.
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public MealSummaryWithTags getMealSummaryWithTags(final int mealId) {
        // LIMIT 1 returns at most one row, so the tag map below holds zero or one key.
        final String _sql = "SELECT * FROM meal_summaries WHERE meal_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The primitive int id is bound as a long, so there is no null case here.
        _statement.bindLong(_argIndex, mealId);
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "meal_id");
                final int _cursorIndexOfSubTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_term_id");
                final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
                final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                final int _cursorIndexOfTermId = CursorUtil.getColumnIndexOrThrow(_cursor, "term_id");
                final int _cursorIndexOfMainDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "main_display_order");
                final int _cursorIndexOfShortSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "short_subtitle");
                final int _cursorIndexOfIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sold_out");
                final int _cursorIndexOfBasePriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "base_price_cents");
                final int _cursorIndexOfSurchargeCents = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharge_cents");
                final int _cursorIndexOfTotalPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price_cents");
                final LongSparseArray<ArrayList<MealTagEntity>> _collectionMealTags = new LongSparseArray<ArrayList<MealTagEntity>>();
                while (_cursor.moveToNext()) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<MealTagEntity> _tmpMealTagsCollection = _collectionMealTags.get(_tmpKey);
                    if (_tmpMealTagsCollection == null) {
                        _tmpMealTagsCollection = new ArrayList<MealTagEntity>();
                        _collectionMealTags.put(_tmpKey, _tmpMealTagsCollection);
                    }
                }
                _cursor.moveToPosition(-1);
                __fetchRelationshipMealTagEntity(_collectionMealTags);
                final MealSummaryWithTags _result;
                // After the rewind, moveToFirst fails when no summary has this id. That leads to
                // the null result.
                if (_cursor.moveToFirst()) {
                    final com.cyvitec.cyvitec.db.MealSummaryEntity _item;
                    final int _tmpId;
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpSub_term_id;
                    if (_cursor.isNull(_cursorIndexOfSubTermId)) {
                        _tmpSub_term_id = null;
                    } else {
                        _tmpSub_term_id = _cursor.getString(_cursorIndexOfSubTermId);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpSubtitle;
                    if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                        _tmpSubtitle = null;
                    } else {
                        _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
                    }
                    final String _tmpImage_url;
                    if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                        _tmpImage_url = null;
                    } else {
                        _tmpImage_url = _cursor.getString(_cursorIndexOfImageUrl);
                    }
                    final int _tmpTerm_id;
                    _tmpTerm_id = _cursor.getInt(_cursorIndexOfTermId);
                    final int _tmpMain_display_order;
                    _tmpMain_display_order = _cursor.getInt(_cursorIndexOfMainDisplayOrder);
                    final String _tmpShort_subtitle;
                    if (_cursor.isNull(_cursorIndexOfShortSubtitle)) {
                        _tmpShort_subtitle = null;
                    } else {
                        _tmpShort_subtitle = _cursor.getString(_cursorIndexOfShortSubtitle);
                    }
                    final boolean _tmpIs_sold_out;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsSoldOut);
                    _tmpIs_sold_out = _tmp != 0;
                    final int _tmpBase_price_cents;
                    _tmpBase_price_cents = _cursor.getInt(_cursorIndexOfBasePriceCents);
                    final int _tmpSurcharge_cents;
                    _tmpSurcharge_cents = _cursor.getInt(_cursorIndexOfSurchargeCents);
                    final int _tmpTotal_price_cents;
                    _tmpTotal_price_cents = _cursor.getInt(_cursorIndexOfTotalPriceCents);
                    _item = new com.cyvitec.cyvitec.db.MealSummaryEntity(_tmpId,_tmpSub_term_id,_tmpTitle,_tmpSubtitle,_tmpImage_url,_tmpTerm_id,_tmpMain_display_order,_tmpShort_subtitle,_tmpIs_sold_out,_tmpBase_price_cents,_tmpSurcharge_cents,_tmpTotal_price_cents);
                    final ArrayList<MealTagEntity> _tmpMealTagsCollection_1 = _collectionMealTags.get(_cursor.getLong(_cursorIndexOfId));
                    _result = new MealSummaryWithTags(_item,_tmpMealTagsCollection_1);
                } else {
                    // Callers must handle null when mealId matches no stored summary.
                    _result = null;
                }
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteSummariesForTermsNotInList(final List<Integer> activeTermIds) {
        __db.assertNotSuspendingTransaction();
        // The SQL is rebuilt per call because the placeholder count follows the list size. For
        // example, three ids give "NOT IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM meal_summaries where term_id NOT IN (");
        // activeTermIds must not be null because size() is called on it. An empty list yields "NOT
        // IN ()", which SQLite accepts and which matches every row, so all summaries are deleted.
        final int _inputSize = activeTermIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled on each call instead of cached, since its SQL text depends on
        // the argument count.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Bind indexes are 1-based and follow list order. A null element is bound as NULL, which
        // makes NOT IN evaluate to NULL for every row not matching another id, so those rows are
        // not deleted.
        for (Integer _item : activeTermIds) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only execution is wrapped in the transaction, so the delete commits or rolls back as a
        // whole.
        __db.beginTransaction();
        try {
            // The number of deleted rows is returned here but ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Returns an empty list because every column maps to a primitive, boolean or String, so no
    // type converters are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Fills each list in _map, keyed by meal_id, with the MealTagEntity rows whose meal_id
    // matches. Callers must insert every key beforehand, since rows for absent keys are dropped.
    // The method runs inside the caller's transaction and opens none of its own.
    private void __fetchRelationshipMealTagEntity(final LongSparseArray<ArrayList<MealTagEntity>> _map) {
        // No keys means nothing to fetch. Returning early also avoids building an empty IN list.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one query's bind parameters: fetch in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // The helper splits the map into sub-maps below the limit and calls back into this
            // method for each one. The true flag marks the values as collections that are filled
            // in place, so the tags land in the caller's lists.
            RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
                __fetchRelationshipMealTagEntity(map);
                // Unit.INSTANCE satisfies the Kotlin function type the helper expects as its
                // callback.
                return Unit.INSTANCE;
            });
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The explicit column list fixes the result order, which is why positions 0 to 6 below can
        // be hard-coded.
        _stringBuilder.append("SELECT `meal_tag_id`,`meal_id`,`title`,`collapsed_title`,`description`,`image_url_string`,`display_mode` FROM `MealTagEntity` WHERE `meal_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Only the IN list contributes arguments, one per key.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _i = 0; _i < _map.size(); _i++) {
            // keyAt walks the sparse array by index. Each key is bound exactly once because the
            // map holds no duplicates.
            final long _item = _map.keyAt(_i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is found by name. If it is absent the method returns, leaving every
            // list as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "meal_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfMealTagId = 0;
            final int _cursorIndexOfMealId = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfCollapsedTitle = 3;
            final int _cursorIndexOfDescription = 4;
            final int _cursorIndexOfImageUrlString = 5;
            final int _cursorIndexOfDisplayMode = 6;
            // A meal with several tags gets one add per row. Tags are appended in cursor order,
            // which this query does not sort.
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                final ArrayList<MealTagEntity> _tmpRelation = _map.get(_tmpKey);
                // Null when a row's meal_id is not among the requested keys. Such rows are
                // skipped.
                if (_tmpRelation != null) {
                    final MealTagEntity _item_1;
                    final int _tmpMeal_tag_id;
                    _tmpMeal_tag_id = _cursor.getInt(_cursorIndexOfMealTagId);
                    final int _tmpMeal_id;
                    _tmpMeal_id = _cursor.getInt(_cursorIndexOfMealId);
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpCollapsed_title;
                    if (_cursor.isNull(_cursorIndexOfCollapsedTitle)) {
                        _tmpCollapsed_title = null;
                    } else {
                        _tmpCollapsed_title = _cursor.getString(_cursorIndexOfCollapsedTitle);
                    }
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final String _tmpImage_url_string;
                    if (_cursor.isNull(_cursorIndexOfImageUrlString)) {
                        _tmpImage_url_string = null;
                    } else {
                        _tmpImage_url_string = _cursor.getString(_cursorIndexOfImageUrlString);
                    }
                    final String _tmpDisplay_mode;
                    if (_cursor.isNull(_cursorIndexOfDisplayMode)) {
                        _tmpDisplay_mode = null;
                    } else {
                        _tmpDisplay_mode = _cursor.getString(_cursorIndexOfDisplayMode);
                    }
                    // Both ids are primitive ints. The five string fields keep the nulls read
                    // above.
                    _item_1 = new MealTagEntity(_tmpMeal_tag_id,_tmpMeal_id,_tmpTitle,_tmpCollapsed_title,_tmpDescription,_tmpImage_url_string,_tmpDisplay_mode);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
