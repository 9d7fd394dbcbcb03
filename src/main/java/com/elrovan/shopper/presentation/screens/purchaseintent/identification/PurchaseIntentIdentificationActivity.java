/*
 * Runs the identification step of a purchase intent with two fragments, one for retail data and
 * one for identification actions. It starts from the intent's "retail", "is_regular",
 * "is_preferred" and "searchkey" extras. After recreation it restores these values and the
 * fragments from the saved bundle and connects the fragments to this activity again. Callbacks
 * from the actions fragment open profile editing, open the card screen for a transaction id, or
 * start the ONL picker with request code 1. A picked ONL is logged and shown through the actions
 * presenter. accept and get store and rebuild the ONL given the discount in "shopper_data" shared
 * preferences.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.actions.IdentificationActionsFragment;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.actions.IdentificationActionsPresenter;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.actions.IdentificationActionsView;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.idxcard.CardRetrieverInfo;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.idxcard.PurchaseIntentIdentificationCardActivity;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata.RetailDataFragment;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata.RetailDataFragment.RetailDataHost;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata.RetailDataPresenter;
import com.elrovan.shopper.presentation.screens.purchaseintent.identification.selectonl.PurchaseIntentIdentificationSelectOnlActivity;
import com.elrovan.loyalty.OnlListener;
import com.elrovan.loyalty.OnlProvider;

public class PurchaseIntentIdentificationActivity extends BaseActivity
        implements OnlListener, OnlProvider
        , IdentificationActionsFragment.Listener
        , RetailDataHost {
    /**
     * Both fragment references are kept so onSaveInstanceState can store them with putFragment.
     */
    private RetailDataFragment retailDataFragment;
    private IdentificationActionsFragment actionsFragment;

    /**
     * Stays null when neither the intent nor saved state has "searchkey". putString still writes
     * the null in onSaveInstanceState.
     */
    private String searchKey = null;

    /**
     * Both flags default to false and are later passed into CardRetrieverInfo.
     */
    private boolean isPreferred = false;
    private boolean isRegular = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_intent_idx);

        // restore
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("is_regular")) {
                isRegular = savedInstanceState.getBoolean("is_regular", false);
            }
            if (savedInstanceState.containsKey("is_preferred")) {
                isPreferred = savedInstanceState.getBoolean("is_preferred", false);
            }
            if (savedInstanceState.containsKey("searchkey")) {
                searchKey = savedInstanceState.getString("searchkey");
            }

            FragmentManager fm = getSupportFragmentManager();
            // Reads back the fragments under the keys written in onSaveInstanceState.
            retailDataFragment = (RetailDataFragment) fm.getFragment(savedInstanceState, "fragmentRetailData");
            // A toolbar host built from this activity instance replaces whatever the restored
            // fragment held.
            retailDataFragment.toolbarHelper = ToolbarHostFactory.createFromActivity(this);

            // get actions fragment
            actionsFragment = (IdentificationActionsFragment) fm.getFragment(savedInstanceState, "fragmentActions");
            // The actions fragment gets this activity again as ONL selector and data source, the
            // same two roles newInstance receives on first creation.
            actionsFragment.onlSelector = this;
            actionsFragment.onlDataSource = this;
        } else {
            Retail retail = null;
            // Without extras, retail stays null and the flags and search key keep their defaults.
            // Both fragments are still created.
            if (getIntent() != null && getIntent().getExtras() != null) {
                retail = (Retail) getIntent().getParcelableExtra("retail");

                if (getIntent().hasExtra("is_regular")) {
                    isRegular = getIntent().getBooleanExtra("is_regular", false);
                }
                if (getIntent().hasExtra("is_preferred")) {
                    isPreferred = getIntent().getBooleanExtra("is_preferred", false);
                }
                if (getIntent().hasExtra("searchkey")) {
                    searchKey = getIntent().getStringExtra("searchkey");
                }
            }

            retailDataFragment = RetailDataFragment.newInstance(ToolbarHostFactory.createFromActivity(this), retail);
            actionsFragment = IdentificationActionsFragment.newInstance(retail, searchKey, this, this);

            // The two fragments go to separate containers in separate transactions. Their tags
            // differ from the keys used with putFragment.
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.b(R.id.pi_idx_retail_data_container, retailDataFragment, "pi_idx_retail_data_fragment");
            fragmentTransaction.b();

            // show purchase intent & actions
            FragmentManager fragmentManagerB = getSupportFragmentManager();
            FragmentTransaction fragmentTransactionB = fragmentManagerB.beginTransaction();
            fragmentTransactionB.b(R.id.pi_idx_bottom_container, actionsFragment, "pi_idx_actions_fragment");
            fragmentTransactionB.b();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // All three values are written every time, so each containsKey check in onCreate succeeds
        // after a save.
        outState.putBoolean("is_regular", isRegular);
        outState.putBoolean("is_preferred", isPreferred);
        outState.putString("searchkey", searchKey);

        FragmentManager fm = getSupportFragmentManager();
        // These keys must match the ones onCreate passes to getFragment.
        fm.putFragment(outState, "fragmentRetailData", retailDataFragment);
        fm.putFragment(outState, "fragmentActions", actionsFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // get onl from intent
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data.getExtras() != null && data.getExtras().containsKey("onl")) {
                    // The ONL is applied only when actionsFragment is non-null and its k() returns
                    // true; otherwise the picked value is dropped.
                    Onl onl = (Onl) data.getExtras().get("onl");

                    // set onl name to UI
                    if (actionsFragment != null && (actionsFragment.k())) {
                        IdentificationActionsPresenter presenter = actionsFragment.getPresenter();
                        // SocialProject is a subtype of Onl, so it is tested first to log its own
                        // event. Both kinds are then stored and shown the same way.
                        if (onl instanceof SocialProject) {
                            Analytics.logEvent(presenter.context, "identification_give_discount_to_ps");
                        } else {
                            Analytics.logEvent(presenter.context, "identification_give_discount_to_onl");
                        }
                        // Sets the presenter's selectedOnl and then tells its view to show it, so
                        // presenter state and screen hold the same ONL.
                        presenter.selectedOnl = onl;
                        presenter.view.showSelectedOnl(onl);
                    }
                }
            }
        }
    }

    /**
     * Listener methods
     */

    @Override
    public final void onBackRequested() {
        // Finishes without setting a result.
        finish();
    }

    @Override
    public final void linkShopper(Shopper shopper, Retail retail) {
        ProfileUtils.openProfileEdit(this, shopper, retail);
    }

    @Override
    public final void onTransactionId(String transactionId) {
        // Long.valueOf parses the id, so a non-numeric transaction id throws NumberFormatException
        // here.
        Intent i = new Intent(this, PurchaseIntentIdentificationCardActivity.class);

        // Retail comes from the retail data presenter, not the intent. The card screen gets that
        // object along with its isShopperLinked value and both flags.
        RetailDataPresenter rdp = (RetailDataPresenter) retailDataFragment.getPresenter();
        Retail retail = rdp.retail;

        i.putExtra("card", new CardRetrieverInfo(Long.valueOf(transactionId), retail.isShopperLinked(), isRegular, isPreferred, retail));
        startActivity(i);
    }

    @Override
    public final void onSelectOnlRequested() {
        Intent i = new Intent(this, PurchaseIntentIdentificationSelectOnlActivity.class);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(i, 1);
    }

    /**
     * For a plain ONL, "given_discount_to" holds its id and "given_discount_to_onl" holds -1. For
     * a SocialProject, "given_discount_to" holds getOnlId() and "given_discount_to_onl" holds
     * getId(). get uses the -1 to tell the two apart.
     */
    @Override
    public final void accept(Onl onl) {
        // preserve onl; write preference
        SharedPreferences sp = getSharedPreferences("shopper_data", Context.MODE_PRIVATE);
        // The name is stored for both kinds so get can rebuild either object.
        SharedPreferences.Editor editor = sp.edit();

        editor.putString("given_discount_to_name", onl.getName());

        if (onl instanceof SocialProject) {
            SocialProject socProj = (SocialProject) onl;
            // For example, a social project with getOnlId 12 and getId 40 stores given_discount_to
            // 12 and given_discount_to_onl 40.
            editor.putLong("given_discount_to", socProj.getOnlId());
            editor.putLong("given_discount_to_onl", socProj.getId());
        } else {
            editor.putLong("given_discount_to", onl.getId());
            editor.putLong("given_discount_to_onl", -1L);
        }

        // commit writes synchronously before returning, so a get call made right after
        // sees the new values.
        editor.commit();
    }

    @Override
    public final Onl get() {
        // With nothing stored, both longs default to -1, the first branch finds no id and null is
        // returned.
        SharedPreferences sp = getSharedPreferences("shopper_data", Context.MODE_PRIVATE);

        //Chequea a qué ONL le dieron descuento
        long given_discount_to_onl = sp.getLong("given_discount_to_onl", -1L);
        String given_discount_to_name = "";
        Onl onl = null;

        // A value of -1 chooses the plain ONL branch and values above -1 choose the social project
        // branch. Anything below -1 matches neither, and null is returned.
        if (given_discount_to_onl == -1) {
            //ONL
            //Tomá lo que está en "given_discount_to" porque es una ONL normal
            long given_discount_to = sp.getLong("given_discount_to", -1L);
            // A stored id of 0 counts as present, since the test is greater than -1.
            if (given_discount_to > -1L) {
                given_discount_to_name = sp.getString("given_discount_to_name", "");
                onl = new Onl(Long.valueOf(given_discount_to), given_discount_to_name);
            }
        } else {
            //Social Project
            //Has algo en given_discount_to_onl, reemplazá el objeto
            if (given_discount_to_onl > -1) {
                given_discount_to_name = sp.getString("given_discount_to_name", "");
                long given_discount_to = sp.getLong("given_discount_to", -1L);
                // With 12 and 40 stored as above, this builds SocialProject(40, name, 12, ""),
                // which puts getId first and getOnlId third, the way accept wrote them.
                onl = new SocialProject(Long.valueOf(given_discount_to_onl), given_discount_to_name, Long.valueOf(given_discount_to), "");
            }
        }

        return onl;
    }
}
