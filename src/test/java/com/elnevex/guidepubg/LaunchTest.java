/*
 * Robolectric tests of the launch path, each run against a local HttpServer from ConfigServer that
 * serves a temporary folder containing a PUBG subfolder the test writes into. The launch tests
 * store a "bow" preference, create SplashActivity, poll until the fetched value is stored, then
 * run the main looper and check which screen the splash started. The GetDataActivity tests check
 * that a served data_pubg.json fills JSONData fields by name, and that a failed load still opens
 * MainActivity.
 */
package com.elnevex.guidepubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.elnevex.guidepubg.ui.GetDataActivity;
import com.elnevex.guidepubg.ui.MenuActivity;
import com.elnevex.guidepubg.ui.SplashActivity;
import com.elnevex.guidepubg.ui.tools.JSONData;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

/** The launch against the config server stand-in, which serves a folder that each test writes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    /**
     * Same "MyData" preferences file that the app uses, written and read directly to set up and
     * observe "bow".
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("MyData", Context.MODE_PRIVATE);

    @Before
    public void startServer() throws Exception {
        // The PUBG folder must exist before serve() writes into it. A test that serves no
        // data_pubg.json relies on that request failing.
        Files.createDirectories(folder.getRoot().toPath().resolve("PUBG"));
        server = ConfigServer.start(folder.getRoot().toPath());
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    private void serve(String name, String body) throws Exception {
        // Files.writeString truncates by default, so serving a name again replaces its earlier
        // body.
        Files.writeString(folder.getRoot().toPath().resolve(Path.of("PUBG", name)), body);
    }

    /** Launches with the stored bow, waits until the fetch has stored awaitedBow, then lets the ad answer. */
    private String launch(int storedBow, int awaitedBow) throws InterruptedException {
        prefs.edit().putInt("bow", storedBow).commit();
        // created only: making it visible would run the main looper, where the ad's answer waits
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Polls up to 200 times at 50 ms, about 10 s, and stops early once "bow" holds awaitedBow.
        // When awaitedBow equals storedBow, as in the no-number test, the loop ends at once.
        for (int i = 0; i < 200 && prefs.getInt("bow", -1) != awaitedBow; i++) {
            Thread.sleep(50);
        }
        return next(splash);
    }

    private static String next(Activity activity) {
        // Running the main looper delivers the work the screen posted. The activity must then be
        // finishing and must have started another one; otherwise getNextStartedActivity gives null
        // and getComponent throws.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bowOneFromTheServerOpensGetData() throws Exception {
        serve("bow_pubg.txt", "1\n");
        assertEquals(GetDataActivity.class.getName(), launch(0, 1));
        // The polling loop gives up silently after about 10 s, so this assert is what fails if the
        // server's 1 never arrives.
        assertEquals(1, prefs.getInt("bow", -1));
    }

    @Test
    public void bowZeroFromTheServerOpensTheMenu() throws Exception {
        serve("bow_pubg.txt", "0\n");
        // Stored 1, served 0: the wait only ends early once the fetched 0 has replaced the stored
        // value.
        assertEquals(MenuActivity.class.getName(), launch(1, 0));
    }

    @Test
    public void aLineThatIsNoNumberLeavesTheStoredBow() throws Exception {
        serve("bow_pubg.txt", "none\n");
        // With stored and awaited both 1 the wait returns at once, so the final assert below is
        // what shows the bad line left 1 in place.
        assertEquals(GetDataActivity.class.getName(), launch(1, 1));
        // the failed fetch's own answer reaches the main looper too, and must not throw there
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("bow", -1));
    }

    private String getData() throws InterruptedException {
        GetDataActivity getData = Robolectric.buildActivity(GetDataActivity.class).setup().get();
        // Idles the main looper between sleeps so the posted navigation can run. The loop stops
        // once finish() has run, or after about 10 s.
        for (int i = 0; i < 200 && !getData.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return next(getData);
    }

    @Test
    public void getDataFillsJSONDataThenOpensMain() throws Exception {
        // Preset so that a final "" proves a key missing from the JSON overwrites an old value.
        JSONData.intro_text = "old";
        // dialog_14 shows that any String field can be filled, not only the ones on the first
        // screen.
        serve("data_pubg.json", "{\"app\":[{\"main_title\":\"Gold\",\"dialog_14\":\"Done\"}]}");
        assertEquals(MainActivity.class.getName(), getData());
        assertEquals("Gold", JSONData.main_title);
        assertEquals("Done", JSONData.dialog_14);
        assertEquals("", JSONData.intro_text);
    }

    @Test
    public void aFailedLoadStillOpensMainWithTheTextsKept() throws Exception {
        // No data_pubg.json is served in this test, so the load fails and this value must survive.
        JSONData.main_title = "kept";
        assertEquals(MainActivity.class.getName(), getData());
        assertEquals("kept", JSONData.main_title);
    }
}
