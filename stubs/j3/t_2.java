// Stand-in for kotlinx.coroutines' CoroutineScope (minified as j3.t_2): a is where its
// coroutines run when no other context is given.
package j3;

import java.util.concurrent.Executor;

public final class t_2 {
    public final Executor a;

    public t_2(Executor executor) {
        this.a = executor;
    }
}
