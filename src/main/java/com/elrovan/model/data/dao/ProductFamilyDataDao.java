/*
 * Stores product families, an id and a name each, in the PRODUCT_FAMILY_DATA table. The binder
 * copies the entity's id and name to parameters 1 and 2, b builds a FamilyData from columns 0 and
 * 1, and the key helpers read and set id. The column name PRODUCT_FAMILY_ID also appears in
 * PRODUCT_FAMILY_BY_RETAIL_DATA, though no foreign key is declared between the two tables.
 */
package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.FamilyData;

/**
 * DAO for table "PRODUCT_FAMILY_DATA" ({@link FamilyData}).
 */
public class ProductFamilyDataDao extends a.a.a.a_2 {

    public static final String TABLENAME = "PRODUCT_FAMILY_DATA";

    /**
     * Properties of entity {@link FamilyData}, one per table column.
     */
    public static class Properties {
        public final static a.a.a.f_2 productFamilyId = new a.a.a.f_2(0, Long.class, "product_family_id", true, "PRODUCT_FAMILY_ID");
        public final static a.a.a.f_2 productFamilyName = new a.a.a.f_2(1, String.class, "product_family_name", false, "PRODUCT_FAMILY_NAME");
    }

    public ProductFamilyDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRODUCT_FAMILY_ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so an explicit id is
        // kept, and a null one is assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_FAMILY_DATA\" (" + //
                "\"PRODUCT_FAMILY_ID\" INTEGER PRIMARY KEY ," + // 0: productFamilyId
                "\"PRODUCT_FAMILY_NAME\" TEXT);"); // 1: productFamilyName
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS \"PRODUCT_FAMILY_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        FamilyData entity = (FamilyData) o;
        // After clearing, a null name leaves PRODUCT_FAMILY_NAME NULL rather than a string bound
        // earlier on this statement.
        stmt.clearBindings();

        Long productFamilyId = entity.id;
        if (productFamilyId != null) {
            stmt.bindLong(1, productFamilyId);
        }
 
        String productFamilyName = entity.name;
        if (productFamilyName != null) {
            stmt.bindString(2, productFamilyName);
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
        // Reads column 0 as the id and column 1 as the name, matching the createTable order; NULL
        // columns give null fields.
        FamilyData entity = new FamilyData( //
            cursor.isNull(0) ? null : cursor.getLong(0), // productFamilyId
            cursor.isNull(1) ? null : cursor.getString(1) // productFamilyName
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object o, long rowId) {
        FamilyData entity = (FamilyData) o;
        // Assigns the row id to entity.id and returns it.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        FamilyData entity = (FamilyData) o;
        // Returns null for a null entity as well as for one without an id.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }
    
}
