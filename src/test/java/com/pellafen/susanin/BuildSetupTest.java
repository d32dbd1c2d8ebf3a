package com.pellafen.susanin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's own manifest and resources, as aapt packs them, are what Robolectric runs on. The
 * plain Application stands in until the app class is in the build.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildSetupTest {
    @Test
    public void appResourcesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.pellafen.susanin", app.getPackageName());
        assertEquals("Susanin", app.getString(R.string.app_name));
    }
}
