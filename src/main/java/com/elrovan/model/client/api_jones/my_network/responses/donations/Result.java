/*
 * One donation entry: id, name, a type string and the owning customer's id and name. All fields
 * are boxed, so a missing key yields null rather than zero.
 */
package com.elrovan.model.client.api_jones.my_network.responses.donations;

/** JSON model read with Gson; keys are the field names. */
public class Result {
    private Long id;
    private String name;
    private String type;
    private Long customerId;
    private String customerName;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }
}
