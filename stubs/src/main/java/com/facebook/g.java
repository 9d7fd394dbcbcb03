// Stands in for the Facebook SDK's FacebookCallback (obf. com.facebook.g).
package com.facebook;

public interface g {
    /** onSuccess (a com.facebook.login.g for a login) */
    void a(Object result);

    /** onError */
    void a(j error);

    /** onCancel: the project's callbacks leave it out, so by default a cancel does nothing */
    default void a() { }
}
