// Stands in for com.crashlytics.android.Crashlytics (shortened name), the kit handed to Fabric: it reports nothing.
package com.a.a;

public class a_2 {
}
