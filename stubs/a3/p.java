// Stand-in for Kotlin's Function2 (minified as a3.p).
package a3;

public interface p {
    Object f(Object first, Object second);
}
