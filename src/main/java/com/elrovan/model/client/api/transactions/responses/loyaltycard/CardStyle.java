package com.elrovan.model.client.api.transactions.responses.loyaltycard;

/** JSON model read with Gson; keys are the field names. */
public class CardStyle {
    private String backgroundColor;
    private String fontColor;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }
}
