/*
 * Reads the install referrer extra, URL-decodes it, splits it into key-value pairs and saves the
 * utm_term value as customerInvitationId in the private shopper_data preferences. Any failure is
 * printed and nothing is saved.
 */
package com.elrovan.shopper.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class InstallReferrerReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			String referrer = intent.getStringExtra("referrer");
			try {
				// A missing referrer makes decode throw, which the inner catch handles. Decoding
				// runs before splitting, so the split works on decoded text.
				referrer = URLDecoder.decode(referrer, "UTF-8");
				Map<String, String> queryParams = new LinkedHashMap<>();
				for (String param : referrer.split("&")) {
					// A pair with no '=' is skipped.
					int separatorIndex = param.indexOf("=");
					if (separatorIndex < 0) {
						continue;
					}
					// The split is at the first '=': "a=b=c" gives key "a" and value "b=c". A
					// repeated key keeps its last value.
					String key = param.substring(0, separatorIndex);
					String value = param.substring(separatorIndex + 1);
					queryParams.put(key, value);
				}
				// For "utm_term=abc&utm_source=x" this is "abc"; if there is no utm_term it is
				// null, and putString with null removes the key.
				String customerInvitationId = queryParams.get("utm_term");
				SharedPreferences sp = context.getSharedPreferences("shopper_data", Context.MODE_PRIVATE);
				SharedPreferences.Editor spe = sp.edit();
				spe.putString("customerInvitationId", customerInvitationId);
				// commit writes synchronously before onReceive returns.
				spe.commit();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
