// Stand-in for Kotlin's Function1 (minified as a3.l_2).
package a3;

public interface l_2 {
    Object h(Object value);
}
