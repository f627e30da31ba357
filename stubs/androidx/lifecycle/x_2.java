// Stand-in for AndroidX's lifecycleScope (minified as androidx.lifecycle.x_2.c): an activity's
// scope, whose coroutines run on the activity's UI thread.
package androidx.lifecycle;

import android.app.Activity;

import j3.t_2;

public final class x_2 {
    private x_2() {
    }

    public static t_2 c(Activity activity) {
        // Never cancelled here, unlike lifecycleScope, which is cancelled when the lifecycle is
        // destroyed.
        return new t_2(activity::runOnUiThread);
    }
}
