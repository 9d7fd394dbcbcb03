/*
 * Writes the owner's push token into the private shopper_data preferences under push_token and
 * wraps the boolean that commit returns, which is true when the write reached storage. The
 * incoming value is ignored, so the success flag does not change what is written.
 */
package com.elrovan.push.token;

import android.content.Context;
import android.content.SharedPreferences;

import f.c.e_2;
import f.c_2;

final class SavePushTokenFunc implements e_2 {
    SavePushTokenFunc(PushTokenTask owner) { this.owner = owner; }

    private final PushTokenTask owner;

    @Override
    public Object a(Object o) {
        Context c = owner.context;
        final String token = owner.pushToken;

        final SharedPreferences.Editor editor = c.getSharedPreferences("shopper_data", Context.MODE_PRIVATE).edit();
        editor.putString("push_token", token);

        return c_2.b(editor.commit());
    }
}
