// Stands in for Google Play services' Api token (com.google.android.gms.common.api.Api) that a GoogleApiClient builder takes.
package com.google.android.gms.common.api;

public final class Api {
    final String name;

    public Api(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
