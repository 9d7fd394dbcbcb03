/*
 * One notification entry in the results list of a NotificationsResponse.
 */
package com.elrovan.model.client.api.notifications.responses;

/** JSON model read with Gson; keys are the field names. */
public class Result {
    private Long notificationId;
    private Integer notificationTypeId;
    private String creationTime;
    /**
     * A Boolean that stays null when the key is absent, so unboxing it directly can throw.
     */
    private Boolean isRead;
    /**
     * Declared as Object, so Gson fills it with its generic form of the JSON value, such as a map
     * for an object. This class does not fix its shape.
     */
    private Object notificationData;

    public Long getNotificationId() {
        return notificationId;
    }

    public Integer getNotificationTypeId() {
        return notificationTypeId;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public Boolean getIsRead() {
        return isRead;
    }

    public Object getNotificationData() {
        return notificationData;
    }
}
