/*
 * Declares the shopper profile endpoints: profile read and update, image upload, password change,
 * benefit segments, and two parallel sets of activities, collective and onl. ProfileClient gets an
 * implementation from ApiFactory.createWithContext and calls only the two activity reads. Each
 * method takes the Authorization value and a shopperId that fills the {shopperId} placeholder
 * named by @s.
 */
package com.elrovan.model.client.api.profile;

import c.z;

import com.elrovan.model.client.api.profile.responses.getprofile.ListSegment;
import com.elrovan.model.client.api.profile.responses.getprofile.ProfileResponse;
import com.elrovan.model.client.api.profile.responses.preferences.ActivitiesResponse;
import com.elrovan.model.client.api.requests.UpdateShopperProfileRequest;
import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import e.c.a_2;
import e.c.b_2;
import e.c.f_2;
import e.c.i;
import e.c.l;
import e.c.o;
import e.c.p;
import e.c.q;
import e.c.s;
import e.c.t;

import f.c_2;

import java.util.List;

public interface ProfileApi {

    @f_2(a = "{shopperId}/profile")
    c_2<ProfileResponse> getProfile(@i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId);

    @p(a = "{shopperId}/update_profile")
    c_2<SuccessResponse> updateProfile(@i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @a_2 UpdateShopperProfileRequest request);

    @l
    @o(a = "{shopperId}/update_profile_image")
    c_2<SuccessResponse> uploadProfileImage(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @q(a = "filename=\"image.jpg") z fileBody);

    @p(a = "{shopperId}/changePassword")
    c_2<SuccessResponse> changePassword(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @t(a = "oldPwd") String oldPwd,
        @t(a = "newPwd") String newPwd);

    /**
     * Returns a bare List<ListSegment>, not a wrapper response class as getProfile does.
     */
    @f_2(a = "{shopperId}/list_segment")
    c_2<List<ListSegment>> getBenefits(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId);

    /**
     * addBenefit and removeColectiveBenefit use different paths, add_segment and remove_segment,
     * with the same int benefitId.
     */
    @p(a = "{shopperId}/add_segment")
    c_2<SuccessResponse> addBenefit(@i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @t(a = "benefitId") int benefitId);

    @b_2(a = "{shopperId}/remove_segment")
    c_2<SuccessResponse> removeColectiveBenefit(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @t(a = "benefitId") int benefitId);


    @f_2(a = "{shopperId}/activities/collectives")
    c_2<List<ActivitiesResponse>> getCollectiveActivities(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId);

    @p(a = "{shopperId}/activities/collectives")
    c_2<SuccessResponse> addCollectiveActivity(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @t(a = "activityTypeId") long activityTypeId);

    @b_2(a = "{shopperId}/activities/collectives")
    c_2<SuccessResponse> removeCollectiveActivity(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @t(a = "activityTypeId") long activityTypeId);

    /**
     * The onls methods mirror the collectives ones on their own path, with the same arguments.
     */
    @f_2(a = "{shopperId}/activities/onls")
    c_2<List<ActivitiesResponse>> getOnlActivities(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId);

    @p(a = "{shopperId}/activities/onls")
    c_2<SuccessResponse> addOnlActivity(@i(a = "Authorization") String authorization,
                                        @s(a = "shopperId") long shopperId,
                                        @t(a = "activityTypeId") long activityTypeId);

    @b_2(a = "{shopperId}/activities/onls")
    c_2<SuccessResponse> removeOnlActivity(@i(a = "Authorization") String authorization,
                                           @s(a = "shopperId") long shopperId,
                                           @t(a = "activityTypeId") long activityTypeId);
}
