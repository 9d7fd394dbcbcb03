package com.elrovan.model.client.api.responses.shopper.config;

/** JSON model read with Gson; keys are the field names. */
public class ShareTransaction {
    private Facebook facebook;
    private Twitter twitter;
    private Other other;

    public Facebook getFacebook() {
        return facebook;
    }

    public Twitter getTwitter() {
        return twitter;
    }

    public Other getOther() {
        return other;
    }
}
