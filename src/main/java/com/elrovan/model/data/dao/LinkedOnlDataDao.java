package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.LinkedOnlData;

/**
 * DAO for table "LINKED_ONL_DATA" ({@link LinkedOnlData}).
 */
public class LinkedOnlDataDao extends a.a.a.a_2 {

    /**
     * Maps LinkedOnlData onto this table: firstId is the _id key and onlId goes to ONL_ID.
     */
    public static final String TABLENAME = "LINKED_ONL_DATA";

    /**
     * Properties of entity {@link LinkedOnlData}, one per table column.
     */
    public static class Properties {
        public final static a.a.a.f_2 id = new a.a.a.f_2(0, Long.class, "id", true, "_id");
        public final static a.a.a.f_2 onlId = new a.a.a.f_2(1, Long.class, "onl_id", false, "ONL_ID");
    }

    public LinkedOnlDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ONL_ID has no UNIQUE or NOT NULL constraint, so a value may repeat across rows or be
        // missing.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKED_ONL_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ONL_ID\" INTEGER);"); // 1: onlId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS \"LINKED_ONL_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        LinkedOnlData entity = (LinkedOnlData) o;
        // Clearing first makes each skipped null field bind as NULL, not as a value left from an
        // earlier bind on this statement.
        stmt.clearBindings();

        Long id = entity.firstId;
        if (id != null) {
            // Bind positions are 1-based, while cursor columns are 0-based. A null id stays NULL,
            // so SQLite assigns the next AUTOINCREMENT value.
            stmt.bindLong(1, id);
        }
 
        Long onlId = entity.onlId;
        if (onlId != null) {
            stmt.bindLong(2, onlId);
        }
    }

    /** Reads the key from the first column. */
    @Override
    public final Object a(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    
    
    /** @inheritdoc */
    @Override
    public final Object b(Cursor cursor) {
        LinkedOnlData entity = new LinkedOnlData( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1) // onlId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object o, long rowId) {
        LinkedOnlData entity = (LinkedOnlData) o;
        // For an INTEGER PRIMARY KEY column, the rowid and _id are the same value.
        entity.firstId = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        LinkedOnlData entity = (LinkedOnlData) o;
        if(entity != null) {
            return entity.firstId;
        } else {
            return null;
        }
    }
    
}
