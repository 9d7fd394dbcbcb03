// Stands in for Google Maps' UiSettings (the object GoogleMap.c() returns). The placeholder map draws no controls,
// so the settings are only kept.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean enabled;

    UiSettings() { }

    public void a(boolean enabled) { this.enabled = enabled; }

    /** A no-argument setting call whose meaning the callers do not show; nothing to do on a placeholder map. */
    public void a() { }
}
