/*
 * Builds one DAO for each of the eleven entity tables on a given database. For each DAO class it
 * looks up the entry in daoConfigMap, calls a() on it, keeps the result in a field and then calls
 * a(type) on that kept object. Only after all eleven are prepared are the DAOs constructed, each
 * with its own object and this session. Each DAO is then paired with an entity class, and this
 * session object is shared by every DAO it creates.
 */
package com.elrovan.model.data.dao;

import a.a.a.a.d_2;
import a.a.a.c_2;

import android.database.sqlite.SQLiteDatabase;

import com.elrovan.model.data.records.DatedRecord;
import com.elrovan.model.data.records.FamilyData;
import com.elrovan.model.data.records.LinkedOnlData;
import com.elrovan.model.data.records.LinkedRetailData;
import com.elrovan.model.data.records.LocationData;
import com.elrovan.model.data.records.OnlData;
import com.elrovan.model.data.records.ProductData;
import com.elrovan.model.data.records.ProductFamilyByRetailData;
import com.elrovan.model.data.records.ProductRecentSearchData;
import com.elrovan.model.data.records.RetailData;
import com.elrovan.model.data.records.ShopperData;

import java.util.Map;

/**
 * Holds one DAO per entity, each built from its own copy of the DAO config.
*/
public final class DaoSession extends c_2{

    /**
     * Each field keeps the object returned by a() on the map entry, and that same object is later
     * passed to the matching DAO constructor.
     */
    private final a.a.a.b.a_2 shopperDataDaoConfig;
    private final a.a.a.b.a_2 retailDataDaoConfig;
    private final a.a.a.b.a_2 productFamilyDataDaoConfig;
    private final a.a.a.b.a_2 productFamilyByRetailDataDaoConfig;
    private final a.a.a.b.a_2 linkedRetailDataDaoConfig;
    private final a.a.a.b.a_2 productDataDaoConfig;
    private final a.a.a.b.a_2 productRecentSearchDataDaoConfig;
    private final a.a.a.b.a_2 locationDataDaoConfig;
    private final a.a.a.b.a_2 locationRecentSearchDataDaoConfig;
    private final a.a.a.b.a_2 onlDataDaoConfig;
    private final a.a.a.b.a_2 linkedOnlDataDaoConfig;

    /**
     * These fields are assigned once, in the constructor, and are the public way to reach each
     * table's DAO.
     */
    public final ShopperDataDao shopperDataDao;
    public final RetailDataDao retailDataDao;
    public final ProductFamilyDataDao productFamilyDataDao;
    public final ProductFamilyByRetailDataDao productFamilyByRetailDataDao;
    public final LinkedRetailDataDao linkedRetailDataDao;
    public final ProductDataDao productDataDao;
    public final ProductRecentSearchDataDao productRecentSearchDataDao;
    public final LocationDataDao locationDataDao;
    public final LocationRecentSearchDataDao locationRecentSearchDataDao;
    public final OnlDataDao onlDataDao;
    public final LinkedOnlDataDao linkedOnlDataDao;

    /**
     * daoConfigMap must hold an entry for every one of the eleven DAO classes. Map.get returns
     * null for a missing key, and the chained a() call then throws NullPointerException before any
     * DAO is built. Keys are Class objects, so the lookup needs the exact DAO class.
     */
    public DaoSession(SQLiteDatabase db, d_2 type,
            Map<Class<? extends a.a.a.a_2<?, ?>>, a.a.a.b.a_2> daoConfigMap) {
        super(db);

        // The value from a() is stored first and a(type) is applied to the stored value, so the
        // DAO built below receives the object that already has the type applied.
        shopperDataDaoConfig = daoConfigMap.get(ShopperDataDao.class).a();
        shopperDataDaoConfig.a(type);

        retailDataDaoConfig = daoConfigMap.get(RetailDataDao.class).a();
        retailDataDaoConfig.a(type);

        productFamilyDataDaoConfig = daoConfigMap.get(ProductFamilyDataDao.class).a();
        productFamilyDataDaoConfig.a(type);

        productFamilyByRetailDataDaoConfig = daoConfigMap.get(ProductFamilyByRetailDataDao.class).a();
        productFamilyByRetailDataDaoConfig.a(type);

        linkedRetailDataDaoConfig = daoConfigMap.get(LinkedRetailDataDao.class).a();
        linkedRetailDataDaoConfig.a(type);

        productDataDaoConfig = daoConfigMap.get(ProductDataDao.class).a();
        productDataDaoConfig.a(type);

        productRecentSearchDataDaoConfig = daoConfigMap.get(ProductRecentSearchDataDao.class).a();
        productRecentSearchDataDaoConfig.a(type);

        locationDataDaoConfig = daoConfigMap.get(LocationDataDao.class).a();
        locationDataDaoConfig.a(type);

        locationRecentSearchDataDaoConfig = daoConfigMap.get(LocationRecentSearchDataDao.class).a();
        locationRecentSearchDataDaoConfig.a(type);

        onlDataDaoConfig = daoConfigMap.get(OnlDataDao.class).a();
        onlDataDaoConfig.a(type);

        linkedOnlDataDaoConfig = daoConfigMap.get(LinkedOnlDataDao.class).a();
        linkedOnlDataDaoConfig.a(type);

        // Construction waits until every config field is set, because each constructor takes its
        // config. Passing this hands out the session while its constructor is still running, so
        // when ShopperDataDao is built, for example, retailDataDao and the DAO fields after it are
        // still null.
        shopperDataDao = new ShopperDataDao(shopperDataDaoConfig, this);
        retailDataDao = new RetailDataDao(retailDataDaoConfig, this);
        productFamilyDataDao = new ProductFamilyDataDao(productFamilyDataDaoConfig, this);
        productFamilyByRetailDataDao = new ProductFamilyByRetailDataDao(productFamilyByRetailDataDaoConfig, this);
        linkedRetailDataDao = new LinkedRetailDataDao(linkedRetailDataDaoConfig, this);
        productDataDao = new ProductDataDao(productDataDaoConfig, this);
        productRecentSearchDataDao = new ProductRecentSearchDataDao(productRecentSearchDataDaoConfig, this);
        locationDataDao = new LocationDataDao(locationDataDaoConfig, this);
        locationRecentSearchDataDao = new LocationRecentSearchDataDao(locationRecentSearchDataDaoConfig, this);
        onlDataDao = new OnlDataDao(onlDataDaoConfig, this);
        linkedOnlDataDao = new LinkedOnlDataDao(linkedOnlDataDaoConfig, this);

        // Each entity class is paired with its DAO here. The entity names do not all follow the
        // DAO names: FamilyData goes with productFamilyDataDao and DatedRecord with
        // locationRecentSearchDataDao.
        a(ShopperData.class, shopperDataDao);
        // Each class named here must be the one the DAO's own methods cast to. RetailDataDao casts
        // to RetailData, so pairing it with another class would make those methods throw
        // ClassCastException.
        a(RetailData.class, retailDataDao);
        a(FamilyData.class, productFamilyDataDao);
        a(ProductFamilyByRetailData.class, productFamilyByRetailDataDao);
        a(LinkedRetailData.class, linkedRetailDataDao);
        a(ProductData.class, productDataDao);
        a(ProductRecentSearchData.class, productRecentSearchDataDao);
        a(LocationData.class, locationDataDao);
        a(DatedRecord.class, locationRecentSearchDataDao);
        a(OnlData.class, onlDataDao);
        a(LinkedOnlData.class, linkedOnlDataDao);
    }

}
