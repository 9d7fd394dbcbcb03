package com.elrovan.model.data.dao;

import a.a.a.f_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.RetailProductFamilyData;

/**
 * DAO for table "RETAIL_PRODUCT_FAMILY".
*/
public final class RetailProductFamilyDao extends a.a.a.a_2 {

    public static final String TABLENAME = "RETAIL_PRODUCT_FAMILY";

    /**
     * Properties of entity RetailProductFamilyData, with their column names.
    */
    public static class Properties {
        /**
         * The key property id maps to column "_id". The leading numbers are the cursor indexes in
         * b(Cursor) and one below the bind indexes.
         */
        public final static f_2 id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 retailId = new f_2(1, Long.class, "retail_id", false, "RETAIL_ID");
        public final static f_2 productFamilyId = new f_2(2, Long.class, "product_family_id", false, "PRODUCT_FAMILY_ID");
    }


    protected RetailProductFamilyDao() {
        super(null, null);
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        RetailProductFamilyData entity = (RetailProductFamilyData) o;
        // The statement is reused, so bindings are cleared first. A null id is left unbound, so
        // SQLite stores NULL.
        stmt.clearBindings();
 
        Long id = entity.id;
        if (id != null) {
            // The null check also keeps a null Long from being unboxed and throwing.
            stmt.bindLong(1, id);
        }
 
        Long retail_id = entity.retail_id;
        if (retail_id != null) {
            stmt.bindLong(2, retail_id);
        }
 
        Long product_family_id = entity.product_family_id;
        if (product_family_id != null) {
            stmt.bindLong(3, product_family_id);
        }
    }

    /** Reads the key from the cursor's first column. */
    @Override
    public final Object a(Cursor cursor) {
        // getLong returns a primitive, so the isNull check is what keeps a NULL key null rather
        // than 0.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** Reads an entity from the cursor's current row. */
    @Override
    public final Object b(Cursor cursor) {
        RetailProductFamilyData entity = new RetailProductFamilyData(
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // retail_id
            cursor.isNull(2) ? null : cursor.getLong(2) // product_family_id
        );
        return entity;
    }
    
    /** Stores the row id as the entity's key after an insert. */
    @Override
    protected final Object a(Object o, long rowId) {
        ((RetailProductFamilyData) o).id = rowId;
        // The insert's row id becomes id, so the entity's key matches the stored row.
        return rowId;
    }
    
    /** Returns the entity's key, or null when there is no entity. */
    @Override
    public final Object a(Object o) {
        RetailProductFamilyData entity = (RetailProductFamilyData) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }
    
}
