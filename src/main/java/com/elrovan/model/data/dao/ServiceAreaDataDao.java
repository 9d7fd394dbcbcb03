/*
 * Maps ServiceAreaData objects to eight SERVICE_AREA_DATA columns: a key in _id, then ONL_ID and
 * six ONL_SA id columns running from continent to level 5, all held as Long. The overrides bind an
 * entity's fields to statement parameters, read a key or a whole entity from a cursor row, store
 * an inserted row id in the entity and return its key. Positions match between Properties and the
 * cursor reads, and bind parameters are one higher.
 */
package com.elrovan.model.data.dao;

import a.a.a.f_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.ServiceAreaData;

/**
 * DAO for table "SERVICE_AREA_DATA".
*/
public final class ServiceAreaDataDao extends a.a.a.a_2 {

    /**
     * The key column is named _id here, unlike the table-prefixed key names of the other DAOs, and
     * column 0 is read as the key.
     */
    public static final String TABLENAME = "SERVICE_AREA_DATA";

    /**
     * Properties of entity ServiceAreaData, with their column names.
    */
    public static class Properties {
        /**
         * Only id passes true, and it is column 0. The other seven columns are Long ids at
         * positions 1 to 7, bound as parameters 2 to 8.
         */
        public final static f_2 id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 onlId = new f_2(1, Long.class, "onl_id", false, "ONL_ID");
        public final static f_2 onlSaContinentId = new f_2(2, Long.class, "onl_sa_continent_id", false, "ONL_SA_CONTINENT_ID");
        public final static f_2 onlSaCountryId = new f_2(3, Long.class, "onl_sa_country_id", false, "ONL_SA_COUNTRY_ID");
        public final static f_2 onlSaLevel2Id = new f_2(4, Long.class, "onl_sa_level2_id", false, "ONL_SA_LEVEL2_ID");
        public final static f_2 onlSaLevel3Id = new f_2(5, Long.class, "onl_sa_level3_id", false, "ONL_SA_LEVEL3_ID");
        public final static f_2 onlSaLevel4Id = new f_2(6, Long.class, "onl_sa_level4_id", false, "ONL_SA_LEVEL4_ID");
        public final static f_2 onlSaLevel5Id = new f_2(7, Long.class, "onl_sa_level5_id", false, "ONL_SA_LEVEL5_ID");
    }


    protected ServiceAreaDataDao() {
        super(null, null);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        ServiceAreaData entity = (ServiceAreaData) o;
        // Clearing first makes every skipped null field bind as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            // A null id leaves parameter 1 NULL, so the key is filled in by the row id that
            // a(Object, long) later stores.
            stmt.bindLong(1, id);
        }
 
        // Entity field names match the column properties here, so onl_id goes to parameter 2,
        // onl_sa_continent_id to 3 and so on up to onl_sa_level5_id at 8.
        Long onl_id = entity.onl_id;
        if (onl_id != null) {
            stmt.bindLong(2, onl_id);
        }
 
        Long onl_sa_continent_id = entity.onl_sa_continent_id;
        if (onl_sa_continent_id != null) {
            stmt.bindLong(3, onl_sa_continent_id);
        }
 
        Long onl_sa_country_id = entity.onl_sa_country_id;
        if (onl_sa_country_id != null) {
            stmt.bindLong(4, onl_sa_country_id);
        }
 
        Long onl_sa_level2_id = entity.onl_sa_level2_id;
        if (onl_sa_level2_id != null) {
            stmt.bindLong(5, onl_sa_level2_id);
        }
 
        Long onl_sa_level3_id = entity.onl_sa_level3_id;
        if (onl_sa_level3_id != null) {
            stmt.bindLong(6, onl_sa_level3_id);
        }
 
        Long onl_sa_level4_id = entity.onl_sa_level4_id;
        if (onl_sa_level4_id != null) {
            stmt.bindLong(7, onl_sa_level4_id);
        }
 
        Long onl_sa_level5_id = entity.onl_sa_level5_id;
        if (onl_sa_level5_id != null) {
            stmt.bindLong(8, onl_sa_level5_id);
        }
    }

    /** Reads the key from the cursor's first column. */
    @Override
    public final Object a(Cursor cursor) {
        // isNull comes first because getLong does not give null for a NULL column, so a missing
        // key stays null.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** Reads an entity from the cursor's current row. */
    @Override
    public final Object b(Cursor cursor) {
        // The values are passed in column order 0 to 7, so the ServiceAreaData constructor must
        // take them in this order. Any NULL column becomes a null Long rather than 0.
        ServiceAreaData entity = new ServiceAreaData(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // onl_id
            cursor.isNull(2) ? null : cursor.getLong(2), // onl_sa_continent_id
            cursor.isNull(3) ? null : cursor.getLong(3), // onl_sa_country_id
            cursor.isNull(4) ? null : cursor.getLong(4), // onl_sa_level2_id
            cursor.isNull(5) ? null : cursor.getLong(5), // onl_sa_level3_id
            cursor.isNull(6) ? null : cursor.getLong(6), // onl_sa_level4_id
            cursor.isNull(7) ? null : cursor.getLong(7) // onl_sa_level5_id
        );
        return entity;
    }
    
    /** Stores the row id as the entity's key after an insert. */
    @Override
    protected final Object a(Object o, long rowId) {
        ((ServiceAreaData) o).id = rowId;
        // The returned rowId is the same value just written to id, for example 12 for the twelfth
        // inserted row of a fresh table.
        return rowId;
    }
    
    /** Returns the entity's key, or null when there is no entity. */
    @Override
    public final Object a(Object o) {
        ServiceAreaData entity = (ServiceAreaData) o;
        // A null entity passes the cast and gives a null key here.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }
    
}
