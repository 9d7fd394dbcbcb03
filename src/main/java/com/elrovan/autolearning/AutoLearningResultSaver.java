/*
 * Final step of the auto-learning chain: receives the Boolean success flag and posts it unchanged
 * to the SharedCaches instance.
 */
package com.elrovan.autolearning;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class AutoLearningResultSaver implements b_2 {
    private final AutoLearningProductSetter parent;

    @Override public void call(Object arg) {
        Boolean ok = (Boolean) arg;
        SharedCaches.getInstance().post(ok);
    }

    AutoLearningResultSaver(AutoLearningProductSetter parent){ this.parent = parent; }
}
