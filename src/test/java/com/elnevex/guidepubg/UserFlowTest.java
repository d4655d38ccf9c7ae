/*
 * Robolectric tests of the id entry on MainActivity and the gold-and-diamonds run on PUBGActivity,
 * driving buttons and dialogs as a user would. Known JSONData texts are set before each test so
 * dialogs can be recognised by their title or message. The longest test follows the verification,
 * progress, completed, wait and rating dialogs to the store page. Others cover an empty field,
 * Back during the progress, a low rating, Cancel on the verification and the up button.
 */
package com.elnevex.guidepubg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elnevex.guidepubg.ui.PUBGActivity;
import com.elnevex.guidepubg.ui.tools.JSONData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserFlowTest {

    @Before
    public void texts() {
        JSONData.error_msg_user = "Enter your id";
        JSONData.g_and_d_warning = "Fill in both";
        JSONData.check_tittle = "Verify";
        JSONData.completed = "Completed";
        JSONData.wait_time_text = "Wait";
        JSONData.error_validate_dialog = "Not verified";
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        // Returns the most recently shown dialog. The cast throws if that dialog is a
        // ProgressDialog, which is not an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog, int id) {
        // The id is looked up in the dialog's own window, e.g. android.R.id.message for the body
        // or androidx.appcompat.R.id.alertTitle for the title.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idles after the click so that work posted by the button, such as showing the next
        // dialog, has run before the caller looks.
        idle();
    }

    @Test
    public void anEmptyIdShowsTheErrorAndOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_enter).performClick();
        assertEquals("Enter your id", text(latestDialog(), android.R.id.message));
        // Null means the click with an empty id started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aConfirmedIdIsSavedAndOpensPUBGActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.et_user_id)).setText("player1");
        main.findViewById(R.id.btn_enter).performClick();
        // The id is stored only when the confirmation dialog is accepted, not by the Enter click
        // alone.
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("player1", main.getSharedPreferences("MyData", Context.MODE_PRIVATE).getString("userName", ""));
        assertEquals(PUBGActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private static PUBGActivity pubg(String gold, String diamonds) {
        // Builds a visible PUBGActivity with both fields filled; passing "" leaves a field empty.
        PUBGActivity pubg = Robolectric.buildActivity(PUBGActivity.class).setup().get();
        ((EditText) pubg.findViewById(R.id.et_gold_coins)).setText(gold);
        ((EditText) pubg.findViewById(R.id.et_diamonds)).setText(diamonds);
        return pubg;
    }

    @Test
    public void anEmptyFieldShowsTheWarning() {
        // Diamonds is left empty, so Now must show the warning instead of starting the run.
        PUBGActivity pubg = pubg("100", "");
        pubg.findViewById(R.id.btn_now).performClick();
        assertEquals("Fill in both", text(latestDialog(), android.R.id.message));
    }

    @Test
    public void theWholeRunRatedFiveStarsOpensTheStorePage() throws InterruptedException {
        PUBGActivity pubg = pubg("100", "50");
        pubg.findViewById(R.id.btn_now).performClick();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // the progress takes about 30 s in real time
        for (int i = 0; i < 900 && ShadowDialog.getLatestDialog() instanceof ProgressDialog; i++) {
            Thread.sleep(100);
            idle();
        }
        rateAfterTheCheck(5);
        Intent store = shadowOf(pubg).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Five stars must end at this package's store page as a market: URI.
        assertEquals("market://details?id=com.elnevex.guidepubg", store.getDataString());
    }

    @Test
    public void backDuringTheProgressEndsTheRunWithNoMoreDialogs() throws InterruptedException {
        // Kept as a controller so the activity can be taken through pause, stop and destroy below.
        ActivityController<PUBGActivity> controller = Robolectric.buildActivity(PUBGActivity.class).setup();
        PUBGActivity pubg = controller.get();
        ((EditText) pubg.findViewById(R.id.et_gold_coins)).setText("100");
        ((EditText) pubg.findViewById(R.id.et_diamonds)).setText("50");
        pubg.findViewById(R.id.btn_now).performClick();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        Thread generation = null;
        // Waits up to 50 times at 20 ms, about 1 s, for a thread that is running code from a
        // nested class of PUBGActivity.
        for (int i = 0; i < 50 && generation == null; i++) {
            Thread.sleep(20);
            generation = threadIn(PUBGActivity.class);
        }
        assertNotNull(generation);
        // After Back and teardown, the progress dialog must be hidden and the thread must end
        // within 3 s.
        pubg.onBackPressed();
        controller.pause().stop().destroy();
        assertFalse(progress.isShowing());
        generation.join(3000);
        assertFalse(generation.isAlive());
        idle();
        // assertSame shows that no dialog was shown after the progress dialog, even once posted
        // work has run.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    private static Thread threadIn(Class<?> type) {
        // Any live thread with a frame from a class named type$..., that is a nested or anonymous
        // class, counts; null if there is none.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : entry.getValue()) {
                if (frame.getClassName().startsWith(type.getName() + "$")) {
                    return entry.getKey();
                }
            }
        }
        return null;
    }

    @Test
    public void twoStarsShowTheThanks() {
        PUBGActivity pubg = pubg("100", "50");
        // Opens the verification dialog directly, skipping the progress part of the run.
        pubg.showVerificationCheckDialog();
        rateAfterTheCheck(2);
        // Two stars must show the thanks toast and open no store page.
        assertEquals(pubg.getString(R.string.thanks_rate), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pubg).getNextStartedActivity());
    }

    /** From the verification dialog: check, completed, wait, then the rating dialog with the given stars. */
    private static void rateAfterTheCheck(int stars) {
        AlertDialog verification = latestDialog();
        assertEquals("Verify", text(verification, androidx.appcompat.R.id.alertTitle));
        click(verification, DialogInterface.BUTTON_POSITIVE);
        // Advances the main looper's clock by 5 s, so delayed posts run without real waiting; the
        // completed dialog must appear within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Completed", text(latestDialog(), androidx.appcompat.R.id.alertTitle));
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Wait", text(latestDialog(), androidx.appcompat.R.id.alertTitle));
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        AlertDialog rating = latestDialog();
        // Finds the RatingBar by type in the dialog's view tree; if there is none, find gives null
        // and setRating throws.
        find(rating.getWindow().getDecorView(), RatingBar.class).setRating(stars);
        click(rating, DialogInterface.BUTTON_POSITIVE);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search that checks the view itself first and returns the first match in
        // child order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void cancelOnTheVerificationShowsTheValidateError() {
        PUBGActivity pubg = pubg("100", "50");
        pubg.showVerificationCheckDialog();
        AlertDialog verification = latestDialog();
        // Cancel starts disabled and must be enabled once 20 s of looper time have passed.
        assertFalse(verification.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(verification.getButton(DialogInterface.BUTTON_NEGATIVE).isEnabled());
        click(verification, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Not verified", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upOpensMainActivity() {
        PUBGActivity pubg = pubg("", "");
        // Up navigation must start MainActivity, even with both fields empty.
        pubg.onSupportNavigateUp();
        assertEquals(MainActivity.class.getName(), shadowOf(pubg).getNextStartedActivity().getComponent().getClassName());
    }
}
