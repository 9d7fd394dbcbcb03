/*
 * Click listener for the email row that builds a plain-text ACTION_SEND intent addressed to the
 * stored email. It shows the intent in a chooser titled with the send_email string, so the user
 * picks which app sends it.
 */
package com.elrovan.shopper.presentation.shared.views.contactdata;

import android.content.Intent;
import android.view.View;

import com.elrovan.shopper.R;

final class EmailListener implements View.OnClickListener {

    private final ContactDataView view;

    private final String email;

    private EmailListener(ContactDataView view, String email) {
        this.view = view;
        this.email = email;
    }

    public static View.OnClickListener create(ContactDataView view, String email) {
        return new EmailListener(view, email);
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses; with a null or empty email the intent goes out
        // with no recipient.
        if (email != null && email.length() > 0) {
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
        }
        view.getContext().startActivity(Intent.createChooser(intent, view.getResources().getString(R.string.send_email)));
    }
}
