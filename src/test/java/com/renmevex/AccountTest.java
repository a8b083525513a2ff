/*
 * Robolectric tests of the account and home flows: intro pages, email sign-up and sign-in,
 * hand-off to social sign-in, forgot password, the home drawer and back handling, logout, sign-up
 * form checks and how RetrofitHelper routes replies. Each test drives real activities through
 * inherited helpers such as open, click, idle, nextScreen and waitFor, and asserts on views,
 * toasts, the next started intent and the values the app writes to DataStorage. The rows kept by
 * server let a test check what reached the backend as well as local state. Emails carry
 * System.nanoTime(), so each test creates a fresh user.
 */
package com.renmevex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.renmevex.activity.home.HomeActivity;
import com.renmevex.activity.introSplash.IntroActivity;
import com.renmevex.activity.login.LoginActivity;
import com.renmevex.activity.notification.NotificationActivity;
import com.renmevex.activity.splash.SplashActivity;
import com.renmevex.adapters.CustomPagerAdapter;
import com.renmevex.fragments.blogs.BlogsFragment;
import com.renmevex.fragments.donate.DonateNowFragment;
import com.renmevex.fragments.overview.OverViewFragment;
import com.renmevex.fragments.settings.SettingsFragment;
import com.renmevex.network.ApiCallBack;
import com.renmevex.network.ApiClient;
import com.renmevex.network.RetrofitHelper;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.CountryPicker.Country;
import com.renmevex.utils.DataStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends JobBase {

    /**
     * A new DataStorage over the same preferences file each time, so reads see what the app under
     * test stored.
     */
    private static DataStorage storage() {
        return new DataStorage(RuntimeEnvironment.getApplication());
    }

    private static String email(String tag) {
        // The tag plus nanoTime keeps addresses unique across tests; "join" gives an address such
        // as join followed by the digits, then @mail.com.
        return tag + System.nanoTime() + "@mail.com";
    }

    private static JsonObject user(String email) {
        // Linear scan of the users rows by exact email; returns null when nothing matches, which
        // signUpChecks relies on.
        for (JsonObject u : server.rows("users"))
            if (email.equals(u.get("userEmail").getAsString())) return u;
        return null;
    }

    private static int country(String code) {
        Country[] all = Country.getAllCountries();
        // The loop stops only on a match, so the code must be one that getAllCountries contains.
        // The index equals the picker row position because the dialog lists the same sorted array.
        for (int i = 0; ; i++) if (all[i].getCode().equals(code)) return i;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView menu(HomeActivity h) {
        return h.findViewById(R.id.navMenuLv);
    }

    private static void pick(HomeActivity h, int pos) {
        // Scrolling first makes the RecyclerView lay out a holder for pos;
        // findViewHolderForAdapterPosition gives null for rows that are not laid out.
        menu(h).scrollToPosition(pos);
        idle(100);
        menu(h).findViewHolderForAdapterPosition(pos).itemView.performClick();
        // The longer pause lets the click's effects, such as a started screen or a page change,
        // settle before the caller asserts.
        idle(400);
    }

    private static void settle(DrawerLayout d) {
        // DrawerLayout opens and closes over repeated computeScroll steps; twenty steps with idle
        // time let the animation reach its end before the caller asserts.
        for (int i = 0; i < 20; i++) {
            d.computeScroll();
            idle(50);
        }
    }

    private static Class<?> page(HomeActivity h) {
        ViewPager pager = h.findViewById(R.id.homeViewPager);
        // Maps the current pager index back to its fragment class through the adapter, so tests
        // assert on the page shown rather than on its index.
        return ((CustomPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass();
    }

    private static void signUpForm(Activity a, String email, String phone, String pass, String conf) {
        type(a, R.id.emailEd, email);
        type(a, R.id.phone_ed, phone);
        type(a, R.id.passwordEd, pass);
        type(a, R.id.c_password, conf);
        // Only the join button submits; the fields are filled first, in the order email, phone,
        // password, confirm.
        click(a, R.id.joinUsBtn);
    }

    /** Three pages with dots, a swipe scales no image below zero, skip then start on the last page, then Home. */
    @Test
    public void introPagesThenHome() {
        IntroActivity a = open(IntroActivity.class, null);
        Button btn = a.findViewById(R.id.tv_skip_or_start_btn);
        ViewPager pager = a.findViewById(R.id.vp_intro);
        // The pager's page count and the row of indicator dots must both be three.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((LinearLayout) a.findViewById(R.id.ll_indicating_circles)).getChildCount());
        assertEquals("Skip", btn.getText().toString());
        pager.beginFakeDrag();
        // Drags three quarters of a page to the left and keeps the drag open, so page transforms
        // run mid-swipe; every attached page's top image must keep a scale of zero or more.
        pager.fakeDragBy(-pager.getWidth() * 0.75f);
        for (int i = 0; i < pager.getChildCount(); i++)
            assertTrue(pager.getChildAt(i).findViewById(R.id.iv_top_image).getScaleX() >= 0);
        pager.endFakeDrag();
        // Index 2 is the last page; reaching it must relabel the button and record that the intro
        // was shown.
        pager.setCurrentItem(2);
        idle(500);
        assertEquals("Start", btn.getText().toString());
        assertTrue(storage().getBoolean("is_intro_shown"));
        btn.performClick();
        assertEquals(HomeActivity.class.getName(), nextScreen(a).getComponent().getClassName());
        // Start opens Home and finishes the intro screen.
        assertTrue(a.isFinishing());
    }

    /** Sign up from Home's Overview choice, stored and back on Home with the logged-in menu. */
    @Test
    public void signUpFromHome() {
        HomeActivity home = open(HomeActivity.class, null);
        // Menu row 2 while logged out leads to login, with the page to show afterwards carried in
        // FragmentToShow.
        pick(home, 2);
        Intent intent = nextScreen(home);
        assertEquals("fragment_overview", intent.getStringExtra("FragmentToShow"));
        LoginActivity login = open(LoginActivity.class, intent);
        String email = email("join");
        click(login, R.id.country_selector);
        // The country picker is found by the tag the login screen uses; its view is the ListView
        // that CountryPickerDialog builds.
        ListView countries = (ListView) login.getSupportFragmentManager().findFragmentByTag("COUNTRY_PICKER").getView();
        // Clicks Kenya's row; the screen then shows its dial code with a trailing space.
        countries.performItemClick(null, country("KE"), 0);
        idle(300);
        assertEquals("+254 ", text(login, R.id.dial_code_tv));
        signUpForm(login, email, "9876543210", "secret1", "secret1");
        // Sign-up finishes the login screen once the server replies; waitFor polls until then.
        waitFor(login::isFinishing);
        JsonObject u = user(email);
        // The server row keeps phone and dial code apart, while the device keeps the country name
        // and the server's userId.
        assertEquals("9876543210", u.get("userPhone").getAsString());
        assertEquals("+254", u.get("userPhoneCode").getAsString());
        assertEquals("Kenya", storage().getString("user_country"));
        assertEquals(u.get("userId").getAsString(), storage().getString("user_id"));
        assertTrue(storage().getBoolean("is_logged"));
        idle(600);
        // 8 menu rows once logged in, against 7 for a guest in homeDrawerBackAndNotifications.
        assertEquals(8, menu(home).getAdapter().getItemCount());
        assertEquals(email, text(home, R.id.profileAddrTv));
        // After sign-up, Home shows the Overview page requested through FragmentToShow.
        assertEquals(OverViewFragment.class, page(home));
    }

    /** Email sign-in from Home's Settings choice after two left login prompts; a wrong password is refused; Overview chosen then shows the user's new fundraiser. */
    @Test
    public void signInWithEmail() throws Exception {
        String email = email("in");
        String id = signIn(email);
        // signIn creates the account on the server; clearing storage makes the app a guest again
        // while the server row stays.
        storage().removeAllData();
        HomeActivity home = open(HomeActivity.class, null);
        pick(home, 1);
        nextScreen(home);
        pick(home, 3);
        nextScreen(home);
        // Rows 1 and 3 each start login and that screen is not used; only the login from row 5 is
        // opened, and Home must end on Settings, the page of that last choice.
        pick(home, 5);
        LoginActivity login = open(LoginActivity.class, nextScreen(home));
        // The footer switches the form to sign-in, which reuses the emailEd, passwordEd and
        // joinUsBtn fields.
        click(login, R.id.sign_in_now_footer);
        type(login, R.id.emailEd, email);
        type(login, R.id.passwordEd, "wrong1");
        click(login, R.id.joinUsBtn);
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves storage unchanged and the login screen open.
        assertFalse(storage().getBoolean("is_logged"));
        assertFalse(login.isFinishing());
        type(login, R.id.passwordEd, "secret1");
        click(login, R.id.joinUsBtn);
        waitFor(login::isFinishing);
        assertEquals(id, storage().getString("user_id"));
        idle(600);
        assertEquals(8, menu(home).getAdapter().getItemCount());
        assertEquals(SettingsFragment.class, page(home));
        // Six pager pages once logged in.
        assertEquals(6, ((ViewPager) home.findViewById(R.id.homeViewPager)).getAdapter().getCount());
        // ProfileTest.fundraiser adds an "Awaiting" fundraiser for this user; choosing Overview,
        // row 0, must then load it into the under-review list.
        ProfileTest.fundraiser(id, "Review 4", "Awaiting");
        pick(home, 0);
        assertEquals(OverViewFragment.class, page(home));
        waitFor(() -> ProfileTest.count(home, R.id.underReviewRv) == 1);
    }

    /** Google and Facebook buttons hand over; a Google result logs in through the stand-in. */
    @Test
    public void socialSignInHandOver() throws Exception {
        // called_activity names the screen that opened login.
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("called_activity", "HomeActivity"));
        click(login, R.id.sign_in_now_footer);
        // The view with id fb_login starts the Google flow and ll_fb_login starts Facebook, as the
        // two started intents show.
        click(login, R.id.fb_login);
        IntentForResult google = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(login.RC_SIGN_IN, google.requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.intent.getAction());
        click(login, R.id.ll_fb_login);
        IntentForResult fb = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), fb.intent.getComponent().getClassName());

        String gid = "g" + System.nanoTime();
        // gid makes the Google id and email unique, so the user row created from this account can
        // be found afterwards.
        GoogleSignInAccount acct = GoogleSignInAccount.zaa("{\"id\":\"" + gid + "\",\"email\":\"" + gid
                + "@gmail.com\",\"displayName\":\"Gita\",\"expirationTime\":0,\"grantedScopes\":[],\"obfuscatedIdentifier\":\"x\"}");
        try {
            // Feeds the account back as the Google result; an IllegalStateException from the
            // library is ignored, because the test checks only the login that follows.
            shadowOf(login).receiveResult(google.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", acct));
        } catch (IllegalStateException signOutWithoutPlayServices) {
        }
        waitFor(login::isFinishing);
        JsonObject u = user(gid + "@gmail.com");
        // The server stores the Google id on the new user, and the device keeps that user's id.
        assertEquals(gid, u.get("userGoogleId").getAsString());
        assertEquals(u.get("userId").getAsString(), storage().getString("user_id"));
    }

    /** Forgot password refuses empty and malformed emails, then sends forgot. */
    @Test
    public void forgotPassword() throws Exception {
        String email = email("lost");
        // Registers the account so the reset request names a known email.
        signIn(email);
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.sign_in_now_footer);
        click(login, R.id.forgot_password);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.ok_btn).performClick();
        // An empty email leaves the dialog open with its own toast.
        assertEquals(login.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.email_ed)).setText("lost@");
        d.findViewById(R.id.ok_btn).performClick();
        // "lost@" has no domain and is refused with a different message.
        assertEquals(login.getString(R.string.enter_valid_email), ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.email_ed)).setText(email);
        d.findViewById(R.id.ok_btn).performClick();
        // A valid email closes the dialog at once; the reset toast arrives only after the server
        // replies.
        assertFalse(d.isShowing());
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Password reset link"));
    }

    /** Drawer header and menus, a logged-out choice opens login, back order, notifications; pages kept on rotation. */
    @Test
    public void homeDrawerBackAndNotifications() {
        HomeActivity h = open(HomeActivity.class, null);
        assertEquals("Guest User", text(h, R.id.profileNameTv));
        assertEquals("Not signed in", text(h, R.id.profileAddrTv));
        // A guest sees the placeholder header and 7 menu rows.
        assertEquals(7, menu(h).getAdapter().getItemCount());
        click(h, R.id.homeToolbarIssueFoundIv);
        assertEquals(NotificationActivity.class.getName(), nextScreen(h).getComponent().getClassName());
        pick(h, 1);
        Intent login = nextScreen(h);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Row 1 while logged out opens login with the fundraising page named as the target.
        assertEquals("show_fund_raise", login.getStringExtra("FragmentToShow"));
        DrawerLayout drawer = h.findViewById(R.id.drawer);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Back first closes an open drawer; settle lets each drawer animation finish before the
        // check.
        h.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Row 4 shows Blogs, and back from there lands on DonateNowFragment.
        pick(h, 4);
        assertEquals(BlogsFragment.class, page(h));
        h.onBackPressed();
        assertEquals(DonateNowFragment.class, page(h));
        h.onBackPressed();
        // Back on that page first warns with a toast, and only the second press finishes Home.
        assertEquals(h.getString(R.string.confirm_app_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(h.isFinishing());
        h.onBackPressed();
        assertTrue(h.isFinishing());

        storage().saveString("user_name", "asha Rao");
        storage().saveString("user_email", "asha@mail.com");
        // Writing the keys the app reads makes a new Home show the logged-in header; the initial
        // is the name's first letter in upper case.
        storage().saveBoolean("is_logged", true);
        HomeActivity in = open(HomeActivity.class, null);
        assertEquals("asha Rao", text(in, R.id.profileNameTv));
        assertEquals("A", text(in, R.id.profileInitialTv));
        assertEquals("asha@mail.com", text(in, R.id.profileAddrTv));
        assertEquals(8, menu(in).getAdapter().getItemCount());
        // recreate() mimics a configuration change; the new activity must again hold six pages and
        // show Overview.
        HomeActivity turned = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        assertEquals(6, ((ViewPager) turned.findViewById(R.id.homeViewPager)).getAdapter().getCount());
        assertEquals(OverViewFragment.class, page(turned));
    }

    /** Logout clears the stored user, keeps the intro flag and restarts at the splash. */
    @Test
    public void logout() throws Exception {
        signIn(email("out"));
        HomeActivity h = open(HomeActivity.class, null);
        // Row 7 exists only in the 8-row logged-in menu and opens the logout dialog.
        pick(h, 7);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.logout_ok_btn).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen(h).getComponent().getClassName());
        assertTrue(h.isFinishing());
        assertFalse(storage().getBoolean("is_logged"));
        assertFalse(storage().isDataAvailable("user_id"));
        // Confirming logout clears the login flag and user id, while is_intro_shown survives.
        assertTrue(storage().getBoolean("is_intro_shown"));
    }

    /** Each sign-up check refuses with its message and nothing reaches the server. */
    @Test
    public void signUpChecks() {
        LoginActivity a = open(LoginActivity.class, null);
        // Row i of in pairs with msg[i]; each row fills one more field, so the next check in order
        // fails, from empty email through "98765" as too short a phone, ending with secret1
        // against secret2.
        String[][] in = {{"", "", "", ""}, {"bad@", "", "", ""}, {"ok@mail.com", "", "", ""},
                {"ok@mail.com", "98765", "", ""}, {"ok@mail.com", "9876543210", "", ""},
                {"ok@mail.com", "9876543210", "secret1", ""}, {"ok@mail.com", "9876543210", "secret1", "secret2"}};
        int[] msg = {R.string.err_email_empty, R.string.err_not_valid_mail, R.string.err_mobile_empty_signup,
                R.string.err_not_valid_mobile, R.string.err_password_empty_sign_up, R.string.err_c_password_empty,
                R.string.err_c_password_mismatch};
        for (int i = 0; i < in.length; i++) {
            signUpForm(a, in[i][0], in[i][1], in[i][2], in[i][3]);
            assertEquals(a.getString(msg[i]), ShadowToast.getTextOfLatestToast());
        }
        assertNull(user("ok@mail.com"));
    }

    /** A status "1" reply reaches onSuccess only, with or without the dialog; a status "0" one onFail with its message. */
    @Test
    public void replyHandling() throws Exception {
        String email = email("reply");
        signIn(email);
        List<String> got = new ArrayList<>();
        Activity a = open(Activity.class, null);
        // The callback records "ok" or "code message", so both the kind and the number of calls
        // can be asserted.
        RetrofitHelper helper = new RetrofitHelper(a, true, new ApiCallBack() {
            public void onSuccess(Response<ResponseBody> r) { got.add("ok"); }
            public void onFail(int code, String m) { got.add(code + " " + m); }
        });
        // The interceptor adds a message next to status "1", so a success reply that carries a
        // message must still go to onSuccess alone.
        OkHttpClient withMessage = new OkHttpClient.Builder().addInterceptor(c -> {
            okhttp3.Response r = c.proceed(c.request());
            // The body can be read only once, so it is read as text, edited and rebuilt as a new
            // JSON body.
            String body = r.body().string().replace("\"status\":\"1\"", "\"status\":\"1\",\"message\":\"Welcome\"");
            return r.newBuilder().body(okhttp3.ResponseBody.create(MediaType.parse("application/json"), body)).build();
        }).build();
        // A Retrofit client on the server's user/ path that uses the rewriting HTTP client.
        ApiClient api = new Retrofit.Builder().baseUrl(server.url() + "user/").client(withMessage)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiClient.class);
        helper.callApi(api.makeLogin("Password", email, "secret1", "", "", "", "gcm", "app_version"));
        waitFor(() -> !got.isEmpty());
        // The extra wait gives a second callback time to appear, so a list holding only "ok" shows
        // a single call.
        idle(500);
        assertEquals(List.of("ok"), got);
        got.clear();
        // The same check without the progress dialog.
        helper.callApiWithOutProgress(api.makeLogin("Password", email, "secret1", "", "", "", "gcm", "app_version"));
        waitFor(() -> !got.isEmpty());
        idle(500);
        assertEquals(List.of("ok"), got);
        got.clear();
        helper.callApi(api.makeLogin("Password", email, "wrong1", "", "", "", "gcm", "app_version"));
        waitFor(() -> !got.isEmpty());
        idle(500);
        // A wrong password comes back with HTTP 200, and onFail receives 200 with the server's
        // message.
        assertEquals(List.of("200 Invalid email or password"), got);
    }
}
