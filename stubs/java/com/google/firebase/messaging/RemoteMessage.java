// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (a push message as its intent extras).
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The payload: every extra except the sender, the message bookkeeping and google./gcm. keys. */
    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
