// Stands in for the Facebook SDK's FacebookSdk (obf. com.facebook.m): initialisation keeps the application
// context (where the current access token is kept) and the app signature comes from the package manager.
package com.facebook;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class m {
    static Context context;

    private m() { }

    /** isInitialized */
    public static synchronized boolean a() { return context != null; }

    /** sdkInitialize */
    public static synchronized void a(Context applicationContext) {
        Context app = applicationContext.getApplicationContext();
        context = app != null ? app : applicationContext;
    }

    /** getApplicationSignature: URL-safe Base64 of the SHA-1 of the first signing certificate, null if none */
    public static String c(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) return null;
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            return Base64.encodeToString(sha1.digest(info.signatures[0].toByteArray()), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
