/*
 * Posts the Boolean outcome of ProfileUpdateRequest's chain to the secondary shared cache; a value
 * that is not a Boolean fails the cast.
 */
package com.elrovan.profile.update;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class ProfileUpdatePublisher implements b_2 {

    ProfileUpdatePublisher(ProfileUpdateRequest profileupdaterequest)
    {
        request = profileupdaterequest;
    }

    @Override
    public final void call(Object obj)
    {
        Boolean boolean1 = (Boolean)obj;
        SharedCaches.getSecondaryCache().post(boolean1);
    }

    private final ProfileUpdateRequest request;
}
