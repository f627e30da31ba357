// Stand-in for Kotlin's Continuation (minified as s2.c_2): what a coroutine resumes.
package s2;

public interface c_2 {
}
