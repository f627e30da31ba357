// Stand-in for AndroidX's ContextCompat.checkSelfPermission (minified as l.b_2.a).
package l;

import android.content.Context;
import android.os.Process;

public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
