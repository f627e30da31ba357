// Stand-in for kotlinx.coroutines' launch (minified as j3.w_2.f): runs a block in a scope, on the
// given context or, when that is null, on the scope's own.
package j3;

import java.util.concurrent.Executor;

import a3.p;

public final class w_2 {
    private w_2() {
    }

    public static void f(t_2 scope, Executor context, p block, int defaults) {
        (context != null ? context : scope.a).execute(() -> block.f(scope, null));
    }
}
