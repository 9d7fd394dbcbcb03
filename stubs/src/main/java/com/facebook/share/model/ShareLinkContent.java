// Stands in for the Facebook SDK's ShareLinkContent and its Builder (obf. a_2): a value holder.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Not Parcelable here, unlike the SDK's ShareLinkContent, and holds only title, description and
 * URL.
 */
public final class ShareLinkContent {
    private final String title;
    private final String description;
    private final Uri url;

    ShareLinkContent(String title, String description, Uri url) {
        this.title = title;
        this.description = description;
        this.url = url;
    }

    public String getContentTitle() { return title; }

    public String getContentDescription() { return description; }

    public Uri getContentUrl() { return url; }

    public static final class a_2 {
        private String title;
        private String description;
        private Uri url;

        public a_2() { }

        /** setContentTitle */
        public a_2 b(String title) { this.title = title; return this; }

        /** setContentDescription */
        public a_2 a(String description) { this.description = description; return this; }

        /** setContentUrl */
        public a_2 a(Uri url) { this.url = url; return this; }

        /** build */
        public ShareLinkContent a() { return new ShareLinkContent(title, description, url); }
    }
}
