// Stand-in for the push SDK's RemoteMessage (minified as j2.z_2): b is the message's bundle; a()
// gives its data entries, b() its notification (title a, body b), read from the
// gcm.notification.title and gcm.notification.body entries, or null when it has neither.
package j2;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class z_2 {
    public final Bundle b;

    public z_2(Bundle bundle) {
        this.b = bundle;
    }

    /** The entries that are not the SDK's own (google.*, gcm.*, from, collapse_key, message_type). */
    public Map<String, String> a() {
        Map<String, String> data = new HashMap<>();
        for (String key : b.keySet()) {
            Object value = b.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("collapse_key") && !key.equals("message_type")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    public Notification b() {
        String title = b.getString("gcm.notification.title");
        String body = b.getString("gcm.notification.body");
        return title == null && body == null ? null : new Notification(title, body);
    }

    public static final class Notification {
        public final String a;
        public final String b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }
}
