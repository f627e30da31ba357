/*
 * Suspend-lambda object whose constructor picks its behaviour. Mode 0 stores an a3.a_2 block and
 * runs it when resumed. Mode 1 stores the first argument and reports whether it is not an r.l0_2.
 * f builds a fresh copy through i and resumes the copy with p2.h_2.a.
 */
package app.push;

import r.l0_2;

public final class ResultCoroutine extends u2.g_2 implements a3.p {
    public final int mode;
    public Object value;

    public ResultCoroutine(int arity, s2.c_2 completion) {
        super(arity, completion);
        // This constructor always gives mode 1; i fills in value afterwards.
        this.mode = 1;
    }

    public ResultCoroutine(a3.a_2 block, s2.c_2 completion) {
        super(2, completion);
        this.mode = 0;
        this.value = block;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // i makes a new instance on each call, so the stored value is not carried between
                // runs.
                ResultCoroutine resultCoroutine = (ResultCoroutine) i(obj, (s2.c_2) obj2);
                p2.h_2 unit = p2.h_2.a;
                // Mode 0 drops m's result and returns unit, while mode 1 returns m's Boolean.
                resultCoroutine.m(unit);
                return unit;
            default:
                return ((ResultCoroutine) i(obj, (s2.c_2) obj2)).m(p2.h_2.a);
        }
    }

    @Override
    public final s2.c_2 i(Object obj, s2.c_2 completion) {
        switch (this.mode) {
            case 0:
                return new ResultCoroutine((a3.a_2) this.value, completion);
            default:
                ResultCoroutine resultCoroutine = new ResultCoroutine(2, completion);
                resultCoroutine.value = obj;
                return resultCoroutine;
        }
    }

    @Override
    public final Object m(Object obj) {
        p2.h_2 unit = p2.h_2.a;
        switch (this.mode) {
            case 0:
                a.a_2.z(obj);
                ((a3.a_2) this.value).a();
                return unit;
            default:
                a.a_2.z(obj);
                // True for any value that is not an r.l0_2, null included.
                return !(this.value instanceof l0_2);
        }
    }
}
