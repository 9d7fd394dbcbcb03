// Stands in for the Facebook SDK's ShareDialog (obf. com.facebook.share.a.a_2): shares the link content with an
// ACTION_SEND intent (subject = title, text = description and URL) through the system chooser.
package com.facebook.share.a;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public final class a_2 {
    private a_2() { }

    /** show */
    public static void a(Activity activity, ShareLinkContent content) {
        StringBuilder text = new StringBuilder();
        if (content.getContentDescription() != null) text.append(content.getContentDescription());
        if (content.getContentUrl() != null && !content.getContentUrl().toString().isEmpty()) {
            if (text.length() > 0) text.append('\n');
            text.append(content.getContentUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, content.getContentTitle())
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(send, null));
    }
}
