// Stand-in for a minified Runnable (b.j_2) that runs a function.
package b;

import a3.a_2;

public final class j_2 implements Runnable {
    public final Object function;

    public j_2(int mode, Object function) {
        this.function = function;
    }

    @Override
    public void run() {
        ((a_2) function).a();
    }
}
