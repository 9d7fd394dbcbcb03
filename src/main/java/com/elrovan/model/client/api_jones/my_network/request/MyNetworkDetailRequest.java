package com.elrovan.model.client.api_jones.my_network.request;

import com.elrovan.model.client.shared_entities.Pagination;

public class MyNetworkDetailRequest {
    public long shopperId;
    public Pagination pagination;

    /**
     * Order is page, size, shopperId. Swapping page and size still compiles, because both are int.
     */
    public MyNetworkDetailRequest(int page, int size, long shopperId) {
        this.shopperId = shopperId;
        this.pagination = new Pagination(page, size);
    }

    /**
     * Generate fake instance.
     *
     * @param profileId The profileId to be mapped for the request.
     */
    public static MyNetworkDetailRequest createFake(int profileId) {
        // Example: createFake(7) gives page 1, size 100, shopperId 7.
        return new MyNetworkDetailRequest(1, 100, profileId);
    }
}
