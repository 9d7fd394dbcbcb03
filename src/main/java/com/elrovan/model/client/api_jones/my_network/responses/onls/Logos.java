/*
 * Maps logos to icon and large images, each carrying one url; a size missing from the JSON is left
 * null.
 */
package com.elrovan.model.client.api_jones.my_network.responses.onls;

/** JSON "logos": one image per size, each {url}. */
public class Logos {
    private Image icon;
    private Image large;

    public Image getIcon() {
        return icon;
    }

    public Image getLarge() {
        return large;
    }

    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
