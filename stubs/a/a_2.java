// Stand-in for Kotlin's result helpers (minified as a.a_2): f wraps an error as a failed result,
// z rethrows the error of a failed result.
package a;

import p2.d_2;

public final class a_2 {
    private a_2() {
    }

    public static Object f(Throwable error) {
        return new d_2(error);
    }

    public static void z(Object result) {
        if (result instanceof d_2) {
            a_2.<RuntimeException>rethrow(((d_2) result).a);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable error) throws T {
        throw (T) error;
    }
}
