/*
 * Click listener for the web row that opens the stored address with ACTION_VIEW. If parsing or
 * starting the activity throws, for instance when no installed app can view the address, a long
 * toast with the wrong-web-url message is shown instead.
 */
package com.elrovan.shopper.presentation.shared.views.contactdata;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elrovan.shopper.R;

final class WebListener implements View.OnClickListener {

    private final ContactDataView view;

    private final String web;

    private WebListener(ContactDataView view, String web) {
        this.view = view;
        this.web = web;
    }

    public static View.OnClickListener create(ContactDataView view, String web) {
        return new WebListener(view, web);
    }

    @Override
    public final void onClick(View v) {
        try {
            Uri uri = Uri.parse(web);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(i);
        } catch (Exception e) {
            Toast.makeText(view.getContext(), R.string.error_wrong_web_url, Toast.LENGTH_LONG).show();
        }
    }
}
