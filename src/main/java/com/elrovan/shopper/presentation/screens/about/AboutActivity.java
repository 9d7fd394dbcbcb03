/*
 * Hosts the about screen: it fills the fragment container with an AboutFragment built around a
 * toolbar host made from this activity. It is also that fragment's CloseListener, so the toolbar
 * navigation button ends the activity.
 */
package com.elrovan.shopper.presentation.screens.about;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.base.BaseActivity;

public class AboutActivity extends BaseActivity implements AboutFragment.CloseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        FragmentTransaction transaction = this.d().a();
        transaction.b(R.id.fragment_container, AboutFragment.newInstance(ToolbarHostFactory.createFromActivity(this)));
        transaction.b();
    }

    @Override
    public final void close() {
        this.finish();
    }
}
