// Stand-in for Kotlin's Result.Failure (minified as p2.d_2): a failed result that keeps its error.
package p2;

public final class d_2 {
    public final Throwable a;

    public d_2(Throwable error) {
        this.a = error;
    }
}
