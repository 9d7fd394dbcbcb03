package com.elrovan.model.client.api.notifications;

/** NotificationsApi under the name these callers use. */
public interface NotificationsService extends NotificationsApi {
}
