/*
 * Extends the detail request with two integer filter lists, both created empty so they are not
 * null after construction.
 */
package com.elrovan.model.client.api_jones.my_network.request;

import java.util.ArrayList;
import java.util.List;

public class MyNetworkRequest extends MyNetworkDetailRequest {

    public List<Integer> productsList = new ArrayList<>();
    public List<Integer> retailTypeList = new ArrayList<>();

    public MyNetworkRequest(int page, int size, long shopperId) {
        super(page, size, shopperId);
    }

    /**
     * Generate fake instance.
     *
     * @param profileId The profileId to be mapped for the request.
     */
    public static MyNetworkRequest createFake(int profileId) {
        // Built with page 1 and size 100, then the pagination size is overwritten to 10, so the
        // fake ends with page 1, size 10, products [2, 5, 8] and retail types [12, 11]; the int
        // profileId widens to the long shopperId.
        MyNetworkRequest request = new MyNetworkRequest(1, 100, profileId);

        request.pagination.page = 1;
        request.pagination.size = 10;
        request.productsList.add(2);
        request.productsList.add(5);
        request.productsList.add(8);
        request.retailTypeList.add(12);
        request.retailTypeList.add(11);
        return request;
    }
}
