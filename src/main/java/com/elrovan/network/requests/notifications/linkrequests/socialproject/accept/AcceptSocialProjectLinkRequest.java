/*
 * Supplies the social-project accept call to LinkRequestAnswer. Its buildObservable then runs
 * done_action for the notification and caches that notification's id.
 */
package com.elrovan.network.requests.notifications.linkrequests.socialproject.accept;

import android.content.Context;

import com.elrovan.model.client.api.notifications.NotificationsApi;
import com.elrovan.network.requests.notifications.linkrequests.LinkRequestAnswer;

import f.c_2;

/**
 * Accepts a social project's link request.
 */
public final class AcceptSocialProjectLinkRequest extends LinkRequestAnswer {

    /**
     * socialProjectId becomes requesterId in the superclass, and notificationId names the
     * notification that done_action marks afterwards.
     */
    public AcceptSocialProjectLinkRequest(Context context, long socialProjectId, long notificationId) {
        super(context, socialProjectId, notificationId);
    }

    @Override
    protected c_2 answer(NotificationsApi api, String authorization, long shopperId, long socialProjectId) {
        return api.acceptRequestLinkFromSocialProject(authorization, shopperId, socialProjectId);
    }
}
