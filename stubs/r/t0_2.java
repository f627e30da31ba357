// Stand-in for a Compose state type (minified as r.t0_2); only its type is used.
package r;

public interface t0_2 {
}
