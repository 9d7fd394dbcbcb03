/*
 * A discount entry: id, name, discount, link and linked customer name, all boxed and null when
 * absent. discount is a Float, so a JSON value of 0.1 becomes the nearest single-precision value.
 */
package com.elrovan.model.client.api_jones.my_network.responses.retails;

/** JSON model read with Gson; keys are the field names. */
public class MaxDiscount {
    private Integer id;
    private String name;
    private Float discount;
    private Long link;
    private String linkedCustomerName;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getDiscount() {
        return discount;
    }

    public Long getLink() {
        return link;
    }

    public String getLinkedCustomerName() {
        return linkedCustomerName;
    }
}
