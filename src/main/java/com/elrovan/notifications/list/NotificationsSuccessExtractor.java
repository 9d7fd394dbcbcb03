/*
 * Reduces a SuccessResponse to its success field so FetchNotificationsFunc can decide whether to
 * request the page; the private constructor limits use to one shared instance.
 */
package com.elrovan.notifications.list;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class NotificationsSuccessExtractor implements e_2 {
    private final static NotificationsSuccessExtractor INSTANCE = new NotificationsSuccessExtractor();

    private NotificationsSuccessExtractor() {}

    public static e_2 instance() { return INSTANCE; }

    @Override
    public Object a(Object o) {
        return ((SuccessResponse) o).success;
    }
}
