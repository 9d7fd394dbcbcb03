/*
 * Creates and drops the eleven entity tables by calling each DAO's static createTable and
 * dropTable in a fixed order, and supplies SQLiteOpenHelper subclasses that open the database at
 * SCHEMA_VERSION. OpenHelper builds every table when the database file is first created.
 * DevOpenHelper answers a version increase by dropping all tables and building them again, so
 * stored rows do not survive an upgrade. The constructor passes each DAO class, in the same order,
 * to the inherited a method.
 */
package com.elrovan.model.data.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Master of DAO (schema version 2): knows all DAOs.
*/
public final class DaoMaster extends a.a.a.b_2 {
    /**
     * SQLiteOpenHelper compares this number with the version stored in the database file, so
     * raising it makes DevOpenHelper.onUpgrade run on the next open, which empties every table.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true each statement gets "IF NOT EXISTS " and existing tables are left
        // alone. With false, an existing table makes execSQL throw SQLException, and the tables
        // after it in this sequence are not created.
        ShopperDataDao.createTable(db, ifNotExists);
        RetailDataDao.createTable(db, ifNotExists);
        ProductFamilyDataDao.createTable(db, ifNotExists);
        ProductFamilyByRetailDataDao.createTable(db, ifNotExists);
        LinkedRetailDataDao.createTable(db, ifNotExists);
        ProductDataDao.createTable(db, ifNotExists);
        ProductRecentSearchDataDao.createTable(db, ifNotExists);
        LocationDataDao.createTable(db, ifNotExists);
        LocationRecentSearchDataDao.createTable(db, ifNotExists);
        OnlDataDao.createTable(db, ifNotExists);
        LinkedOnlDataDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db) {
        // Each DAO drops with DROP TABLE IF EXISTS, so this also works on a database where some of
        // the tables are absent.
        ShopperDataDao.dropTable(db);
        RetailDataDao.dropTable(db);
        ProductFamilyDataDao.dropTable(db);
        ProductFamilyByRetailDataDao.dropTable(db);
        LinkedRetailDataDao.dropTable(db);
        ProductDataDao.dropTable(db);
        ProductRecentSearchDataDao.dropTable(db);
        LocationDataDao.dropTable(db);
        LocationRecentSearchDataDao.dropTable(db);
        OnlDataDao.dropTable(db);
        LinkedOnlDataDao.dropTable(db);
    }
    
    /** Opens the database at the schema version and creates all tables on first use. */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name) {
            // The null cursor factory leaves queries on the default cursor, and fixing
            // SCHEMA_VERSION here gives every subclass the same version.
            super(context, name, null, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs when the file has no stored version yet, when no table is expected, so
            // the plain CREATE TABLE form is used.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and creates them again. */
    public static final class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            new StringBuilder("Upgrading schema from version ").append(oldVersion).append(" to ").append(newVersion)
                    .append(" by dropping all tables");
            // Dropping must come before onCreate because onCreate creates without IF NOT EXISTS,
            // so reversing the two steps would throw on the first table that still exists.
            dropAllTables(db);
            onCreate(db);
        }
    }

    /**
     * Hands every DAO class to the inherited a method in the same order that createAllTables uses.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db);
        a(ShopperDataDao.class);
        a(RetailDataDao.class);
        a(ProductFamilyDataDao.class);
        a(ProductFamilyByRetailDataDao.class);
        a(LinkedRetailDataDao.class);
        a(ProductDataDao.class);
        a(ProductRecentSearchDataDao.class);
        a(LocationDataDao.class);
        a(LocationRecentSearchDataDao.class);
        a(OnlDataDao.class);
        a(LinkedOnlDataDao.class);
    }
}
