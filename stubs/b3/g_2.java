// Stand-in for Kotlin's bound function reference (minified as b3.g_2); c is the bound receiver.
package b3;

public abstract class g_2 {
    public final Object c;

    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.c = receiver;
    }
}
