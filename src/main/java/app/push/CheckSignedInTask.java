/*
 * Wraps a call to MainActivity.checkSignedInForPush as a no-argument a3.a_2 function, so code can
 * hand the check off and run it later. RegistrationCallback builds one with mode 0 after
 * notification permission is granted.
 */
package app.push;

import com.tormerio.chronicle.MainActivity;

// Bound reference to MainActivity's signed-in check for push
public final class CheckSignedInTask extends b3.g_2 implements a3.a_2 {
    public final int mode;

    public CheckSignedInTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind, int mode) {
        super(arity, receiver, owner, name, signature, flags, kind);
        this.mode = mode;
    }

    @Override
    public final Object a() {
        // Each mode makes the same call: it casts field c to MainActivity, runs the signed-in
        // check on it and returns p2.h_2.a.
        switch (this.mode) {
            case 0:
                MainActivity.checkSignedInForPush((MainActivity) this.c);
                return p2.h_2.a;
            case 1:
                MainActivity.checkSignedInForPush((MainActivity) this.c);
                return p2.h_2.a;
            default:
                MainActivity.checkSignedInForPush((MainActivity) this.c);
                return p2.h_2.a;
        }
    }
}
