// Stand-in for Kotlin's suspend lambda base (minified as u2.g_2): i creates a run of the lambda
// for a completion, m runs its body with the resume value.
package u2;

import s2.c_2;

public abstract class g_2 implements c_2 {
    public g_2(int arity, c_2 completion) {
    }

    public abstract c_2 i(Object value, c_2 completion);

    public abstract Object m(Object result);
}
