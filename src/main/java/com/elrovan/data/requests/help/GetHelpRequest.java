package com.elrovan.data.requests.help;

import android.content.Context;

import com.elrovan.help.HelpPresenter;

/**
 * The help content request of HelpPresenter.
 */
public final class GetHelpRequest extends HelpPresenter {

    public GetHelpRequest(Context context) {
        super(context);
    }
}
