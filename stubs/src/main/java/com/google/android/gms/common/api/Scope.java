// Stands in for Google Play services' Scope (com.google.android.gms.common.api.Scope): an OAuth scope URI.
package com.google.android.gms.common.api;

public final class Scope {
    final String uri;

    public Scope(String uri) { this.uri = uri; }

    @Override public String toString() { return uri; }
}
