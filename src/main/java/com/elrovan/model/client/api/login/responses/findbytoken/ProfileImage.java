/*
 * Profile picture URLs at two sizes. ProfileResponse uses this class for its own profileImage.
 */
package com.elrovan.model.client.api.login.responses.findbytoken;

/** JSON "profileImage": one image per size, each {url}. */
public class ProfileImage {
    /**
     * A size whose key is absent from the JSON stays null, so check it before calling getUrl.
     */
    private Image medium;
    private Image original;

    public Image getMedium() {
        return medium;
    }

    public Image getOriginal() {
        return original;
    }

    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
