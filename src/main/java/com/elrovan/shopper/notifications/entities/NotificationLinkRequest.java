package com.elrovan.shopper.notifications.entities;

import android.os.Parcel;

import com.elrovan.shopper.notifications.entities.helpers.NotificationData;

/**
 * A notification about a link with a customer. Subclasses fill the customer fields from their
 * payload. actionDone starts from the payload's "actionDone" flag (set by done_action on the
 * server) and turns true once the shopper accepts or declines here.
 */
public class NotificationLinkRequest extends NotificationBase {

    protected long customerId;
    protected String customerName;
    protected int customerTypeId;
    protected String urlLogo;
    private boolean actionDone;

    public NotificationLinkRequest(NotificationData notification) {
        super(notification);
        this.actionDone = notification.payload != null && notification.payload.optBoolean("actionDone", false);
    }

    public NotificationLinkRequest(Parcel in) {
        super(in);
        this.customerId = in.readLong();
        this.customerName = in.readString();
        this.customerTypeId = in.readInt();
        this.urlLogo = in.readString();
        this.actionDone = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(customerId);
        dest.writeString(customerName);
        dest.writeInt(customerTypeId);
        dest.writeString(urlLogo);
        dest.writeByte((byte) (actionDone ? 1 : 0));
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getCustomerTypeId() {
        return customerTypeId;
    }

    public void setCustomerTypeId(int customerTypeId) {
        this.customerTypeId = customerTypeId;
    }

    public boolean isActionDone() {
        return actionDone;
    }

    public void setActionAsDone() {
        this.actionDone = true;
    }
}
