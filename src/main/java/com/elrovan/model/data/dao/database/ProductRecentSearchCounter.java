/*
 * Gets the shared DaoSession, opening it when needed, and returns the long that q.b() yields on a
 * builder made from the session's productRecentSearchDataDao.
 */
package com.elrovan.model.data.dao.database;

import a.a.a.c.g;

import android.content.Context;

import com.elrovan.model.data.dao.DaoSession;

public final class ProductRecentSearchCounter {
    public static long count(Context context) {
        DaoSession session = getSession(context);
        g q = g.a(session.productRecentSearchDataDao);
        return q.b();
    }
    /**
     * Opens the session through DaoSessionManager only if none exists yet.
     */
    public static DaoSession getSession(Context context) {
        DaoSessionManager masterManager = DaoSessionManager.getInstance();
        if (!masterManager.isSessionOpen()) {
            masterManager.openSession(context);
        }
        return masterManager.daoSession;
    }
}
