/*
 * Registers a new shopper through ShoppersClient.registerShopper using the email, password,
 * location and interest IDs, with an optional discount ID. ShopperIdMapper then takes the new
 * shopper ID out of the reply, and RegisterSuccessAction caches that ID.
 */
package com.elrovan.shopper.register;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.register.ShoppersClient;
import com.elrovan.model.client.api.register.requests.ShopperRegisterModel;
import com.elrovan.model.client.shared_entities.LocationApiModel;
import com.elrovan.model.entities.Location;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

import java.util.List;

public final class RegisterShopperRequest extends BaseUseCase {
    private List<Integer> interestIds;
    private Location location;
    /**
     * -1 means no discount, and the constructor without a discount ID leaves it at that value.
     */
    private long discountId = -1;
    private String password;
    private String email;

    public RegisterShopperRequest(Context context, String email, String password, Location location, List<Integer> ids) {
        super(context);

        this.email = email;
        this.password = password;
        this.location = location;
        this.interestIds = ids;
    }

    /**
     * Same as the other constructor, but it also records a discount ID to send with the
     * registration.
     */
    public RegisterShopperRequest(Context context, String email, String password, Location location, List<Integer> ids, long discountId) {
        super(context);

        this.discountId = discountId;
        this.email = email;
        this.password = password;
        this.location = location;
        this.interestIds = ids;
    }

    @Override
    protected ApiClient createModel() {
        return new ShoppersClient(context);
    }

    @Override
    public c_2 buildObservable() {
        // A discount is sent only when discountId is positive. For example, 12 goes into the
        // model, while the default -1 or an explicit 0 picks the model built without a discount.
        return (discountId > 0 ? ShoppersClient.registerShopper(new ShopperRegisterModel(email, password, LocationApiModel.CreateFromLocation(location), interestIds, discountId)) :
                        ShoppersClient.registerShopper(new ShopperRegisterModel(email, password, LocationApiModel.CreateFromLocation(location), interestIds))
                )
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(ShopperIdMapper.instance())
                .b(new RegisterSuccessAction(this));
    }
}
