// Stand-in for Kotlin's bound function reference (minified as b3.g_2); c is the bound receiver.
package b3;

public abstract class g_2 {
    public final int arity;
    public final Object c;
    public final Class owner;
    public final String name;
    public final String signature;

    public g_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.c = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
