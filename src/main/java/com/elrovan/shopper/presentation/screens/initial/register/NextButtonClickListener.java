/*
 * Click handler for the register form's next button that runs RegisterFragment.submit(), the same
 * path the keyboard's DONE action takes.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.view.View;

final class NextButtonClickListener implements View.OnClickListener {

    private final RegisterFragment fragment;

    private NextButtonClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    public static View.OnClickListener create(RegisterFragment fragment) {
        return new NextButtonClickListener(fragment);
    }

    @Override
    public final void onClick(View view){
        this.fragment.submit();
    }
}
