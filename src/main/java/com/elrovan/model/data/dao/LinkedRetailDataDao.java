package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.LinkedRetailData;

/**
 * DAO for table "LINKED_RETAIL_DATA" ({@link LinkedRetailData}).
 */
public class LinkedRetailDataDao extends a.a.a.a_2 {

    /**
     * Maps LinkedRetailData onto this table: firstId is the _id key and retailId goes to RETAIL_ID.
     */
    public static final String TABLENAME = "LINKED_RETAIL_DATA";

    /**
     * Properties of entity {@link LinkedRetailData}, one per table column.
     */
    public static class Properties {
        /**
         * Keep these leading numbers equal to the column positions in createTable. The binds and
         * cursor reads below follow the same order.
         */
        public final static a.a.a.f_2 id = new a.a.a.f_2(0, Long.class, "id", true, "_id");
        public final static a.a.a.f_2 retailId = new a.a.a.f_2(1, Long.class, "retail_id", false, "RETAIL_ID");
    }

    public LinkedRetailDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without IF NOT EXISTS, execSQL throws if the table already exists. RETAIL_ID may be NULL
        // or repeat.
        db.execSQL("CREATE TABLE " + constraint + "\"LINKED_RETAIL_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RETAIL_ID\" INTEGER);"); // 1: retailId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS \"LINKED_RETAIL_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        LinkedRetailData entity = (LinkedRetailData) o;
        // Any null field skipped below then binds as NULL rather than keeping an earlier value.
        stmt.clearBindings();

        Long id = entity.firstId;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long retailId = entity.retailId;
        if (retailId != null) {
            stmt.bindLong(2, retailId);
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
        LinkedRetailData entity = new LinkedRetailData( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1) // retailId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object o, long rowId) {
        LinkedRetailData entity = (LinkedRetailData) o;
        entity.firstId = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        LinkedRetailData entity = (LinkedRetailData) o;
        // A null record yields a null key, and so does a record whose firstId is still null.
        if(entity != null) {
            return entity.firstId;
        } else {
            return null;
        }
    }
    
}
