package com.elrovan.model.client.api_jones.my_network.responses.retails;

/** JSON model read with Gson; keys are the field names. */
public class LoyaltyCard {
    private String backgroundColor;
    private String fontColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }
}
