package com.renmevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renmevex.utils.DataStorage;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import java.util.function.BooleanSupplier;

import stub.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared start for the tests: one server stand-in on 127.0.0.1 that the app is pointed at. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start();
            System.setProperty("renmevex.server", server.url());
        }
    }

    /** Lets the main looper run (clock included) until the condition holds, failing after 10 s. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets the main looper run for the given milliseconds of its clock. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity opened next, waiting for it. */
    protected static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Posts a form to the stand-in, as another client would. */
    protected static JsonObject post(String endpoint, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        return new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder().url(server.url() + "user/" + endpoint)
                .post(form.build()).build()).execute().body().string()).getAsJsonObject();
    }

    /** Signs a new user up on the stand-in and stores them as logged in, as the login screen does. */
    protected static String signIn(String email) throws Exception {
        JsonObject user = post("signup", "userEmail", email, "userPassword", "secret1", "userConfPassword", "secret1",
                "userName", "", "userCountryCode", "IN", "userPhoneCode", "+91", "userPhone", "9876543210",
                "userGCM", "gcm", "userAppVersion", "gcm").getAsJsonArray("userData").get(0).getAsJsonObject();
        DataStorage storage = new DataStorage(RuntimeEnvironment.getApplication());
        storage.saveString("user_id", user.get("userId").getAsString());
        storage.saveString("user_name", user.get("userName").getAsString());
        storage.saveString("user_email", email);
        storage.saveBoolean("is_logged", true);
        storage.saveBoolean("is_intro_shown", true);
        return user.get("userId").getAsString();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(300);
    }
}
