// Stands in for the Facebook SDK's FacebookException under its shortened name (obf. com.facebook.j), the type
// the project's FacebookCallback and LoginListener take; one error type under both names.
package com.facebook;

public class j extends FacebookException {
    public j(String message) { super(message); }
}
