// Stand-in for one kind of r.t0_2 state (minified as r.l0_2); only its type is used.
package r;

public final class l0_2 implements t0_2 {
}
