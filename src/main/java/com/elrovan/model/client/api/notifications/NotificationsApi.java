/*
 * Declares the notification and link-request endpoints; NotificationsClient gets an implementation
 * through ApiFactory.createWithContext. Every method takes the Authorization value first. Paths
 * under {shopperId} take the shopper through @s. The links paths have no placeholder and send
 * shopperId by @t, alongside the customer or social project id.
 */
package com.elrovan.model.client.api.notifications;

import com.elrovan.model.client.api.notifications.responses.NotificationsResponse;
import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import e.c.f_2;
import e.c.i;
import e.c.p;
import e.c.s;
import e.c.t;

import f.c_2;

public interface NotificationsApi {

    /**
     * This path ends with a slash, while notificationsReadAll uses the longer read/all path.
     */
    @p(a = "{shopperId}/notifications/read/")
    c_2<SuccessResponse> notificationRead(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @t(a = "notificationId") long notificationId);

    @f_2(a = "{shopperId}/notifications")
    c_2<NotificationsResponse> getNotifications(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @t(a = "allNotifications") boolean allNotifications,
        @t(a = "size") int size,
        @t(a = "page") int page);

    @p(a = "{shopperId}/notifications/read/all")
    c_2<SuccessResponse> notificationsReadAll(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId);

    @p(a = "{shopperId}/notifications/done_action")
    c_2<SuccessResponse> notificationsDoneAction(
        @i(a = "Authorization") String authorization,
        @s(a = "shopperId") long shopperId,
        @t(a = "notificationId") long notificationId);

    /**
     * Accept and refuse for customers differ only in the last path segment and take the same
     * shopperId and customerId pair.
     */
    @p(a = "links/customer/accept")
    c_2<SuccessResponse> acceptRequestLinkFromCustomer(
        @i(a = "Authorization") String authorization,
        @t(a = "shopperId") long shopperId,
        @t(a = "customerId") long customerId);

    @p(a = "links/customer/refuse")
    c_2<SuccessResponse> declineRequestLinkFromCustomer(
        @i(a = "Authorization") String authorization,
        @t(a = "shopperId") long shopperId,
        @t(a = "customerId") long customerId);

    @p(a = "links/socialproject/refuse")
    c_2<SuccessResponse> declineRequestLinkSocialProject(
        @i(a = "Authorization") String authorization,
        @t(a = "shopperId") long shopperId,
        @t(a = "socialProjectId") long socialProjectId);

    @p(a = "links/socialproject/accept")
    c_2<SuccessResponse> acceptRequestLinkFromSocialProject(
        @i(a = "Authorization") String authorization,
        @t(a = "shopperId") long shopperId,
        @t(a = "socialProjectId") long socialProjectId);
}
