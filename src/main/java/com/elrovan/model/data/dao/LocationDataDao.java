/*
 * Creates and drops the LOCATION_DATA SQLite table and converts between its rows and LocationData
 * objects. Four lists share one 14-column order: the Properties entries, the CREATE TABLE column
 * list, the bind positions in a(SQLiteStatement, Object) and the cursor positions in b(Cursor).
 * Adding or moving a column means changing all four together. The row's identity comes from the
 * entity's text field, so the numeric row id never reaches the entity.
 */
package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.LocationData;

/**
 * DAO for table "LOCATION_DATA" ({@link LocationData}).
 */
public class LocationDataDao extends a.a.a.a_2 {

    /**
     * Maps LocationData onto this table: addressId is the KEY column, the text key of the row.
     */
    public static final String TABLENAME = "LOCATION_DATA";

    /**
     * Properties of entity {@link LocationData}, one per table column.
     */
    public static class Properties {
        /**
         * Positions 0 to 13 here are the cursor indexes read in b(Cursor). Only key passes true as
         * the fourth argument, and KEY is the one PRIMARY KEY column in createTable.
         */
        public final static a.a.a.f_2 key = new a.a.a.f_2(0, String.class, "key", true, "KEY");
        public final static a.a.a.f_2 countryId = new a.a.a.f_2(1, Long.class, "country_id", false, "COUNTRY_ID");
        public final static a.a.a.f_2 level2Id = new a.a.a.f_2(2, Long.class, "level2_id", false, "LEVEL2_ID");
        public final static a.a.a.f_2 level3Id = new a.a.a.f_2(3, Long.class, "level3_id", false, "LEVEL3_ID");
        public final static a.a.a.f_2 level4Id = new a.a.a.f_2(4, Long.class, "level4_id", false, "LEVEL4_ID");
        public final static a.a.a.f_2 level5Id = new a.a.a.f_2(5, Long.class, "level5_id", false, "LEVEL5_ID");
        public final static a.a.a.f_2 continentId = new a.a.a.f_2(6, Long.class, "continent_id", false, "CONTINENT_ID");
        public final static a.a.a.f_2 continentName = new a.a.a.f_2(7, String.class, "continent_name", false, "CONTINENT_NAME");
        public final static a.a.a.f_2 countryName = new a.a.a.f_2(8, String.class, "country_name", false, "COUNTRY_NAME");
        public final static a.a.a.f_2 level2Name = new a.a.a.f_2(9, String.class, "level2_name", false, "LEVEL2_NAME");
        public final static a.a.a.f_2 level3Name = new a.a.a.f_2(10, String.class, "level3_name", false, "LEVEL3_NAME");
        public final static a.a.a.f_2 level4Name = new a.a.a.f_2(11, String.class, "level4_name", false, "LEVEL4_NAME");
        public final static a.a.a.f_2 level5Name = new a.a.a.f_2(12, String.class, "level5_name", false, "LEVEL5_NAME");
        public final static a.a.a.f_2 suggestionText = new a.a.a.f_2(13, String.class, "suggestion_text", false, "SUGGESTION_TEXT");
    }

