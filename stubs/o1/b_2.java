// Stand-in for Play services' Tasks (minified as o1.b_2): j makes a task that has failed.
package o1;

import n1.q_2;

public final class b_2 {
    private b_2() {
    }

    public static q_2 j(Exception error) {
        q_2 task = new q_2();
        task.d(null, error);
        return task;
    }
}
