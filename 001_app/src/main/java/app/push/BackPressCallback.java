package app.push;

import com.tormerio.chronicle.MainActivity;

/**
 * Created enabled (true).
 */
public final class BackPressCallback extends b.q_2 {
    public final MainActivity activity;

    public BackPressCallback(MainActivity mainActivity) {
        super(true);
        this.activity = mainActivity;
    }
}
