/*
 * Maps ShopperData objects to the sixteen columns of SHOPPER_DATA: a SHOPPER_ID key, name and
 * email text, a locality name, four locality level ids, country and continent ids, an integer
 * social provider, image URL, DNI, integer gender and a birthdate kept as text. DaoMaster calls
 * the static createTable and dropTable. The overrides bind entity fields to statement parameters 1
 * to 16, read a key or an entity from cursor columns 0 to 15, store an inserted row id as the
 * entity's id and return that id as the key.
 */
package com.elrovan.model.data.dao;

import a.a.a.f_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.elrovan.model.data.records.ShopperData;

/**
 * DAO for table "SHOPPER_DATA".
*/
public class ShopperDataDao extends a.a.a.a_2 {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "SHOPPER_DATA";

    /**
     * Properties of entity ShopperData, with their column names.
    */
    public static class Properties {
        /**
         * Only shopperId passes true, matching SHOPPER_ID, the INTEGER PRIMARY KEY. Each first
         * argument is the column's cursor index and one less than its bind parameter.
         */
        public final static f_2 shopperId = new f_2(0, Long.class, "shopper_id", true, "SHOPPER_ID");
        public final static f_2 firstname = new f_2(1, String.class, "firstname", false, "FIRSTNAME");
        public final static f_2 lastname = new f_2(2, String.class, "lastname", false, "LASTNAME");
        public final static f_2 email = new f_2(3, String.class, "email", false, "EMAIL");
        public final static f_2 localityName = new f_2(4, String.class, "locality_name", false, "LOCALITY_NAME");
        /**
         * LOCALITY_LEVEL2 to LOCALITY_LEVEL5 hold Long ids at positions 5 to 8, while
         * LOCALITY_NAME at position 4 is text.
         */
        public final static f_2 localityLevel2 = new f_2(5, Long.class, "locality_level2", false, "LOCALITY_LEVEL2");
        public final static f_2 localityLevel3 = new f_2(6, Long.class, "locality_level3", false, "LOCALITY_LEVEL3");
        public final static f_2 localityLevel4 = new f_2(7, Long.class, "locality_level4", false, "LOCALITY_LEVEL4");
        public final static f_2 localityLevel5 = new f_2(8, Long.class, "locality_level5", false, "LOCALITY_LEVEL5");
        public final static f_2 countryId = new f_2(9, Long.class, "country_id", false, "COUNTRY_ID");
        public final static f_2 continentId = new f_2(10, Long.class, "continent_id", false, "CONTINENT_ID");
        /**
         * socialProvider and gender are Integer properties stored in INTEGER columns, bound with
         * bindLong and read with getInt.
         */
        public final static f_2 socialProvider = new f_2(11, Integer.class, "social_provider", false, "SOCIAL_PROVIDER");
        public final static f_2 imageUrl = new f_2(12, String.class, "image_url", false, "IMAGE_URL");
        public final static f_2 dni = new f_2(13, String.class, "dni", false, "DNI");
        public final static f_2 gender = new f_2(14, Integer.class, "gender", false, "GENDER");
        public final static f_2 birthdate = new f_2(15, String.class, "birthdate", false, "BIRTHDATE");
    }


