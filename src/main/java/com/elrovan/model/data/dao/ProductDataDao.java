/*
 * Persists ProductData rows in the PRODUCT_DATA SQLite table, keyed by PRODUCT_ID. Beside each
 * product's own name, LEVEL and TYPE, the table holds PARENT_ID and PARENT_NAME columns.
 * createTable defines six columns, and the binder copies the entity's id, parentId, name,
 * parentName, level and className to parameters 1 to 6. b reads columns 0 to 5 back in that order.
 * Nullable wrapper types are used throughout, so any column may hold NULL and comes back as null.
 */
package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.ProductData;

/**
 * DAO for table "PRODUCT_DATA" ({@link ProductData}).
 */
public class ProductDataDao extends a.a.a.a_2 {

    public static final String TABLENAME = "PRODUCT_DATA";

    /**
     * Properties of entity {@link ProductData}, one per table column.
     */
    public static class Properties {
        public final static a.a.a.f_2 productId = new a.a.a.f_2(0, Long.class, "product_id", true, "PRODUCT_ID");
        public final static a.a.a.f_2 parentId = new a.a.a.f_2(1, Long.class, "parent_id", false, "PARENT_ID");
        public final static a.a.a.f_2 name = new a.a.a.f_2(2, String.class, "name", false, "NAME");
        public final static a.a.a.f_2 parentName = new a.a.a.f_2(3, String.class, "parent_name", false, "PARENT_NAME");
        /**
         * LEVEL is the only Integer property; it is stored in an INTEGER column like the Long
         * ones.
         */
        public final static a.a.a.f_2 level = new a.a.a.f_2(4, Integer.class, "level", false, "LEVEL");
        public final static a.a.a.f_2 type = new a.a.a.f_2(5, String.class, "type", false, "TYPE");
    }

    public ProductDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRODUCT_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so inserting with a given id
        // keeps that id, and inserting with a null id lets SQLite pick one.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_DATA\" (" + //
                "\"PRODUCT_ID\" INTEGER PRIMARY KEY ," + // 0: productId
                "\"PARENT_ID\" INTEGER," + // 1: parentId
                "\"NAME\" TEXT," + // 2: name
                "\"PARENT_NAME\" TEXT," + // 3: parentName
                "\"LEVEL\" INTEGER," + // 4: level
                "\"TYPE\" TEXT);"); // 5: type
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS \"PRODUCT_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        ProductData entity = (ProductData) o;
        stmt.clearBindings();

        Long productId = entity.id;
        if (productId != null) {
            stmt.bindLong(1, productId);
        }
 
        Long parentId = entity.parentId;
        if (parentId != null) {
            stmt.bindLong(2, parentId);
        }
 
        String name = entity.name;
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String parentName = entity.parentName;
        if (parentName != null) {
            stmt.bindString(4, parentName);
        }
 
        Integer level = entity.level;
        if (level != null) {
            // bindLong takes a long, so the Integer level is unboxed and widened; a level of 3 is
            // stored as 3 and read back with getInt in b.
            stmt.bindLong(5, level);
        }
 
        String type = entity.className;
        if (type != null) {
            // The TYPE column is fed from the entity's className field, and b passes it back as
            // the sixth constructor argument.
            stmt.bindString(6, type);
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
        // Constructor arguments follow the column order 0 to 5. A NULL in any column becomes a
        // null argument rather than 0 or an empty string, since isNull is checked before each
        // getter.
        ProductData entity = new ProductData( //
            cursor.isNull(0) ? null : cursor.getLong(0), // productId
            cursor.isNull(1) ? null : cursor.getLong(1), // parentId
            cursor.isNull(2) ? null : cursor.getString(2), // name
            cursor.isNull(3) ? null : cursor.getString(3), // parentName
            cursor.isNull(4) ? null : cursor.getInt(4), // level
            cursor.isNull(5) ? null : cursor.getString(5) // type
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object o, long rowId) {
        ProductData entity = (ProductData) o;
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        ProductData entity = (ProductData) o;
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }
    
}
