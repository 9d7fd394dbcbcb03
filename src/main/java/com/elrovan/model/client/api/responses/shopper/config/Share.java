package com.elrovan.model.client.api.responses.shopper.config;

/** JSON model read with Gson; keys are the field names. */
public class Share {
    private String text;
    private String url;
    private String subject;

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getSubject() {
        return subject;
    }
}
