/*
 * Stores the help response, cast to HelpResponse, in the shared secondary cache with no
 * conversion.
 */
package com.elrovan.help;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_others.response.HelpResponse;

final class HelpSuccessCallback implements f.c.b_2
{
    private final HelpPresenter presenter;

    HelpSuccessCallback(HelpPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object helpContent)
    {
        // A result of any other type throws ClassCastException here.
        SharedCaches.getSecondaryCache().put((HelpResponse) helpContent);
    }
}
