// Stand-in for AndroidX's ArrayMap (minified as h.e), made with an initial capacity.
package h;

import java.util.HashMap;

public final class e extends HashMap<Object, Object> {
    public e(int capacity) {
        super(capacity);
    }
}
