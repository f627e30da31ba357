// Stand-in for a kotlinx.coroutines flow collector type (minified as m3.c_2); only its type is used.
package m3;

public interface c_2 {
}
