/*
 * Maps three logo sizes, icon, large and small, to Image objects holding one url each; any size
 * absent from the JSON stays null.
 */
package com.elrovan.model.client.api_jones.my_network.responses.retails;

/** JSON "logos": one image per size, each {url}. */
public class Logos {
    private Image icon;
    private Image large;
    private Image small;

    public Image getIcon() {
        return icon;
    }

    public Image getLarge() {
        return large;
    }

    public Image getSmall() {
        return small;
    }

    public static class Image {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
