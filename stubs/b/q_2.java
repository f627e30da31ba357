// Stand-in for AndroidX's OnBackPressedCallback (minified as b.q_2): a is whether it is enabled,
// b handles Back.
package b;

public abstract class q_2 {
    public boolean a;

    public q_2(boolean enabled) {
        this.a = enabled;
    }

    public abstract void b();
}
