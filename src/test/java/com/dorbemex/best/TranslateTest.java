package com.dorbemex.best;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivityHome;
import com.dorbemex.best.Activity.ActivityInputText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import unnamed.HistoryModel;
import unnamed.RealmManager;

@RunWith(RobolectricTestRunner.class)
public class TranslateTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /**
     * Types text on the input screen and returns it to home, as a user does.
     */
    static void typeAndTranslate(ActivityHome home, String text) {
        home.findViewById(R.id.txtFrom).performClick();
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        ActivityInputText input = Robolectric.buildActivity(ActivityInputText.class, request.intent).setup().get();
        ((EditText) input.findViewById(R.id.fromText)).setText(text);
        input.findViewById(R.id.btnTranslate).performClick();
        shadowOf(home).receiveResult(request.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    @Test
    public void typedTextComesBackInSpanish() throws Exception {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        TextView target = home.findViewById(R.id.txtTo);
        typeAndTranslate(home, "hello");
        TestSupport.waitFor(() -> target.getText().length() > 0);
        assertEquals("hola", target.getText().toString());
        assertEquals("hola", shadowOf(home.targetTts).getLastSpokenText());
        assertEquals(1, RealmManager.getInstance(home).findAll(HistoryModel.class).size());
        TestSupport.waitFor(() -> {
            try {
                return TestSupport.roomHistory().size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
