package com.drametor.groove;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drametor.groove.activity.LunchActivity;
import com.drametor.groove.activity.MainActivity;
import com.drametor.groove.activity.login.LoginActivity;
import com.drametor.groove.bean.UserDataBean;
import com.drametor.groove.base.UserDataManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: the splash chooses the login screen, or the main screen for a saved user. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    @After
    public void tearDown() {
        Host.closeAll();
    }

    private Intent splashChoice() {
        LunchActivity splash = Host.launch(LunchActivity.class);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void coldStartGoesToLogin() {
        assertEquals(LoginActivity.class.getName(), splashChoice().getComponent().getClassName());
    }

    @Test
    public void savedUserGoesToMain() {
        UserDataBean user = new UserDataBean();
        user.poem = "token";
        user.astragali = 5;
        user.save();
        // As at a cold start: the application loads the saved user when it is created.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(MainActivity.class.getName(), splashChoice().getComponent().getClassName());
    }
}
