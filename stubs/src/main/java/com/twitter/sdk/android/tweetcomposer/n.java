// Stands in for Twitter Kit's TweetComposer (obf. tweetcomposer.n), of which only the Builder (a_2) is used:
// the tweet text goes out as an ACTION_SEND intent.
package com.twitter.sdk.android.tweetcomposer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class n {
    private n() { }

    public static class a_2 {
        private final Context context;
        private String text;

        public a_2(Context context) { this.context = context; }

        /** text */
        public a_2 a(String text) { this.text = text; return this; }

        /** show */
        public void a() {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            if (!(context instanceof Activity)) send.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(send);
        }
    }
}
