package com.elrovan.shopper.presentation.shared.views.contactdata;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elrovan.shopper.R;

final class FacebookListener implements View.OnClickListener {

    private final ContactDataView view;

    private final String facebookUrl;

    private FacebookListener(ContactDataView view, String facebookUrl) {
        this.view = view;
        this.facebookUrl = facebookUrl;
    }

    public static View.OnClickListener create(ContactDataView view, String facebookUrl) {
        return new FacebookListener(view, facebookUrl);
    }

    @Override
    public final void onClick(View v) {
        int versionCode;
        Uri uri = null;
        try {
            // A missing package throws NameNotFoundException and a disabled one yields 0; in both
            // cases uri stays null and the plain URL is used below.
            versionCode = view.getContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0).enabled ?
                    1: 0;
            if (versionCode == 1) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + facebookUrl);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.getMessage();
        }

        try {
            if (uri == null) {
                uri = Uri.parse(facebookUrl);
            }
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(i);
        } catch (Exception e) {
            Toast.makeText(view.getContext(), R.string.error_wrong_fb_url, Toast.LENGTH_LONG).show();
        }
    }
}
