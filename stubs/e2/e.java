// Stand-in for Firebase Installations (minified as e2.e). Firebase's push service is a server and
// is not reached: this stand-in makes the installation ID locally, a random one that stays the
// same for the app's life, and fetches nothing. c() looks the ID up on the executor.
package e2;

import java.util.UUID;
import java.util.concurrent.Executor;

import n1.h_2;
import n1.q_2;

public final class e implements f_2 {
    /**
     * Held in memory only, so there is a new ID each process, unlike Firebase.
     */
    private static String id;
    private final Executor executor;

    public e(Executor executor) {
        this.executor = executor;
    }

    /** The installation ID, made the first time it is asked for. */
    public static synchronized String installationId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        return id;
    }

    public q_2 c() {
        h_2 source = new h_2();
        executor.execute(() -> source.a.d(installationId(), null));
        return source.a;
    }
}
