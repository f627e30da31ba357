/*
 * Suspend-lambda object that WebAppBridge launches with mode 0 to flush WebView cookies. When
 * resumed, mode 0 flushes the CookieManager, and mode 1 does nothing beyond the a.a_2.z call. f
 * copies itself through i and resumes the copy with unit.
 */
package app.push;

import android.webkit.CookieManager;

public final class SessionCookieCoroutine extends u2.g_2 implements a3.p {
    public final int mode;

    public SessionCookieCoroutine(int arity, s2.c_2 completion, int mode) {
        super(arity, completion);
        this.mode = mode;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                SessionCookieCoroutine sessionCookieCoroutine = (SessionCookieCoroutine) i(obj, (s2.c_2) obj2);
                p2.h_2 unit = p2.h_2.a;
                sessionCookieCoroutine.m(unit);
                return unit;
            default:
                SessionCookieCoroutine sessionCookieCoroutine2 = (SessionCookieCoroutine) i(obj, (s2.c_2) obj2);
                p2.h_2 unit2 = p2.h_2.a;
                sessionCookieCoroutine2.m(unit2);
                return unit2;
        }
    }

    @Override
    public final s2.c_2 i(Object obj, s2.c_2 completion) {
        // The copy keeps only the mode, and any nonzero mode becomes 1.
        return this.mode != 0 ? new SessionCookieCoroutine(2, completion, 1) : new SessionCookieCoroutine(2, completion, 0);
    }

    @Override
    public final Object m(Object obj) {
        p2.h_2 unit = p2.h_2.a;
        switch (this.mode) {
            case 0:
                a.a_2.z(obj);
                // flush writes the cookie store to persistent storage, so the session still exists
                // after the app process ends.
                CookieManager.getInstance().flush();
                return unit;
            default:
                a.a_2.z(obj);
                return unit;
        }
    }
}
