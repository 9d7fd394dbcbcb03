/*
 * Converts the service response into a list of Notification entities through NotificationParser,
 * after storing the raw response in the secondary shared cache; one stateless instance is shared.
 */
package com.elrovan.notifications.list;

import com.elrovan.bus.SharedCaches;
import com.elrovan.notifications.parse.NotificationParser;
import com.elrovan.model.client.api.notifications.responses.NotificationsResponse;

import f.c.e_2;

final class NotificationsResponseToListFunc implements e_2 {
    private static final NotificationsResponseToListFunc INSTANCE = new NotificationsResponseToListFunc();
    private NotificationsResponseToListFunc() {}

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        // Any other input, including null, maps to null, which NotificationsListEventAction then
        // keeps out of the cache.
        if(o instanceof NotificationsResponse){
            SharedCaches.getSecondaryCache().put(o);
            return NotificationParser.parse((NotificationsResponse) o);
        } else {
            return null;
        }
    }
}
