/*
 * Drives the home screen under Robolectric to check voice translation end to end. A mic tap asks
 * for RECORD_AUDIO through Dexter, the bottom sheet expands, a shadow recognizer hears a phrase,
 * and the translation appears while the sheet collapses. The helpers run in a fixed order:
 * tapMicAndAnswer comes before say, because say checks the intent that the recognizer was told to
 * listen with. The second test checks that a refusal leaves the sheet collapsed and the recognizer
 * never started.
 */
package com.dorbemex.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivityHome;
import com.karumi.dexter.DexterActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/**
 * Native graphics makes draw() paint real pixels, which the before and after bitmap comparison in
 * the first test needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * The main looper is paused, so delayed posts run only when its clock is moved forward like
     * this.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns one of the BottomSheetBehavior STATE_ constants for the view with id bottom_sheet.
     */
    private static int sheetState(ActivityHome home) {
        return BottomSheetBehavior.from(home.findViewById(R.id.bottom_sheet)).getState();
    }

    /**
     * Taps the mic while RECORD_AUDIO is not yet held: Dexter's own screen asks the system, and the
     * person answers the system dialog.
     */
    private static void tapMicAndAnswer(ActivityHome home, boolean grant) {
        home.findViewById(R.id.btnMic).performClick();
        // This pops the started intent, so a later call sees only activities started after this
        // one.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        // Dexter asks for the permission only once its activity is set up from the intent that the
        // mic tap sent.
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
        // The request code taken here must be passed back unchanged in the result below.
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        // The system's permission dialog, answered below.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(dexter).getNextStartedActivity().getAction());
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        if (grant) {
            // The grant is recorded before the result is delivered, so later permission checks see
            // it as held; the second tap in the first test depends on this.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Gives the posted work after the answer, such as the sheet expanding, time to run.
        idle(1500);
    }

    /**
     * The size comes from layout, so the view must already be laid out, because createBitmap
     * throws when the width or height is zero.
     */
    private static Bitmap picture(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    /**
     * The recognizer that was told to listen hears the phrase: levels, end of speech, results.
     */
    private static void say(SpeechRecognizer recognizer, String phrase) {
        ShadowSpeechRecognizer heard = shadowOf(recognizer);
        // Every phrase must have been requested in English.
        assertEquals("en", heard.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        heard.triggerOnReadyForSpeech(new Bundle());
        heard.triggerOnRmsChanged(6f);
        heard.triggerOnEndOfSpeech();
        Bundle results = new Bundle();
        // Two candidates, for example "hello" and "hellos"; the tests expect only the first to be
        // shown.
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrase, phrase + "s")));
        heard.triggerOnResults(results);
    }

    @Test
    public void twoSpokenPhrasesAreTranslated() throws Exception {
        // visible() attaches and lays out the views, which picture() needs.
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().visible().get();
        // Captured once here so the assertSame at the end can show that the second tap reused this
        // recognizer.
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        TextView sheetText = home.findViewById(R.id.txtStartRecord);
        TextView source = home.findViewById(R.id.txtFrom);
        TextView target = home.findViewById(R.id.txtTo);

        tapMicAndAnswer(home, true);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));
        View recognitionView = home.findViewById(R.id.recognition_view);
        Bitmap before = picture(recognitionView);
        // Real time is needed here, because moving the looper clock forward does not move
        // wall-clock-driven dots.
        Thread.sleep(300); // the dots move with the wall clock
        assertFalse(before.sameAs(picture(recognitionView)));
        say(ShadowSpeechRecognizer.getLatestSpeechRecognizer(), "hello");
        assertEquals("hello", sheetText.getText().toString());
        idle(2000);
        TestSupport.waitFor(() -> target.getText().toString().equals("hola"));
        assertEquals("hello", source.getText().toString());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(home));

        // Now held: Dexter answers at once, without its own screen.
        home.findViewById(R.id.btnMic).performClick();
        // Null because the permission granted above is now held, so Dexter starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
        idle(1500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheetState(home));
        // The earlier phrase must not stay in the sheet for the new recording.
        assertEquals("", sheetText.getText().toString());
        say(ShadowSpeechRecognizer.getLatestSpeechRecognizer(), "good morning");
        assertEquals("good morning", sheetText.getText().toString());
        idle(2000);
        TestSupport.waitFor(() -> target.getText().toString().equals("buenos días"));
        assertEquals("good morning", source.getText().toString());
        // Both phrases were heard by the screen's one recognizer.
        assertSame(recognizer, ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    @Test
    public void deniedPermissionOpensNothing() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().visible().get();
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        tapMicAndAnswer(home, false);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheetState(home));
        // A null intent means startListening was never called.
        assertNull(shadowOf(recognizer).getLastRecognizerIntent());
    }
}
