// Stand-in for a minified success listener (b.t_2) that hands a task's result to a function.
package b;

import a3.l_2;
import n1.e_2;

public final class t_2 implements e_2 {
    public final l_2 function;

    public t_2(int mode, l_2 function) {
        this.function = function;
    }

    @Override
    public void d(Object result) {
        function.h(result);
    }
}
