// Stand-in for Kotlin's Function0 (minified as a3.a_2).
package a3;

public interface a_2 {
    Object a();
}
