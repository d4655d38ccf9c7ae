/*
 * Walks the app's screens from the launch intent for as long as they move on by themselves,
 * against a ConfigServer serving the stubs/config folder. It prints each screen's class, title and
 * visible texts. For each intent it builds the activity, gives its background threads a second
 * before the main looper runs, then waits up to about five more seconds for a next started
 * activity. Nothing is asserted; the walk ends at a screen that starts nothing and fails only by
 * an exception.
 */
package com.elnevex.guidepubg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Path;

/** The start: launches the app as the host would, with the config server stand-in on stubs/config. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory, so this must run from the folder that
        // holds stubs.
        HttpServer server = ConfigServer.start(Path.of("stubs", "config"));
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Null if the app declares no launcher activity, in which case the loop never runs.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            while (intent != null) {
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
                // the screen's own threads get their time before the main looper runs (visible() runs it)
                Thread.sleep(1000);
                // postCreate(null) means no saved state is restored.
                Activity screen = controller.start().postCreate(null).resume().visible().get();
                StringBuilder texts = new StringBuilder();
                // Starting at the decor view collects texts from the action bar as well as the
                // content.
                collectTexts(screen.getWindow().getDecorView(), texts);
                System.out.println("screen " + screen.getClass().getName() + ", title \"" + screen.getTitle() + "\":" + texts);
                intent = shadowOf(screen).getNextStartedActivity();
                // Up to five more seconds, idling the main looper each second, for screens whose
                // navigation arrives late; if the intent is still null, the walk ends.
                for (int i = 0; i < 5 && intent == null; i++) {
                    Thread.sleep(1000);
                    shadowOf(Looper.getMainLooper()).idle();
                    intent = shadowOf(screen).getNextStartedActivity();
                }
            }
        } finally {
            server.stop(0);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // An invisible or gone view skips its whole subtree, so hidden children are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        // The instanceof check in the loop condition ends the loop at once for a view that is not
        // a group.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
