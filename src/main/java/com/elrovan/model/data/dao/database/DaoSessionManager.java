/*
 * Keeps one DaoSession for the whole process in a lazily created singleton and sends entity writes
 * and single-row reads through it. Callers check isSessionOpen and call openSession with a
 * Context, which opens the writable database and builds the session; the helper classes in this
 * package all follow that pattern. insert and insertOrReplace find the DAO from the entity's
 * runtime class, while loadById and loadByKey choose a DAO from the name of the DAO class they are
 * given.
 */
package com.elrovan.model.data.dao.database;

import a.a.a.c.g;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.elrovan.model.data.dao.DaoMaster;
import com.elrovan.model.data.dao.DaoSession;
import com.elrovan.model.data.dao.LocationDataDao;
import com.elrovan.model.data.dao.LocationRecentSearchDataDao;
import com.elrovan.model.data.dao.OnlDataDao;
import com.elrovan.model.data.dao.ProductDataDao;
import com.elrovan.model.data.dao.ProductFamilyDataDao;
import com.elrovan.model.data.dao.ProductRecentSearchDataDao;
import com.elrovan.model.data.dao.RetailDataDao;
import com.elrovan.model.data.dao.ShopperDataDao;

public final class DaoSessionManager<T> {

    /**
     * Created on the first getInstance call and kept for the life of the process; because the type
     * is raw, the T each caller picks is not checked across uses.
     */
    private static DaoSessionManager instance;
    /**
     * Null until openSession runs; isSessionOpen reports on this field, and both write methods
     * return false while it is null.
     */
    DaoSession daoSession = null;

    protected DaoSessionManager() {
    }

    public static DaoSessionManager getInstance() {
        if (instance == null) {
            instance = new DaoSessionManager();
        }
        return instance;
    }

    public final boolean isSessionOpen() {
        return daoSession != null;
    }
    /**
     * Each call opens the database again and replaces the stored session, so callers check
     * isSessionOpen first to open it only once.
     */
    public final void openSession(Context context) {
        SQLiteDatabase database = createDatabase(context);
        DaoMaster daoMaster = new DaoMaster(database);
        daoSession = new DaoSession(daoMaster.a, a.a.a.a.d_2.Session, daoMaster.c);
    }
    /**
     * Returns true only when the DAO call returns a long above -1, such as 0 or a new row id.
     */
    public final boolean insert(T entity) {
        boolean wasInserted = false;
        if (daoSession == null) return false;
        a.a.a.a_2 dao = (a.a.a.a_2) daoSession.a(entity.getClass());
        long result = dao.c((Object) entity);
        if (result > -1) {
            wasInserted = true;
        }
        return wasInserted;
    }

    /** Like insert, for an entity that may already be stored under its key. */
    public final boolean insertOrReplace(T entity) {
        if (daoSession == null) return false;
        a.a.a.a_2 dao = (a.a.a.a_2) daoSession.a(entity.getClass());
        return dao.insertOrReplace(entity) > -1;
    }

    // Picks the DAO by the name of the given class and loads its single entity with this id.
    public final <DAO_CLASS extends a.a.a.a_2> T loadById(Class<DAO_CLASS> c, long id) {

        Object entity = null;
        g q = null;
        // Matching uses contains on the full class name, and none of the listed DAO names is a
        // substring of another, so each DAO class reaches exactly one branch.
        if (c.getName().contains("ShopperDataDao")) {
            q = g.a(daoSession.shopperDataDao);
            q.a(ShopperDataDao.Properties.shopperId.a(Long.valueOf(id)));
        } else if (c.getName().contains("RetailDataDao")) {
            q = g.a(daoSession.retailDataDao);
            q.a(RetailDataDao.Properties.retailId.a(Long.valueOf(id)));
        } else if (c.getName().contains("ProductFamilyDataDao")) {
            q = g.a(daoSession.productFamilyDataDao);
            q.a(ProductFamilyDataDao.Properties.productFamilyId.a(Long.valueOf(id)));
        } else if (c.getName().contains("ProductDataDao")) {
            q = g.a(daoSession.productDataDao);
            q.a(ProductDataDao.Properties.productId.a(Long.valueOf(id)));
        } else if (c.getName().contains("ProductRecentSearchDataDao")) {
            q = g.a(daoSession.productRecentSearchDataDao);
            q.a(ProductRecentSearchDataDao.Properties.productId.a(Long.valueOf(id)));
        } else if (c.getName().contains("LocationRecentSearchDataDao")) {
            q = g.a(daoSession.locationRecentSearchDataDao);
            q.a(LocationRecentSearchDataDao.Properties.locationId.a(Long.valueOf(id)));
        } else if (c.getName().contains("OnlDataDao")) {
            q = g.a(daoSession.onlDataDao);
            q.a(OnlDataDao.Properties.onlId.a(Long.valueOf(id)));
        }

        // The result is cast to T without a check, so the caller's T must match the entity type of
        // the chosen DAO.
        entity = q.a().c();

        return (T) entity;
    }

    /**
     * Only a LocationDataDao class is recognised here, and it filters on the key property with the
     * given string.
     */
    public final <DAO_CLASS extends a.a.a.a_2> T loadByKey(Class<DAO_CLASS> c, String key) {
        Object entity = null;
        g q = null;
        if (c.getName().contains("LocationDataDao")) {
            q = g.a(daoSession.locationDataDao);
            q.a(LocationDataDao.Properties.key.a(key));
        }

        entity = q.a().c();

        return (T) entity;
    }


    /**
     * Passes the application context rather than the caller's context, and returns a writable
     * handle to the database named shoppers-db.
     */
    public static SQLiteDatabase createDatabase(Context context) {
        DaoMaster.DevOpenHelper masterHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "shoppers-db");
        return masterHelper.getWritableDatabase();
    }

}
