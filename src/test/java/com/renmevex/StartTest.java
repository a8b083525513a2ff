/*
 * Follows the launch path from the package's launcher Intent through SplashActivity in three runs
 * within one test. The is_intro_shown flag saved after the first run decides where the second and
 * third runs go. A temporary default ProxySelector makes the third run's requests fail, and it is
 * restored afterwards.
 */
package com.renmevex;

import android.content.Intent;

import com.renmevex.activity.home.HomeActivity;
import com.renmevex.activity.introSplash.IntroActivity;
import com.renmevex.activity.splash.SplashActivity;
import com.renmevex.utils.DataStorage;

import org.junit.Test;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher asks for the fundraiser types, stores them and opens the intro, then Home once it was shown, or when the server can't be reached. */
public class StartTest extends JobBase {

    /**
     * Asks the package manager for the launcher Intent, so the test checks the manifest's launcher
     * entry rather than a hand-built Intent.
     */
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
        // Personal must be in the stored category_type list, showing the fetched types were saved
        // by the time the splash moved on.
        assertTrue(storage.getArrayListString("category_type").contains("Personal"));

        // Setting the flag makes the next launch skip the intro and go to Home.
        storage.saveBoolean("is_intro_shown", true);
        SplashActivity again = open(SplashActivity.class, launcher());
        assertEquals(HomeActivity.class.getName(), nextScreen(again).getComponent().getClassName());

        // With the server out of reach the splash still moves on.
        ProxySelector direct = ProxySelector.getDefault();
        // Every URI gets the same HTTP proxy on the local host, port 9, so the splash's requests
        // cannot reach the server; connectFailed ignores the failures.
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) { return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9))); }
            public void connectFailed(URI uri, SocketAddress sa, IOException e) { }
        });
        try {
            SplashActivity unreachable = open(SplashActivity.class, launcher());
            assertEquals(HomeActivity.class.getName(), nextScreen(unreachable).getComponent().getClassName());
        } finally {
            // Restoring the saved default in finally keeps later tests from inheriting this proxy,
            // even when the assertion above fails.
            ProxySelector.setDefault(direct);
        }
    }
}
