// Stand-in for FirebaseApp (minified as o1.f_2): the default app, made for the app's context by
// e(Context), with its components in d: Installations and Messaging, which share one background
// executor.
package o1;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f_2 {
    private static f_2 defaultApp;

    public final Context context;
    public final Components d = new Components();

    private f_2(Context context) {
        this.context = context;
        ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "Firebase-Messaging");
            thread.setDaemon(true);
            return thread;
        });
        d.components.put(e2.f_2.class, new e2.e(executor));
        d.components.put(FirebaseMessaging.class, new FirebaseMessaging(context, executor));
    }

    /** Makes the default app for this application's context, unless it has it already. */
    public static synchronized f_2 e(Context context) {
        Context application = context.getApplicationContext();
        // Never null, and a new context replaces the app; Firebase's initializeApp keeps the first
        // and gives null without options.
        if (defaultApp == null || defaultApp.context != application) {
            defaultApp = new f_2(application);
        }
        return defaultApp;
    }

    public static synchronized f_2 c() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return defaultApp;
    }

    public static synchronized List<f_2> b() {
        return defaultApp == null ? Collections.emptyList() : Collections.singletonList(defaultApp);
    }

    /** Checks that the app is still in use; nothing here deletes one, so it always is. */
    public void a() {
    }

    public static final class Components {
        final Map<Class<?>, Object> components = new HashMap<>();

        public Object a(Class<?> type) {
            return components.get(type);
        }
    }
}
