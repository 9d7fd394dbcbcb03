/*
 * Returns the DaoSession held by DaoSessionManager and opens the database first when no session
 * exists, so later calls reuse the same session.
 */
package com.elrovan.model.data.dao.database;

import android.content.Context;

import com.elrovan.model.data.dao.DaoSession;

public final class SessionAccessor {
    public static DaoSession getSession(Context context) {
        DaoSessionManager masterManager = DaoSessionManager.getInstance();
        if (!masterManager.isSessionOpen()) {
            masterManager.openSession(context);
        }
        return masterManager.daoSession;
    }
}
