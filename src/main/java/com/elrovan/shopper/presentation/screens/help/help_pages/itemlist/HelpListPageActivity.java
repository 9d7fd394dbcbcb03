/*
 * Hosts one level of the help list. It sets up its fragment the same way as HelpContentActivity: a
 * new HelpListFragment from the "extra_data" HelpItem, or the fragment saved under "key_fragment"
 * with a new toolbar host. As HelpListListener it turns the fragment's requests into activities.
 * Content opens HelpContentActivity, and a sublist starts another instance of this activity, so
 * each level of the tree gets its own back-stack entry. close finishes the current level.
 */
package com.elrovan.shopper.presentation.screens.help.help_pages.itemlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;
import com.elrovan.shopper.presentation.screens.help.help_pages.content.HelpContentActivity;

public class HelpListPageActivity extends BaseActivity implements HelpListFragment.HelpListListener {

    private HelpListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        Bundle bundle = getIntent().getExtras();

        // The intent extra takes precedence over the saved fragment, as in HelpContentActivity.
        if (bundle != null && bundle.containsKey("extra_data")) {
            HelpItem item = bundle.getParcelable("extra_data");
            listFragment = HelpListFragment.newInstance(ToolbarHostFactory.createFromActivity(this), item);
        }
        else if (savedInstanceState != null && savedInstanceState.containsKey("key_fragment")) {
            listFragment = (HelpListFragment) getSupportFragmentManager().getFragment(savedInstanceState, "key_fragment");
            listFragment.setHelper(ToolbarHostFactory.createFromActivity(this));
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.b(R.id.fragment_container, listFragment, "help_fragment");
        transaction.b();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().putFragment(outState, "key_fragment", listFragment);
    }

    // interaction with host activities
    @Override
    public final void openContent(HelpItem item) {
        Intent intent = new Intent(this, HelpContentActivity.class);
        // "extra_data" is the key that both hosts' onCreate methods read, and the HelpItem travels
        // as a Parcelable.
        intent.putExtra("extra_data", item);
        startActivity(intent);
    }

    @Override
    public final void openSubList(HelpItem item) {
        // Starting this same class for the child nests a new list level on top of the current one.
        Intent intent = new Intent(this, HelpListPageActivity.class);
        intent.putExtra("extra_data", item);
        startActivity(intent);
    }

    @Override
    public final void close() {
        finish();
    }
}
