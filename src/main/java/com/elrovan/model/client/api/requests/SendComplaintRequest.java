/*
 * Holds a shopper's complaint as a shopper id, an optional customer id and the comment text.
 */
package com.elrovan.model.client.api.requests;

public class SendComplaintRequest {

    private long shopperId;
    private Long customerId;
    private String comments;

    public SendComplaintRequest(long shopperId, Long customerId, String comments) {

        this.shopperId = shopperId;
        this.customerId = customerId;
        this.comments = comments;

    }

    public long getShopperId() {
        return shopperId;
    }

    public void setShopperId(long shopperId) {
        this.shopperId = shopperId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    /**
     * Takes a primitive long, which is boxed into customerId, so this setter can never put the
     * field back to null. Only the constructor can leave it null.
     */
    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }
}