    public ShopperDataDao(a.a.a.b.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // An empty prefix gives a plain CREATE TABLE, which throws if SHOPPER_DATA already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SHOPPER_ID as INTEGER PRIMARY KEY is the rowid, so a row inserted without an id gets one
        // assigned by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOPPER_DATA\" (" +
                "\"SHOPPER_ID\" INTEGER PRIMARY KEY ," + // 0: shopper_id
                "\"FIRSTNAME\" TEXT," + // 1: firstname
                "\"LASTNAME\" TEXT," + // 2: lastname
                "\"EMAIL\" TEXT," + // 3: email
                "\"LOCALITY_NAME\" TEXT," + // 4: locality_name
                "\"LOCALITY_LEVEL2\" INTEGER," + // 5: locality_level2
                "\"LOCALITY_LEVEL3\" INTEGER," + // 6: locality_level3
                "\"LOCALITY_LEVEL4\" INTEGER," + // 7: locality_level4
                "\"LOCALITY_LEVEL5\" INTEGER," + // 8: locality_level5
                "\"COUNTRY_ID\" INTEGER," + // 9: country_id
                "\"CONTINENT_ID\" INTEGER," + // 10: continent_id
                "\"SOCIAL_PROVIDER\" INTEGER," + // 11: social_provider
                "\"IMAGE_URL\" TEXT," + // 12: image_url
                "\"DNI\" TEXT," + // 13: dni
                "\"GENDER\" INTEGER," + // 14: gender
                "\"BIRTHDATE\" TEXT);"); // 15: birthdate
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS \"SHOPPER_DATA\"");
    }

    /** Binds the entity's values to the statement. */
    @Override
    protected final void a(SQLiteStatement stmt, Object o) {
        ShopperData entity = (ShopperData) o;
        // Resets all sixteen parameters to NULL, because each null field below is skipped rather
        // than bound.
        stmt.clearBindings();
 
        Long shopper_id = entity.id;
        if (shopper_id != null) {
            // Parameter numbers run one above the column index, so shopper_id at column 0 is
            // parameter 1.
            stmt.bindLong(1, shopper_id);
        }
 
        // firstName and lastName fill FIRSTNAME and LASTNAME, and email fills EMAIL.
        String firstname = entity.firstName;
        if (firstname != null) {
            stmt.bindString(2, firstname);
        }
 
        String lastname = entity.lastName;
        if (lastname != null) {
            stmt.bindString(3, lastname);
        }
 
        String email = entity.email;
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        // The LOCALITY_NAME column is filled from residenceLevel5Name, not from a field named
        // after the column.
        String locality_name = entity.residenceLevel5Name;
        if (locality_name != null) {
            stmt.bindString(5, locality_name);
        }
 
        // The residenceLevel2Id to residenceLevel5Id fields go to parameters 6 to 9 in order, so
        // reordering these blocks would put ids into the wrong level columns.
        Long locality_level2 = entity.residenceLevel2Id;
        if (locality_level2 != null) {
            stmt.bindLong(6, locality_level2);
        }
 
        Long locality_level3 = entity.residenceLevel3Id;
        if (locality_level3 != null) {
            stmt.bindLong(7, locality_level3);
        }
 
        Long locality_level4 = entity.residenceLevel4Id;
        if (locality_level4 != null) {
            stmt.bindLong(8, locality_level4);
        }
 
        Long locality_level5 = entity.residenceLevel5Id;
        if (locality_level5 != null) {
            stmt.bindLong(9, locality_level5);
        }
 
        // countryId and continentId go to parameters 10 and 11, matching COUNTRY_ID and
        // CONTINENT_ID at columns 9 and 10.
        Long country_id = entity.countryId;
        if (country_id != null) {
            stmt.bindLong(10, country_id);
        }
 
        Long continent_id = entity.continentId;
        if (continent_id != null) {
            stmt.bindLong(11, continent_id);
        }
 
        Integer social_provider = entity.socialProvider;
        if (social_provider != null) {
            // The Integer is widened to long for binding. For example, 2 is stored as INTEGER 2
            // and getInt in b returns 2.
            stmt.bindLong(12, social_provider);
        }
 
        String image_url = entity.imageUrl;
        if (image_url != null) {
            stmt.bindString(13, image_url);
        }
 
        String dni = entity.dni;
        // dni is bound as text at parameter 14, so values keep any leading zeros, such as "0123",
        // that an INTEGER column would drop.
        if (dni != null) {
            stmt.bindString(14, dni);
        }
 
        Integer gender = entity.gender;
        if (gender != null) {
            stmt.bindLong(15, gender);
        }
 
        // The field is birthday but the column is BIRTHDATE. The string is stored as given, with
        // no date parsing.
        String birthdate = entity.birthday;
        if (birthdate != null) {
            stmt.bindString(16, birthdate);
        }
    }

    /** Reads the key from the cursor's first column. */
    @Override
    public final Object a(Cursor cursor) {
        // Column 0 is SHOPPER_ID, and isNull keeps a missing key as null instead of a number.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }    

    /** Reads an entity from the cursor's current row. */
    @Override
    public final Object b(Cursor cursor) {
        // The arguments follow column order 0 to 15, so the ShopperData constructor must take the
        // same sixteen values in this order, and a NULL in any column arrives as null.
        ShopperData entity = new ShopperData(
            cursor.isNull(0) ? null : cursor.getLong(0), // shopper_id
            cursor.isNull(1) ? null : cursor.getString(1), // firstname
            cursor.isNull(2) ? null : cursor.getString(2), // lastname
            cursor.isNull(3) ? null : cursor.getString(3), // email
            cursor.isNull(4) ? null : cursor.getString(4), // locality_name
            cursor.isNull(5) ? null : cursor.getLong(5), // locality_level2
            cursor.isNull(6) ? null : cursor.getLong(6), // locality_level3
            cursor.isNull(7) ? null : cursor.getLong(7), // locality_level4
            cursor.isNull(8) ? null : cursor.getLong(8), // locality_level5
            cursor.isNull(9) ? null : cursor.getLong(9), // country_id
            cursor.isNull(10) ? null : cursor.getLong(10), // continent_id
            cursor.isNull(11) ? null : cursor.getInt(11), // social_provider
            cursor.isNull(12) ? null : cursor.getString(12), // image_url
            cursor.isNull(13) ? null : cursor.getString(13), // dni
            cursor.isNull(14) ? null : cursor.getInt(14), // gender
            cursor.isNull(15) ? null : cursor.getString(15) // birthdate
        );
        return entity;
    }
    
    /** Stores the row id as the entity's key after an insert. */
    @Override
    protected final Object a(Object o, long rowId) {
        ((ShopperData) o).id = rowId;
        // After an insert with a null id, SQLite's assigned rowid, for example 3, is written to id
        // and returned as the key.
        return rowId;
    }
    
    /** Returns the entity's key, or null when there is no entity. */
    @Override
    public final Object a(Object o) {
        ShopperData entity = (ShopperData) o;
        // A null entity survives the cast and produces a null key instead of an exception.
        if(entity != null) {
            return entity.id;
        } else {
            return null;
        }
    }
    
}
