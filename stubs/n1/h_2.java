// Stand-in for Play services' TaskCompletionSource (minified as n1.h_2): a is the task it completes.
package n1;

public final class h_2 {
    public final q_2 a = new q_2();
}
