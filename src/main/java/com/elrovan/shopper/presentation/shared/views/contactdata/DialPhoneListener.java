/*
 * Click listener for the phone row that opens the dialer with the stored number prefilled, using
 * ACTION_DIAL, which does not place the call itself. The number is appended to the tel: scheme
 * exactly as ContactDataView passed it.
 */
package com.elrovan.shopper.presentation.shared.views.contactdata;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class DialPhoneListener implements View.OnClickListener {

    private final ContactDataView view;

    private final String phone;

    private DialPhoneListener(ContactDataView view, String phone) {
        this.view = view;
        this.phone = phone;
    }

    public static View.OnClickListener create(ContactDataView view, String phone) {
        return new DialPhoneListener(view, phone);
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        view.getContext().startActivity(intent);
    }
}
