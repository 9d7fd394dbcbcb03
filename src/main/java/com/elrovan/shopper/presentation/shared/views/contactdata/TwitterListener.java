/*
 * Click listener for the Twitter button that opens the stored URL with ACTION_VIEW, letting the
 * system choose the handling app. Any exception while parsing or starting it, such as no app being
 * able to handle the link, is caught and reported with a long error toast.
 */
package com.elrovan.shopper.presentation.shared.views.contactdata;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elrovan.shopper.R;

final class TwitterListener implements View.OnClickListener {
    private final ContactDataView view;

    private final String twitterUrl;

    private TwitterListener(ContactDataView view, String twitterUrl) {
        this.view = view;
        this.twitterUrl = twitterUrl;
    }

    public static View.OnClickListener create(ContactDataView view, String twitterUrl) {
        return new TwitterListener(view, twitterUrl);
    }

    @Override
    public final void onClick(View v) {
        try {
            Uri uri = Uri.parse(twitterUrl);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            view.getContext().startActivity(i);
        } catch (Exception e) {
            Toast.makeText(view.getContext(), R.string.error_wrong_twitter_url, Toast.LENGTH_LONG).show();
        }
    }
}
