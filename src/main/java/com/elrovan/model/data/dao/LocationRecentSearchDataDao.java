/*
 * Maps DatedRecord objects to rows of the LOCATION_RECENT_SEARCH_DATA SQLite table and back.
 * createTable and dropTable manage the table. The statement binder writes recordId, addressId,
 * description and searchedAt to parameters 1 to 4, and b rebuilds a DatedRecord from cursor
 * columns 0 to 3 in the same order. The column order in createTable, the binding indexes and the
 * cursor indexes must stay aligned, or values land in the wrong fields. Dates travel as epoch
 * milliseconds in an INTEGER column.
 */
package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.DatedRecord;

import java.util.Date;

/**
 * DAO for table "LOCATION_RECENT_SEARCH_DATA" ({@link DatedRecord}).
 */
public class LocationRecentSearchDataDao extends a.a.a.a_2 {

    /**
     * Maps DatedRecord onto this table: recordId is the _id key, addressId goes to LOCATION_ID,
     * description to SEARCH_TEXT and searchedAt to WHEN.
     */
    public static final String TABLENAME = "LOCATION_RECENT_SEARCH_DATA";

    /**
     * Properties of entity {@link DatedRecord}, one per table column.
     */
    public static class Properties {
        public final static a.a.a.f_2 id = new a.a.a.f_2(0, Long.class, "id", true, "_id");
        public final static a.a.a.f_2 locationId = new a.a.a.f_2(1, String.class, "location_id", false, "LOCATION_ID");
        public final static a.a.a.f_2 searchText = new a.a.a.f_2(2, String.class, "search_text", false, "SEARCH_TEXT");
        /**
         * The WHEN column holds searchedAt as a long count of milliseconds, so the property type
         * is Date while the SQL type is INTEGER.
         */
        public final static a.a.a.f_2 searchedAt = new a.a.a.f_2(3, Date.class, "when", false, "WHEN");
    }

    public LocationRecentSearchDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // WHEN is an SQL keyword, so every column name is double-quoted; with ifNotExists true the
        // statement becomes CREATE TABLE IF NOT EXISTS and does nothing when the table already
        // exists.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_RECENT_SEARCH_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"LOCATION_ID\" TEXT," + // 1: name
                "\"SEARCH_TEXT\" TEXT," + // 2: description
                "\"WHEN\" INTEGER);"); // 3: createdDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS \"LOCATION_RECENT_SEARCH_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        DatedRecord entity = (DatedRecord) o;
        // Clearing first leaves every parameter NULL, so a null field below skips its bind and the
        // row gets NULL in that column rather than a value bound earlier on this statement.
        stmt.clearBindings();

        Long recordId = entity.recordId;
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
 
        String name = entity.addressId;
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String description = entity.description;
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        Date createdDate = entity.searchedAt;
        if (createdDate != null) {
            // Stores the Date as milliseconds since the epoch; a Date 1500 ms after the epoch is
            // written as 1500.
            stmt.bindLong(4, createdDate.getTime());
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
        DatedRecord entity = new DatedRecord( //
            cursor.isNull(0) ? null : cursor.getLong(0), // recordId
            cursor.isNull(1) ? null : cursor.getString(1), // name
            cursor.isNull(2) ? null : cursor.getString(2), // description
            cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3)) // createdDate
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object o, long rowId) {
        DatedRecord entity = (DatedRecord) o;
        // Writes the row id into recordId and returns the same value as the key.
        entity.recordId = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        DatedRecord entity = (DatedRecord) o;
        if(entity != null) {
            return entity.recordId;
        } else {
            return null;
        }
    }
    
}
