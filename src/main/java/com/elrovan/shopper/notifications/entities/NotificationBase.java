/*
 * Holds the fields every notification shares (id, type id, read flag and a time string) and moves
 * them to and from an Android Parcel. The data constructor copies them from a NotificationData.
 * writeToParcel and the Parcel constructor must keep the same order, because subclasses append
 * their own fields after this prefix and read them back by position.
 */
package com.elrovan.shopper.notifications.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

public class NotificationBase implements Parcelable{

    private long id;
    private int typeId;
    private boolean isRead;

    /**
     * Set from the message field of NotificationData in the data constructor.
     */
    private String creationTime;

    public int getTypeId() {
        return typeId;
    }

    public boolean isRead() {
        return isRead;
    }

    public long getId() {
        return id;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public NotificationBase(NotificationData notification) {

        this.id = notification.notificationId;
        this.typeId = notification.notificationType;
        this.isRead = notification.read;

        this.creationTime = notification.message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Written as read flag, id, type id, then time; the Parcel constructor below reads them
        // back in exactly this order.
        dest.writeByte(isRead ? (byte) 1 : 0);
        dest.writeLong(this.id);
        dest.writeInt(this.typeId);
        dest.writeString(this.creationTime);
    }

    public NotificationBase(Parcel in) {

        // Any byte other than 1 reads back as unread.
        this.isRead = in.readByte() == 1;
        this.id = in.readLong();
        this.typeId = in.readInt();
        this.creationTime = in.readString();
    }

    public static final Parcelable.Creator<NotificationBase> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new NotificationBase(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new NotificationBase[size];
        }
    };
}
