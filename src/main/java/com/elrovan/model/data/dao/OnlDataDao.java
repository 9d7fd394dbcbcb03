/*
 * Stores OnlData records in the ONL_DATA SQLite table, whose ONL_ID key is a plain INTEGER PRIMARY
 * KEY without AUTOINCREMENT. The binder copies the entity's id, name, typeId, typeName and
 * shortDescription to parameters 1 to 5. b reads columns 0 to 4 in the same order into a new
 * OnlData, and the key helpers read or set the id. Entity field names differ from column names, so
 * the mapping between them exists only in these methods.
 */
package com.elrovan.model.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.OnlData;

/**
 * DAO for table "ONL_DATA" ({@link OnlData}).
 */
public class OnlDataDao extends a.a.a.a_2 {

    public static final String TABLENAME = "ONL_DATA";

    /**
     * Properties of entity {@link OnlData}, one per table column.
     */
    public static class Properties {
        /**
         * The key is the ONL_ID column rather than _id, and it is also the first column, which is
         * why the key reader uses index 0.
         */
        public final static a.a.a.f_2 onlId = new a.a.a.f_2(0, Long.class, "onl_id", true, "ONL_ID");
        public final static a.a.a.f_2 onlName = new a.a.a.f_2(1, String.class, "onl_name", false, "ONL_NAME");
        public final static a.a.a.f_2 onlTypeId = new a.a.a.f_2(2, Long.class, "onl_type_id", false, "ONL_TYPE_ID");
        public final static a.a.a.f_2 onlTypeName = new a.a.a.f_2(3, String.class, "onl_type_name", false, "ONL_TYPE_NAME");
        public final static a.a.a.f_2 onlDescription = new a.a.a.f_2(4, String.class, "onl_description", false, "ONL_DESCRIPTION");
    }

    public OnlDataDao(a.a.a.b.a_2 config, com.elrovan.model.data.dao.DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because ONL_ID is INTEGER PRIMARY KEY, SQLite treats it as the row id: a row inserted
        // with a NULL key gets one assigned, while an explicit key is kept as given; without
        // AUTOINCREMENT a freed id may be reused.
        db.execSQL("CREATE TABLE " + constraint + "\"ONL_DATA\" (" + //
                "\"ONL_ID\" INTEGER PRIMARY KEY ," + // 0: onlId
                "\"ONL_NAME\" TEXT," + // 1: onlName
                "\"ONL_TYPE_ID\" INTEGER," + // 2: onlTypeId
                "\"ONL_TYPE_NAME\" TEXT," + // 3: onlTypeName
                "\"ONL_DESCRIPTION\" TEXT);"); // 4: onlDescription
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(SQLiteDatabase db) {
        String sql = "DROP TABLE IF EXISTS \"ONL_DATA\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        OnlData entity = (OnlData) o;
        // Resets all five parameters to NULL so that each null field below is stored as NULL.
        stmt.clearBindings();

        // SQLiteStatement parameters count from 1 while cursor columns count from 0, so entity.id
        // goes to parameter 1 here and is read from column 0 in b.
        Long onlId = entity.id;
        if (onlId != null) {
            stmt.bindLong(1, onlId);
        }
 
        String onlName = entity.name;
        if (onlName != null) {
            stmt.bindString(2, onlName);
        }
 
        Long onlTypeId = entity.typeId;
        if (onlTypeId != null) {
            stmt.bindLong(3, onlTypeId);
        }
 
        String onlTypeName = entity.typeName;
        if (onlTypeName != null) {
            stmt.bindString(4, onlTypeName);
        }
 
        String onlDescription = entity.shortDescription;
        if (onlDescription != null) {
            stmt.bindString(5, onlDescription);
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
        OnlData entity = new OnlData( //
            cursor.isNull(0) ? null : cursor.getLong(0), // onlId
            cursor.isNull(1) ? null : cursor.getString(1), // onlName
            cursor.isNull(2) ? null : cursor.getLong(2), // onlTypeId
            cursor.isNull(3) ? null : cursor.getString(3), // onlTypeName
            cursor.isNull(4) ? null : cursor.getString(4) // onlDescription
        );
        return entity;
    }
    
    /** @inheritdoc */
    @Override
    protected final Object a(Object o, long rowId) {
        OnlData entity = (OnlData) o;
        // Puts the row id into entity.id and returns it, so the entity and the returned key agree.
        entity.id = rowId;
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public final Object a(Object o) {
        OnlData entity = (OnlData) o;
        if(entity != null) {
            // Returns null both for a null entity and for an entity whose id is still unset.
            return entity.id;
        } else {
            return null;
        }
    }
    
}
