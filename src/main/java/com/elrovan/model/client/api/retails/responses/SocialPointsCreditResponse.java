/*
 * Holds one int point count; CreateZero gives an instance whose count is zero.
 */
package com.elrovan.model.client.api.retails.responses;

public class SocialPointsCreditResponse {

    public int socialPoints;

    public static SocialPointsCreditResponse CreateZero() {
        SocialPointsCreditResponse model = new SocialPointsCreditResponse();
        model.socialPoints = 0;
        return model;
    }
}
