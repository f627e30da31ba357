// Stand-in for Play services' Task (minified as n1.q_2): completes once with a result or an
// error; c adds a success listener, b a failure listener, each called on its executor.
package n1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class q_2 {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception error;

    public q_2 c(Executor executor, e_2 listener) {
        return listen(() -> {
            if (error == null) {
                executor.execute(() -> listener.d(result));
            }
        });
    }

    public q_2 b(Executor executor, d_2 listener) {
        return listen(() -> {
            if (error != null) {
                executor.execute(() -> listener.e(error));
            }
        });
    }

    /** Completes the task with a result, or with an error when that is not null. */
    public void d(Object result, Exception error) {
        List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.error = error;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        ready.forEach(Runnable::run);
    }

    private q_2 listen(Runnable notify) {
        synchronized (this) {
            if (!complete) {
                waiting.add(notify);
                return this;
            }
        }
        notify.run();
        return this;
    }
}
