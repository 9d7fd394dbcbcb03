/*
 * Maps RetailData objects to the seven columns of RETAIL_DATA and back. DaoMaster calls the static
 * createTable and dropTable. The instance overrides bind an entity's fields to a prepared
 * statement, read a key or a whole entity from a cursor row, write an inserted row id back into
 * the entity and return an entity's key. Column positions are the same in Properties, in the
 * CREATE statement and in the cursor reads, while statement parameters are numbered one higher.
 */
package com.elrovan.model.data.dao;

import a.a.a.f_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.RetailData;

/**
 * DAO for table "RETAIL_DATA".
*/
public class RetailDataDao extends a.a.a.a_2 {

    /**
     * This must stay equal to the quoted name in createTable and dropTable, otherwise they would
     * refer to different tables.
     */
    public static final String TABLENAME = "RETAIL_DATA";

    /**
     * Properties of entity RetailData, with their column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, equal to the cursor index in b and one less
         * than the bind parameter. Only retailId passes true, and it is the column declared
         * INTEGER PRIMARY KEY.
         */
        public final static f_2 retailId = new f_2(0, Long.class, "retail_id", true, "RETAIL_ID");
        public final static f_2 retailName = new f_2(1, String.class, "retail_name", false, "RETAIL_NAME");
        public final static f_2 retailDescription = new f_2(2, String.class, "retail_description", false, "RETAIL_DESCRIPTION");
        public final static f_2 latitude = new f_2(3, Float.class, "latitude", false, "LATITUDE");
        public final static f_2 longitude = new f_2(4, Float.class, "longitude", false, "LONGITUDE");
        public final static f_2 locationName = new f_2(5, String.class, "location_name", false, "LOCATION_NAME");
        public final static f_2 linkedNum = new f_2(6, Integer.class, "linked_num", false, "LINKED_NUM");
    }


    public RetailDataDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid itself, so an insert with a NULL
        // RETAIL_ID gets the next rowid assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"RETAIL_DATA\" (" +
                "\"RETAIL_ID\" INTEGER PRIMARY KEY ," + // 0: retail_id
                "\"RETAIL_NAME\" TEXT," + // 1: retail_name
                "\"RETAIL_DESCRIPTION\" TEXT," + // 2: retail_description
                "\"LATITUDE\" REAL," + // 3: latitude
                "\"LONGITUDE\" REAL," + // 4: longitude
                "\"LOCATION_NAME\" TEXT," + // 5: location_name
                "\"LINKED_NUM\" INTEGER);"); // 6: linked_num
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS \"RETAIL_DATA\"");
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        RetailData entity = (RetailData) o;
        // Clearing sets every parameter back to NULL, so a null field, which the checks below
        // skip, is written as NULL rather than as a value left over from the previous entity.
        stmt.clearBindings();
 
        Long retail_id = entity.id;
        if (retail_id != null) {
            // Statement parameters count from 1 and columns from 0, so column n is bound as
            // parameter n+1.
            stmt.bindLong(1, retail_id);
        }
 
        String retail_name = entity.name;
        if (retail_name != null) {
            stmt.bindString(2, retail_name);
        }
 
        // The field names differ from the column names. shortDescription fills RETAIL_DESCRIPTION,
        // and below locationLevels fills LOCATION_NAME and shoppersLinked fills LINKED_NUM.
        String retail_description = entity.shortDescription;
        if (retail_description != null) {
            stmt.bindString(3, retail_description);
        }
 
        Float latitude = entity.latitude;
        if (latitude != null) {
            // The Float is widened to double for the REAL column. For example, 40.1f is stored as
            // 40.099998474121094, and getFloat in b narrows it back to 40.1f.
            stmt.bindDouble(4, latitude);
        }
 
        Float longitude = entity.longitude;
        if (longitude != null) {
            stmt.bindDouble(5, longitude);
        }
 
        String location_name = entity.locationLevels;
        if (location_name != null) {
            stmt.bindString(6, location_name);
        }
 
        Integer linked_num = entity.shoppersLinked;
        if (linked_num != null) {
            // The Integer is widened to long for the INTEGER column and is read back with getInt.
            stmt.bindLong(7, linked_num);
        }
    }

    /** Reads the key from the cursor's first column. */
    @Override
    public final Object a(Cursor cursor) {
        // isNull is checked first because getLong on a NULL column does not return null, so a row
        // without a key gives null here instead of a number.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** Reads an entity from the cursor's current row. */
    @Override
    public final Object b(Cursor cursor) {
        // The values are passed in column order 0 to 6, so the RetailData constructor must take
        // its parameters in that order. Each isNull test keeps a NULL column as null instead of 0.
        RetailData entity = new RetailData(
            cursor.isNull(0) ? null : cursor.getLong(0), // retail_id
            cursor.isNull(1) ? null : cursor.getString(1), // retail_name
            cursor.isNull(2) ? null : cursor.getString(2), // retail_description
            cursor.isNull(3) ? null : cursor.getFloat(3), // latitude
            cursor.isNull(4) ? null : cursor.getFloat(4), // longitude
            cursor.isNull(5) ? null : cursor.getString(5), // location_name
            cursor.isNull(6) ? null : cursor.getInt(6) // linked_num
        );
        return entity;
    }
    
    /** Stores the row id as the entity's key after an insert. */
    @Override
    protected final Object a(Object o, long rowId) {
        ((RetailData) o).id = rowId;
        // After an insert whose id was null, SQLite picks the rowid, for example 5. That value
        // becomes entity.id and is returned as the key.
        return rowId;
    }
    
    /** Returns the entity's key, or null when there is no entity. */
    @Override
    public final Object a(Object o) {
        RetailData entity = (RetailData) o;
        // Casting null succeeds, so a null entity reaches this check and yields a null key instead
        // of throwing.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }
    
}
