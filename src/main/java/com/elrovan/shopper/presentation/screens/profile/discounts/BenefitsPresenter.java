/*
 * Presenter for the group discounts screen that is also the BenefitPredicate
 * GroupDiscountsFragment passes to AddBenefitTask and RemoveBenefitTask. Its test method toggles a
 * benefit's presence in the JSON array stored under "benefits" in the private "shopper_data"
 * preferences. onAddedAndRemoveBenefitResponse hides the loading indicator that the fragment shows
 * before it starts a task.
 */
package com.elrovan.shopper.presentation.screens.profile.discounts;

import android.content.Context;
import android.content.SharedPreferences;

import com.e.a.h;
import com.elrovan.common.utils.AppUtils;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.benefits.BenefitPredicate;
import com.elrovan.benefits.add.AddBenefitTask;
import com.elrovan.benefits.remove.RemoveBenefitTask;
import com.elrovan.model.data.JsonPreferences;
import com.elrovan.model.entities.Benefit;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

import org.json.JSONArray;
import org.json.JSONException;

public final class BenefitsPresenter extends BasePresenter
        implements BenefitPredicate {

    public BenefitsPresenter(BaseView _view) {
        super(_view);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pauses the use cases registered for both task classes whenever this screen pauses,
        // because onBenefitToggled may have started either of them.
        UseCaseCache.pauseUseCase(RemoveBenefitTask.class);
        UseCaseCache.pauseUseCase(AddBenefitTask.class);
    }

    @h
    public final void onAddedAndRemoveBenefitResponse(Boolean added) {
        hideLoading();
    }

    @Override
    public final Boolean test(Benefit benefit) {
        int benefitId = benefit.getId();
        SharedPreferences preferences = context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE);
        JSONArray benefits = JsonPreferences.loadJsonArray(preferences,
                "benefits");
        boolean isThere = JsonPreferences.findBenefitIndex(benefits, benefitId) >= 0;

        if (!isThere) {
            try {
                preferences = context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE);
                benefits = JsonPreferences.loadJsonArray(preferences,
                        "benefits");
                int index = JsonPreferences.findBenefitIndex(benefits, benefit.getId());
                boolean saved = false;
                // The index is looked up again on a freshly loaded array, so the append happens
                // only if the id is still missing; otherwise saved stays false.
                if (index == -1) {
                    benefits.put(benefit.toJson());
                    saved = JsonPreferences.saveJsonArray(preferences, "benefits", benefits);
                }
                return saved;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            preferences = context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE);
            benefits = JsonPreferences.loadJsonArray(preferences, "benefits");
            final int index = JsonPreferences.findBenefitIndex(benefits, benefitId);
            if (index >= 0) {
                AppUtils.removeJsonItem(benefits, index);
            }

            JsonPreferences.saveJsonArray(preferences, "benefits", benefits);
        }
        return false;
    }
}
