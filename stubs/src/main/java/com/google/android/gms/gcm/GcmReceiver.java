// Stands in for Google Cloud Messaging's GcmReceiver (declared in the manifest): forwards a push (RECEIVE) to
// the app's service for that action, and a registration change (REGISTRATION) to its InstanceID listener service.
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class GcmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = "com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())
                ? "com.google.android.gms.iid.InstanceID" : intent.getAction();
        Intent service = new Intent(action).setPackage(context.getPackageName()).putExtras(intent);
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(service, 0);
        if (!found.isEmpty()) {
            service.setClassName(context.getPackageName(), found.get(0).serviceInfo.name);
            context.startService(service);
        }
    }
}
