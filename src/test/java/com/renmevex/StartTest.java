package com.renmevex;

import android.content.Intent;

import com.renmevex.activity.home.HomeActivity;
import com.renmevex.activity.introSplash.IntroActivity;
import com.renmevex.activity.splash.SplashActivity;
import com.renmevex.utils.DataStorage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher asks for the fundraiser types, stores them and opens the intro, then Home once it was shown. */
public class StartTest extends JobBase {

    private Intent launcher() {
        return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.renmevex");
    }

    @Test
    public void launcherStoresTypesAndOpensIntroThenHome() {
        Intent launch = launcher();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = open(SplashActivity.class, launch);
        assertEquals(IntroActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        DataStorage storage = new DataStorage(splash);
        assertTrue(storage.getArrayListString("category_type").contains("Personal"));

        storage.saveBoolean("is_intro_shown", true);
        SplashActivity again = open(SplashActivity.class, launcher());
        assertEquals(HomeActivity.class.getName(), nextScreen(again).getComponent().getClassName());
    }
}
