// Stand-in for Play services' TaskExecutors.MAIN_THREAD (minified as n1.i_2.a).
package n1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = task -> new Handler(Looper.getMainLooper()).post(task);

    private i_2() {
    }
}
