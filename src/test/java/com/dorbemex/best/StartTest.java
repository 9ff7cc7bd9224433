/*
 * Robolectric test that the package's launch intent opens the home screen with English to Spanish
 * and both speak labels hidden. It also checks that both TextToSpeech engines are replaced on each
 * resume and shut down when the screen is destroyed.
 */
package com.dorbemex.best;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsHomeWithDefaultPair() {
        // Resolving through the package manager checks the manifest's launcher entry, not just the
        // class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dorbemex.best");
        assertEquals(ActivityHome.class.getName(), launch.getComponent().getClassName());
        ActivityController<ActivityHome> screen = Robolectric.buildActivity(ActivityHome.class, launch).setup();
        ActivityHome home = screen.get();
        assertEquals("English", ((TextView) home.findViewById(R.id.txtLangeFrom)).getText().toString());
        assertEquals("Spanish", ((TextView) home.findViewById(R.id.txtLangeto)).getText().toString());
        // With nothing translated yet, both speak labels stay hidden.
        assertEquals(View.GONE, home.findViewById(R.id.txtSpeakFrom).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.txtSpeakTo).getVisibility());

        // Each resume builds both speech engines anew and shuts the earlier ones down; so does
        // leaving the screen for good.
        TextToSpeech source = home.sourceTts;
        TextToSpeech target = home.targetTts;
        screen.pause().resume();
        assertTrue(shadowOf(source).isShutdown());
        assertTrue(shadowOf(target).isShutdown());
        // The target engine created by the resume is still live.
        assertFalse(shadowOf(home.targetTts).isShutdown());
        screen.pause().stop().destroy();
        assertTrue(shadowOf(home.sourceTts).isShutdown());
        assertTrue(shadowOf(home.targetTts).isShutdown());
    }
}
