package com.dorbemex.best;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorbemex.best.Activity.ActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsHomeWithDefaultPair() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dorbemex.best");
        assertEquals(ActivityHome.class.getName(), launch.getComponent().getClassName());
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class, launch).setup().get();
        assertEquals("English", ((TextView) home.findViewById(R.id.txtLangeFrom)).getText().toString());
        assertEquals("Spanish", ((TextView) home.findViewById(R.id.txtLangeto)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.txtSpeakFrom).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.txtSpeakTo).getVisibility());
    }
}
