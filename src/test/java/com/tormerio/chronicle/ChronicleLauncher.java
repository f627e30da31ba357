/*
 * Launches MainActivity under Robolectric from a plain main method and prints the last URL the
 * WebView loaded and whether each of three views is visible. The optional path travels from main
 * to the test through the chronicle.path system property, since JUnitCore runs the class without
 * arguments.
 */
package com.tormerio.chronicle;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would: MainActivity launched under Robolectric, with the path given
 * as the first argument, if any. Prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChronicleLauncher {
    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("chronicle.path", args[0]);
        }
        // Exit code is 0 only when the launch test passed, else 1.
        System.exit(JUnitCore.runClasses(ChronicleLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String path = System.getProperty("chronicle.path");
        if (path != null) {
            intent.putExtra("path", path);
        }
        // setup() runs the activity from create through resume, so the start page has been
        // requested before the views are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("Loaded: " + shadowOf(activity.webView).getLastLoadedUrl());
        System.out.println("Web view: " + shown(activity.webView));
        System.out.println("Progress bar: " + shown(activity.progressBar));
        System.out.println("Error panel: " + shown(activity.errorPanel));
    }

    private static String shown(View view) {
        return view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
    }
}
