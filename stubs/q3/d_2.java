// Stand-in for kotlinx.coroutines' Dispatchers (minified as q3.d_2): d is the background (IO)
// context, a pool of daemon threads.
package q3;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class d_2 {
    /**
     * No thread cap, unlike Dispatchers.IO's default of 64.
     */
    public static final Executor d = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "DefaultDispatcher-worker");
        thread.setDaemon(true);
        return thread;
    });

    private d_2() {
    }
}
