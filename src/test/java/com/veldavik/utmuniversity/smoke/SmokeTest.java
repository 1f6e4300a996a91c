package com.veldavik.utmuniversity.smoke;

import static org.junit.Assert.assertNotNull;

import com.veldavik.utmuniversity.TestSupport;
import com.veldavik.utmuniversity.activity.LoginActivity;
import com.veldavik.utmuniversity.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        TestSupport.startServer();
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(a);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        assertNotNull(m);
    }
}
