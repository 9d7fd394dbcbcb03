/*
 * Activity that hosts GroupDiscountsFragment for a Shopper received in the intent extras under
 * "shopper". It implements BenefitsSaveListener: both the fragment's toolbar navigation and the
 * back key call saveBenefits. That method writes the fragment's selected benefits as JSON to the
 * "benefits" key of the private "shopper_data" preferences and finishes. The shopper and the
 * fragment are kept across recreation through the saved state.
 */
package com.elrovan.shopper.presentation.screens.profile.discounts;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.w;
import android.view.KeyEvent;

import com.elrovan.model.data.JsonPreferences;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;

import org.json.JSONArray;

import f.c.b_2;

import java.util.List;

public class GroupDiscountsFromProfileActivity extends BaseActivity implements
        GroupDiscountsFragment.BenefitsSaveListener {

    private Shopper shopper;
    private GroupDiscountsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        // On recreation, the shopper and the fragment reference come from saved state, and the
        // fragment is given a new ToolbarHost built from this activity.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("shopper"))
                shopper = (Shopper) savedInstanceState.get("shopper");
            if (savedInstanceState.containsKey("fragment")) {
                fragment = (GroupDiscountsFragment) d().a(
                        savedInstanceState, "fragment");
                fragment.setHelper(ToolbarHostFactory.createFromActivity(this));
            }
        } else {
            // On first creation shopper is always null here; if the extras lack "shopper", the
            // fragment is created with a null Shopper.
            if (shopper == null) {
                Bundle extras = getIntent().getExtras();
                if (extras != null && extras.containsKey("shopper")) {
                    shopper = (Shopper) extras.get("shopper");
                }
            }

            if (fragment == null) {
                fragment = GroupDiscountsFragment.newInstance(
                        ToolbarHostFactory.createFromActivity(this), shopper);
                w transaction = d().a();
                transaction.a(R.id.fragment_container, fragment,
                        "group_discounts_fragment");
                transaction.b();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The shopper and the fragment are stored under the same keys that onCreate reads back.
        outState.putParcelable("shopper", shopper);
        d().a(outState, "fragment", fragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void saveBenefits() {
        // The selected list goes through a chain of three callbacks. The error callback prints the
        // error and finishes. The value callback converts the list with
        // ShopperPreferences.benefitsToJson and saves it under "benefits". The last callback
        // finishes the activity.
        f.c_2.b(fragment.benefitsView.getBenefitsSelected())
                .a(f.a.b.a_2.a()).b(f.g.a_2.a())
                .a(new b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        finish();
                    }
                }).b(new b_2<List<Benefit>>() {

            @Override
            public void call(List<Benefit> benefits) {
                JSONArray benefitsJson = ShopperPreferences.benefitsToJson(benefits);
                SharedPreferences preferences = getSharedPreferences(
                        "shopper_data",
                        MODE_PRIVATE
                );
                JsonPreferences.saveJsonArray(preferences, "benefits", benefitsJson);
            }
        }).a(this::finish).e();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to saveBenefits, so leaving by back goes through
        // saving the selection.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveBenefits();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
