/*
 * Records product searches in the PRODUCT_RECENT_SEARCH_DATA table: the product id, the search
 * text and the search time, each under an auto-incremented _id. The binder writes id, productId,
 * searchText and searchedAt to parameters 1 to 4, with the time as epoch milliseconds. b rebuilds
 * a ProductRecentSearchData from columns 0 to 3 in the same order. The key helpers read and set
 * the entity's id.
 */
package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.ProductRecentSearchData;

import java.util.Date;

/**
 * DAO for table "PRODUCT_RECENT_SEARCH_DATA" ({@link ProductRecentSearchData}).
 */
public class ProductRecentSearchDataDao extends a.a.a.a_2 {

    public static final String TABLENAME = "PRODUCT_RECENT_SEARCH_DATA";

    /**
     * Properties of entity {@link ProductRecentSearchData}, one per table column.
     */
    public static class Properties {
        public final static a.a.a.f_2 id = new a.a.a.f_2(0, Long.class, "id", true, "_id");
        public final static a.a.a.f_2 productId = new a.a.a.f_2(1, Long.class, "product_id", false, "PRODUCT_ID");
        public final static a.a.a.f_2 searchText = new a.a.a.f_2(2, String.class, "search_text", false, "SEARCH_TEXT");
        /**
         * Declared as Date but stored in the INTEGER column WHEN as milliseconds.
         */
        public final static a.a.a.f_2 SearchedAt = new a.a.a.f_2(3, Date.class, "when", false, "WHEN");
    }

    public ProductRecentSearchDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted so that WHEN, an SQL keyword, is accepted as a name;
        // AUTOINCREMENT keeps _id values from being reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_RECENT_SEARCH_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PRODUCT_ID\" INTEGER," + // 1: productId
                "\"SEARCH_TEXT\" TEXT," + // 2: searchText
                "\"WHEN\" INTEGER);"); // 3: searchedAt
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS \"PRODUCT_RECENT_SEARCH_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        ProductRecentSearchData entity = (ProductRecentSearchData) o;
        // Resets all four parameters so that null fields below end up as NULL columns.
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long productId = entity.productId;
        if (productId != null) {
            stmt.bindLong(2, productId);
        }
 
        String searchText = entity.searchText;
        if (searchText != null) {
            stmt.bindString(3, searchText);
        }
 
        Date whenDate = entity.searchedAt;
        if (whenDate != null) {
            // getTime gives milliseconds since the epoch; a Date 2000 ms after the epoch is stored
            // as 2000 and read back in b as new Date(2000).
            stmt.bindLong(4, whenDate.getTime());
        }
    }

    /** Reads the key from the first column. */
    @Override
    public final Object a(Cursor cursor) {
        // Column 0 is _id here, so this returns the key, or null when that column is NULL.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    
    
    /** @inheritdoc */
    @Override
    public final Object b(Cursor cursor) {
        ProductRecentSearchData entity = new ProductRecentSearchData( //
            cursor.isNull(0) ? null : cursor.getLong(0), // id
            cursor.isNull(1) ? null : cursor.getLong(1), // productId
            cursor.isNull(2) ? null : cursor.getString(2), // searchText
            cursor.isNull(3) ? null : new java.util.Date(cursor.getLong(3)) // searchedAt
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object o, long rowId) {
        ProductRecentSearchData entity = (ProductRecentSearchData) o;
        // Copies the row id into entity.id and returns it as the key.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        ProductRecentSearchData entity = (ProductRecentSearchData) o;
        if(entity != null) {
            // A null entity and an unset id both give null.
            return entity.id;
        } else {
            return null;
        }
    }
    
}
