package com.elrovan.notifications.read;

import com.elrovan.model.client.api.login.LoginClient;

import f.c.e_2;

final class FindByTokenFunc implements e_2 {
    FindByTokenFunc(MarkReadTask owner) { this.owner = owner; }
    private final MarkReadTask owner;

    /**
     * Ignores the read-mark result and always starts a fresh findByToken lookup.
     */
    @Override
    public Object a(Object o) {
        return new LoginClient(owner.context).findByToken();
    }
}
