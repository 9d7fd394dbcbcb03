/*
 * Registers one benefit for the current shopper on the profile service. buildObservable starts
 * from the shopper id kept in ShopperPreferences. For that id it calls addBenefit with the saved
 * auth token and the benefit's id. Instances of AddSuccessMapper, AddedResultLogger,
 * AddChainFunction and the two no-op callbacks are then passed into the chain in that order, each
 * holding this task as its owner.
 */
package com.elrovan.benefits.add;

import android.content.Context;

import com.elrovan.benefits.BenefitPredicate;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileApi;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Benefit;
import com.elrovan.presenters.BaseUseCase;

public class AddBenefitTask extends BaseUseCase{

    /**
     * Package-private so that AddChainFunction can read both this field and benefitAction through
     * its owner reference.
     */
    Benefit benefit;
    BenefitPredicate benefitAction;

    public AddBenefitTask(Context context, Benefit benefit, BenefitPredicate benefitAction) {
        super(context);
        this.benefit = benefit;
        this.benefitAction = benefitAction;
    }

    @Override
    protected final ApiClient createModel() {
        return new ProfileClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        // createModel returns a ProfileClient, which is the type this cast expects this.model to
        // hold.
        ProfileClient client = (ProfileClient) this.model;
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(id -> {
                    // Registers the benefit for the current shopper.
                    long shopperId = id;
                    // The benefit is read only when this step runs, not at construction, so a null
                    // benefit fails here rather than in the constructor.
                    int benefitId = benefit.getId();
                    String token = ShopperPreferences.getAuthToken(client.context);
                    return ApiFactory.create(ProfileApi.class,
                            "https://api.retail-service.example/api/v1/shoppers/", client.context)
                            .addBenefit(token, shopperId, benefitId);
                })
                .d()
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(new AddSuccessMapper(this))
                .b(new AddedResultLogger(this))
                .b(new AddChainFunction(this))
                .a(new AddCompletionNoop(this))
                .b(new AddTerminalNoop(this))
        ;
    }
}
