/*
 * Declares one GET call whose whole address is given at call time through @Url.
 */
package com.elrovan.model.client.api_others;

import com.elrovan.model.client.api_others.response.HelpResponse;

import f.c_2;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface HelpApi {

    @GET
    c_2<HelpResponse> getHelp(@Url String language);

}
