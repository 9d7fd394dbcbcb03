/*
 * Handles the settings screen's logout and link actions. As the LogoutCallback it gets either an
 * error or a response from the logout request, and both go to onLogoutComplete. That method clears
 * the saved session, drops and recreates the tables through DaoMaster, hides loading and calls
 * onLoggedOut on the SettingsView. openUrl hands a URL to an activity that can handle a VIEW
 * intent.
 */
package com.elrovan.shopper.presentation.screens.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.data.dao.DaoMaster;
import com.elrovan.model.data.dao.database.DaoSessionManager;
import com.elrovan.network.requests.account.logout.LogoutCallback;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class SettingsPresenter extends BasePresenter implements LogoutCallback {
    public SettingsPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE).getBoolean("notifications_enabled", true);
    }

    @Override
    @com.e.a.h
    public final void onError(AppError error) {
        // An error is handled the same way as a completed logout, so local data is cleared either
        // way.
        onLogoutComplete();
    }

    @com.e.a.h
    public final void logoutResponseReceived(Boolean isLoggedOut) {
        // The Boolean response does not change the outcome; cleanup runs whatever its value.
        this.onLogoutComplete();
        isLoggedOut.booleanValue();
    }

    @Override
    public final void onLogoutComplete() {
        // Clear the local session and database off the main thread
        f.c_2.b(this.context).b(f.g.a_2.a()).c(new f.c.b_2() {
            @Override
            public final void call(Object ignored) {
                // The session is cleared first, then the tables are dropped and recreated, so the
                // schema exists again before the login screen opens.
                ShopperPreferences.clearSession(SettingsPresenter.this.context);
                DaoSessionManager.getInstance();
                SQLiteDatabase database = DaoSessionManager.createDatabase(SettingsPresenter.this.context);
                DaoMaster.dropAllTables(database);
                DaoMaster.createAllTables(database, true);
                // Loading is hidden before the view is told to navigate away.
                SettingsPresenter.this.hideLoading();
                ((SettingsView) SettingsPresenter.this.view).onLoggedOut();
            }
        });
    }

    final void openUrl(String url) {
        // A null URL does nothing. If no app can open the URL, the ActivityNotFoundException is
        // caught and only printed.
        if(url != null) {
            try {
                Uri webpage = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", webpage);
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

}
