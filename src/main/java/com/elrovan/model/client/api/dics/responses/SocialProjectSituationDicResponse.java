package com.elrovan.model.client.api.dics.responses;

/** JSON model read with Gson; keys are the field names. */
public class SocialProjectSituationDicResponse {
    private Long situationId;
    private String situationName;

    public Long getSituationId() {
        return situationId;
    }

    public String getSituationName() {
        return situationName;
    }
}
