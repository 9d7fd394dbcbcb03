/*
 * Carries one shopper discount: integer id, name, a Double discount, a Long link and the linked
 * customer's name. Each field is boxed, so an absent key reads as null, not zero.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail;

/** JSON model read with Gson; keys are the field names. */
public class MaxDiscountForShopper {
    private Integer id;
    private String name;
    private Double discount;
    private Long link;
    private String linkedCustomerName;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getDiscount() {
        return discount;
    }

    public Long getLink() {
        return link;
    }

    public String getLinkedCustomerName() {
        return linkedCustomerName;
    }
}