    public LocationDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "LOCATION_DATA"
        // (...). Calling it on a database that already has the table then does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // KEY is TEXT PRIMARY KEY NOT NULL, so inserting an entity whose addressId is null fails
        // in SQLite. Every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCATION_DATA\" (" + //
                "\"KEY\" TEXT PRIMARY KEY NOT NULL ," + // 0: key
                "\"COUNTRY_ID\" INTEGER," + // 1: countryId
                "\"LEVEL2_ID\" INTEGER," + // 2: level2Id
                "\"LEVEL3_ID\" INTEGER," + // 3: level3Id
                "\"LEVEL4_ID\" INTEGER," + // 4: level4Id
                "\"LEVEL5_ID\" INTEGER," + // 5: level5Id
                "\"CONTINENT_ID\" INTEGER," + // 6: continentId
                "\"CONTINENT_NAME\" TEXT," + // 7: continentName
                "\"COUNTRY_NAME\" TEXT," + // 8: countryName
                "\"LEVEL2_NAME\" TEXT," + // 9: level2Name
                "\"LEVEL3_NAME\" TEXT," + // 10: level3Name
                "\"LEVEL4_NAME\" TEXT," + // 11: level4Name
                "\"LEVEL5_NAME\" TEXT," + // 12: level5Name
                "\"SUGGESTION_TEXT\" TEXT);"); // 13: suggestionText
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        // IF EXISTS keeps this call from failing when the table was never created.
        String sql = "DROP TABLE IF EXISTS \"LOCATION_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        LocationData entity = (LocationData) o;
        // bind skips null values, so clearing first is what turns them into NULL. Without it, a
        // reused statement would keep the previous entity's values in those parameters.
        stmt.clearBindings();
        // Statement parameters are 1-based while columns are 0-based: column 0 (KEY) binds at 1,
        // and suggestionText, column 13, binds at 14.
        bind(stmt, 1, entity.addressId);
        bind(stmt, 2, entity.countryId);
        bind(stmt, 3, entity.level2Id);
        bind(stmt, 4, entity.level3Id);
        bind(stmt, 5, entity.level4Id);
        bind(stmt, 6, entity.level5Id);
        bind(stmt, 7, entity.continentId);
        bind(stmt, 8, entity.continentName);
        bind(stmt, 9, entity.countryName);
        bind(stmt, 10, entity.level2Name);
        bind(stmt, 11, entity.level3Name);
        bind(stmt, 12, entity.level4Name);
        bind(stmt, 13, entity.level5Name);
        bind(stmt, 14, entity.suggestionText);
    }

    /** Binds a non-null value; a null one stays NULL. */
    private static void bind(SQLiteStatement stmt, int index, Object value) {
        // Long values go through bindLong. Any other non-null value is cast to String, so every
        // field passed here must be a Long or a String.
        if (value instanceof Long) {
            stmt.bindLong(index, (Long) value);
        } else if (value != null) {
            stmt.bindString(index, (String) value);
        }
    }

    /** Reads the key from the first column. */
    @Override
    public final Object a(Cursor cursor) {
        // A NULL key column gives null rather than an exception.
        return cursor.isNull(0) ? null : cursor.getString(0);
    }

    /** @inheritdoc */
    @Override
    public final Object b(Cursor cursor) {
        // Each column is tested with isNull before reading, so NULL ids and names arrive as null
        // instead of a number or a string. The arguments follow the table's column order, key
        // first.
        LocationData entity = new LocationData( //
            cursor.isNull(0) ? null : cursor.getString(0), // key
            cursor.isNull(1) ? null : cursor.getLong(1), // countryId
            cursor.isNull(2) ? null : cursor.getLong(2), // level2Id
            cursor.isNull(3) ? null : cursor.getLong(3), // level3Id
            cursor.isNull(4) ? null : cursor.getLong(4), // level4Id
            cursor.isNull(5) ? null : cursor.getLong(5), // level5Id
            cursor.isNull(6) ? null : cursor.getLong(6), // continentId
            cursor.isNull(7) ? null : cursor.getString(7), // continentName
            cursor.isNull(8) ? null : cursor.getString(8), // countryName
            cursor.isNull(9) ? null : cursor.getString(9), // level2Name
            cursor.isNull(10) ? null : cursor.getString(10), // level3Name
            cursor.isNull(11) ? null : cursor.getString(11), // level4Name
            cursor.isNull(12) ? null : cursor.getString(12), // level5Name
            cursor.isNull(13) ? null : cursor.getString(13) // suggestionText
        );
        return entity;
    }

    /** The key is the entity's own addressId, not the row id. */
    @Override
    protected final Object a(Object o, long rowId) {
        // The rowId argument is ignored and nothing is written back to the entity after an insert.
        return ((LocationData) o).addressId;
    }

    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        LocationData entity = (LocationData) o;
        // A null entity yields a null key instead of a NullPointerException. Otherwise the
        // addressId string is returned unchanged.
        if(entity != null) {
            return entity.addressId;
        } else {
            return null;
        }
    }

}
