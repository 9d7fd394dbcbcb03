/*
 * Keeps pairs of a retail id and a product family id in the PRODUCT_FAMILY_BY_RETAIL_DATA table,
 * each pair under its own auto-incremented _id. The binder writes id, retailId and productFamilyId
 * to parameters 1 to 3. b reads columns 0 to 2 into a new ProductFamilyByRetailData, and the key
 * helpers read and set id. No uniqueness constraint is declared on the pair, so the same retail
 * and family ids can appear in several rows.
 */
package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.ProductFamilyByRetailData;

/**
 * DAO for table "PRODUCT_FAMILY_BY_RETAIL_DATA" ({@link ProductFamilyByRetailData}).
 */
public class ProductFamilyByRetailDataDao extends a.a.a.a_2 {

    public static final String TABLENAME = "PRODUCT_FAMILY_BY_RETAIL_DATA";

    /**
     * Properties of entity {@link ProductFamilyByRetailData}, one per table column.
     */
    public static class Properties {
        public final static a.a.a.f_2 id = new a.a.a.f_2(0, Long.class, "id", true, "_id");
        public final static a.a.a.f_2 retailId = new a.a.a.f_2(1, Long.class, "retail_id", false, "RETAIL_ID");
        public final static a.a.a.f_2 productFamilyId = new a.a.a.f_2(2, Long.class, "product_family_id", false, "PRODUCT_FAMILY_ID");
    }

    public ProductFamilyByRetailDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids larger than any used before, so an id
        // freed by a delete is not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_FAMILY_BY_RETAIL_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RETAIL_ID\" INTEGER," + // 1: retailId
                "\"PRODUCT_FAMILY_ID\" INTEGER);"); // 2: productFamilyId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS \"PRODUCT_FAMILY_BY_RETAIL_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        ProductFamilyByRetailData entity = (ProductFamilyByRetailData) o;
        // Parameters start out NULL after this call; a null retailId, for instance, leaves
        // RETAIL_ID NULL in the stored row.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long retailId = entity.retailId;
        if (retailId != null) {
            stmt.bindLong(2, retailId);
        }
 
        Long productFamilyId = entity.productFamilyId;
        if (productFamilyId != null) {
            stmt.bindLong(3, productFamilyId);
        }
    }

    /** Reads the key from the first column. */
    @Override
    public final Object a(Cursor cursor) {
        // Column 0 is _id in this table, so this returns the key, or null when that column is
        // NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    
    
    /** @inheritdoc */
    @Override
    public final Object b(Cursor cursor) {
        ProductFamilyByRetailData entity = new ProductFamilyByRetailData( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // retailId
            cursor.isNull(2) ? null : cursor.getLong(2) // productFamilyId
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object o, long rowId) {
        ProductFamilyByRetailData entity = (ProductFamilyByRetailData) o;
        // Stores the row id in entity.id and returns it, so after this call a(Object) returns that
        // same id.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        ProductFamilyByRetailData entity = (ProductFamilyByRetailData) o;
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }
    
}
