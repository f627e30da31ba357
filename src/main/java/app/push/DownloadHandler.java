/*
 * Hands every WebView download to another app: the URL is opened with an ACTION_VIEW intent and is
 * not fetched here. Any failure, including a null URL or no app able to take the intent, is passed
 * to a.a_2.f and goes no further.
 */
package app.push;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.tormerio.chronicle.MainActivity;

import java.util.Objects;

public final class DownloadHandler implements DownloadListener {
    public final MainActivity activity;

    public DownloadHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            // A null url throws here, and the outer catch absorbs it so no exception leaves the
            // WebView callback.
            Objects.requireNonNull(url);
            Uri uri = Uri.parse(url);
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Throwable error) {
                a.a_2.f(error);
            }
        } catch (Throwable error2) {
            a.a_2.f(error2);
        }
    }
}
