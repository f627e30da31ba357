// Stand-in for Kotlin's Unit (minified as p2.h_2): the one value that functions returning nothing give.
package p2;

public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }
}
