/*
 * Builds the Intent that opens WebViewActivity on the help page, taking the title from the
 * action_help string and the URL from the transaction_help_url entry in the config_data
 * preferences.
 */
package com.elrovan.shopper.helpers;

import android.content.Context;
import android.content.Intent;
import android.support.v7.a.f_2;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.shared.WebViewActivity;

public final class HelpIntentFactory {

    public static Intent createHelpIntent(f_2 act){
        Intent intent = new Intent(act, WebViewActivity.class);
        intent.putExtra("title", act.getString(R.string.action_help));
        // A missing entry gives an empty string as extra_data instead of null.
        intent.putExtra("extra_data", act.getApplicationContext().getSharedPreferences("config_data", Context.MODE_PRIVATE).getString("transaction_help_url", ""));
        return intent;
    }

}
