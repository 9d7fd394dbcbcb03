/*
 * Hosts one help-content screen. onCreate either builds a HelpContentFragment from the HelpItem in
 * the "extra_data" intent extra, or takes the fragment that onSaveInstanceState stored under
 * "key_fragment" and gives it a new toolbar host. The fragment calls back through
 * HelpContentListener, and its close ends this activity.
 */
package com.elrovan.shopper.presentation.screens.help.help_pages.content;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.model.client.api_others.response.HelpItem;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;

public class HelpContentActivity extends BaseActivity implements HelpContentFragment.HelpContentListener {

    private HelpContentFragment contentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        Bundle bundle = getIntent().getExtras();

        // The intent extra is checked before the saved state, so a recreated activity whose intent
        // still carries "extra_data" builds a new fragment instead of restoring the saved one.
        if (bundle != null && bundle.containsKey("extra_data")) {
            HelpItem item = bundle.getParcelable("extra_data");
            contentFragment = HelpContentFragment.newInstance(ToolbarHostFactory.createFromActivity(this), item);
        }
        else if (savedInstanceState != null && savedInstanceState.containsKey("key_fragment")) {
            contentFragment = (HelpContentFragment) getSupportFragmentManager().getFragment(savedInstanceState, "key_fragment");
            // The toolbar host is made from this activity instance, so a restored fragment is
            // given one from the recreated activity.
            contentFragment.setHelper(ToolbarHostFactory.createFromActivity(this));
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.b(R.id.fragment_container, contentFragment, "help_fragment");
        transaction.b();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves a reference to the fragment so that the else branch of onCreate can find it again
        // after recreation.
        getSupportFragmentManager().putFragment(outState, "key_fragment", contentFragment);
    }

    @Override
    public final void close() {
        finish();
    }
}
