/*
 * Returns the shared DaoSessionManager, first opening its session with the given context when it
 * is not open yet.
 */
package com.elrovan.model.data;

import android.content.Context;

import com.elrovan.model.data.dao.database.DaoSessionManager;

public final class DatabaseProvider {

    public static DaoSessionManager getDatabase(Context context) {

        DaoSessionManager database = DaoSessionManager.getInstance();

        if (!database.isSessionOpen()) {
            database.openSession(context);
        }

        return database;
    }
}
