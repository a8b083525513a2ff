/*
 * Drives the app's giving screens under Robolectric against the local server that JobBase starts,
 * seeding rows into its tables and then reading back the rows the app writes. Small helpers build
 * on one another: fund adds a fundraiser row, home opens the home screen, tap and chooseFilter
 * find list rows by their text and click them, and donate fills the amount dialog. Each test opens
 * screens with open, follows the intents they start with nextScreen, and lets the main looper run
 * with waitFor or idle so replies arrive before asserting. The counter seq keeps seeded titles and
 * ids unique, because the server is started once and rows added here are never removed.
 */
package com.renmevex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.ProofOfPayment;
import com.renmevex.activity.byNeedDetails.byNeedDetailsActivity;
import com.renmevex.activity.categoryList.CategoryListActivity;
import com.renmevex.activity.comment.CommentsActivity;
import com.renmevex.activity.docList.DocListActivity;
import com.renmevex.activity.home.HomeActivity;
import com.renmevex.activity.myDonations.MyDonationsActivity;
import com.renmevex.activity.payment.PaymentActivity;
import com.renmevex.activity.updatesList.UpdatesListActivity;
import com.renmevex.activity.urgent.UrgentDetailsActivity;
import com.renmevex.fragments.donate.Adapter.UrgentListAdapter;
import com.renmevex.network.pojos.ResponseBody;
import com.renmevex.utils.DataStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GivingTest extends JobBase {
    /**
     * Starts from the clock and is only ever incremented by fund, so each call yields a new id.
     * Titles built before a fund call read the value it held before that increment.
     */
    private static long seq = System.currentTimeMillis();

    /**
     * Deep-copies the first fundraisers row, so every field not overridden here (status, goal,
     * slug, figures) comes from it while the template stays unchanged. The table must hold at
     * least one row or get(0) throws. With seq at 1000, the new row gets id "1001" and updated
     * stamp "1001", and "1001" is returned.
     */
    private static String fund(String title, String display, String category) {
        JsonObject f = server.rows("fundraisers").get(0).deepCopy();
        f.addProperty("fundraiserId", String.valueOf(++seq));
        f.addProperty("fundraiserTitle", title);
        f.addProperty("fundraiserDisplay", display);
        f.addProperty("fundraiserCategory", category);
        f.addProperty("fundraiserUpdated", String.valueOf(seq));
        server.rows("fundraisers").add(f);
        return String.valueOf(seq);
    }

    /**
     * An empty table yields an empty object rather than an exception, so waitFor conditions can
     * poll before the app has written anything, and s() then returns null.
     */
    private static JsonObject last(String table) {
        List<JsonObject> rows = server.rows(table);
        return rows.isEmpty() ? new JsonObject() : rows.get(rows.size() - 1);
    }

    /**
     * Returns null for a missing key, so checks written as expected.equals(s(...)) stay false
     * instead of throwing.
     */
    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : null;
    }

    /**
     * Keeps only adapter entries whose fundraiser id is set, so sizes such as 10 count fundraisers
     * alone. A missing adapter gives an empty list.
     */
    private static List<ResponseBody.ResData> items(RecyclerView rv) {
        UrgentListAdapter a = (UrgentListAdapter) rv.getAdapter();
        List<ResponseBody.ResData> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.getItemCount(); i++) if (a.getItem(i).getFundraiserId() != null) l.add(a.getItem(i));
        return l;
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (ResponseBody.ResData r : items(rv)) l.add(r.getFundraiserTitle());
        return l;
    }

    /**
     * Ignores server rows that are not listed and fails on the first listed row whose display
     * field lacks the tag. For example, a listed "Plain-…" row with display "" makes it false.
     */
    private static boolean allTagged(RecyclerView rv, String tag) {
        for (JsonObject f : server.rows("fundraisers"))
            if (titles(rv).contains(s(f, "fundraiserTitle")) && !s(f, "fundraiserDisplay").contains(tag)) return false;
        return true;
    }

    /**
     * The intro flag is saved before open, because setup runs the activity's whole start-up at
     * once.
     */
    private static HomeActivity home() {
        new DataStorage(RuntimeEnvironment.getApplication()).saveBoolean("is_intro_shown", true);
        return open(HomeActivity.class, null);
    }

    /**
     * Searches only the children currently laid out, not the whole adapter, so an item that is off
     * screen gives null. The text must match exactly, and the first match wins.
     */
    private static View row(RecyclerView rv, int textId, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView tv = rv.getChildAt(i).findViewById(textId);
            if (tv != null && text.contentEquals(tv.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    /**
     * Polls until the row is bound, then clicks the given child of that row (the card, not the
     * text view), then runs the looper 300 ms so the click's work is done.
     */
    private static void tap(RecyclerView rv, int textId, String text, int clickId) {
        waitFor(() -> row(rv, textId, text) != null);
        row(rv, textId, text).findViewById(clickId).performClick();
        idle(300);
    }

    /**
     * The filter list lives in a dialog opened by the button, so the dialog is looked up by the
     * list id it contains.
     */
    private static void chooseFilter(HomeActivity home, String label) {
        click(home, R.id.fraguf_fab_filter);
        tap(dialogWith(R.id.filer_rv).findViewById(R.id.filer_rv), R.id.filter_text, label, R.id.item_layout);
    }

    /**
     * Anything that is neither an Activity nor a Dialog is cast to View, so any other object
     * throws ClassCastException.
     */
    private static <T extends View> T view(Object screen, int id) {
        return screen instanceof Activity ? ((Activity) screen).findViewById(id)
                : screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((View) screen).findViewById(id);
    }

    private static String text(Object screen, int id) {
        return ((TextView) view(screen, id)).getText().toString();
    }

    private static void type(Object screen, int id, String value) {
        ((EditText) view(screen, id)).setText(value);
    }

    /**
     * Does the same as JobBase.click, but also works for dialogs and single views.
     */
    private static void press(Object screen, int id) {
        view(screen, id).performClick();
        idle(300);
    }

    /** Takes the device offline; the step returned brings its network back. */
    private static Runnable offline(Activity a) {
        // The active network info is captured before it is cleared, so the returned step puts back
        // that same object. Callers run it before pressing retry.
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        return () -> shadowOf(cm).setActiveNetworkInfo(net);
    }

    private static View footer(RecyclerView rv) {
        // Only valid after scrolling to the end: findViewHolderForAdapterPosition returns null for
        // a position that is not bound, and itemView then throws.
        return rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView;
    }

    private static Dialog dialogWith(int id) {
        // Walks every dialog shown so far and takes the first one still showing that holds the id,
        // so dismissed dialogs and dialogs of other kinds are skipped.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        throw new AssertionError("no dialog");
    }

    private static String toast() {
        // Gives the text of the most recent toast, which may come from an earlier action, so
        // callers read it right after the action they check.
        return ShadowToast.getTextOfLatestToast();
    }

    private static UrgentDetailsActivity details(String title) {
        // Each call opens a new home activity and taps the card with that title in the urgent
        // list. The started intent must target the details screen, and the details activity is
        // then built from that same intent.
        HomeActivity home = home();
        tap(home.findViewById(R.id.fraguf_rv_urgent), R.id.title_tv, title, R.id.cv_item);
        Intent in = nextScreen(home);
        assertEquals(UrgentDetailsActivity.class.getName(), in.getComponent().getClassName());
        return open(UrgentDetailsActivity.class, in);
    }

    private static Dialog donate(Activity screen, int button, String amount) {
        // The dialog is returned so a caller can retype the amount when it is refused.
        click(screen, button);
        Dialog d = dialogWith(R.id.amount_ed);
        type(d, R.id.amount_ed, amount);
        press(d, R.id.proceed_btn);
        return d;
    }

    /** The Donate now page lists approved active fundraisers; a filter choice reloads it; its tabs survive a recreation. */
    @Test
    public void urgentListShowsApprovedAndFilters() {
        // All three titles use seq before fund increments it. The draft row gets the Tax tag, so
        // only its status can keep it off the list.
        String tax = "Tax-18-" + seq, plain = "Plain-18-" + seq, draft = "Draft-18-" + seq;
        fund(tax, "Tax", "2");
        fund(plain, "", "2");
        fund(draft, "Tax", "2");
        // The last fundraisers row is the draft just appended, because fund adds at the end.
        last("fundraisers").addProperty("fundraiserStatus", "Draft");
        HomeActivity home = home();
        RecyclerView rv = home.findViewById(R.id.fraguf_rv_urgent);
        // Waits because the list loads from the network; the untagged row must show as well, and
        // the draft must not.
        waitFor(() -> titles(rv).contains(tax));
        assertTrue(titles(rv).contains(plain));
        assertFalse(titles(rv).contains(draft));

        chooseFilter(home, "Tax Benefit");
        // Waits for the plain row to drop out, because the filter reloads the list asynchronously.
        waitFor(() -> !titles(rv).contains(plain));
        assertTrue(titles(rv).contains(tax));
        assertTrue(allTagged(rv, "Tax"));

        // A separate home instance is recreated and its pager is moved through pages 1, 2 and 0;
        // this part only needs to throw nothing.
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class).setup();
        again.recreate();
        for (int page : new int[]{1, 2, 0}) ((ViewPager) again.get().findViewById(R.id.donate_view_pager)).setCurrentItem(page);
    }

    /** The By need tab lists the needs; a need opens its details with share and donate; without a need, neither. */
    @Test
    public void needOpensDetailsWithShareAndDonate() {
        // An empty intent carries no need, so share and donate must neither show a dialog nor
        // start a screen.
        byNeedDetailsActivity bare = open(byNeedDetailsActivity.class, new Intent());
        click(bare, R.id.by_need_details_share_btn);
        click(bare, R.id.by_need_details_donate_now_btn);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(bare).getNextStartedActivity());
        HomeActivity home = home();
        RecyclerView rv = home.findViewById(R.id.byNeedRv);
        // This need is not added by the test; it comes from the server's existing rows.
        tap(rv, R.id.titleTv, "Winter blankets", R.id.itemCv);
        assertEquals(3, rv.getAdapter().getItemCount());
        byNeedDetailsActivity need = open(byNeedDetailsActivity.class, nextScreen(home));
        assertEquals("Winter blankets", text(need, R.id.by_need_details_title_tv));

        click(need, R.id.by_need_details_share_btn);
        // Share goes through a chooser, whose outer intent carries the real share intent as its
        // EXTRA_INTENT.
        Intent share = nextScreen(need).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://charity.example/needs/winter-blankets", share.getStringExtra(Intent.EXTRA_TEXT));

        donate(need, R.id.by_need_details_donate_now_btn, "250");
        // The payment intent carries the amount exactly as typed, the kind "needs" and the id of
        // the tapped need.
        Intent pay = nextScreen(need);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("250", pay.getStringExtra("amount"));
        assertEquals("needs", pay.getStringExtra("Payment_for"));
        assertEquals("2", pay.getStringExtra("fundraiser_id"));
    }

    /** The Categories tab lists categories; one opens its fundraisers, paged; a failed page is asked again by its retry row. */
    @Test
    public void categoryOpensItsFundraisersPaged() {
        // Eleven rows in category "3" fill the first page of ten and leave at least one for the
        // next page.
        for (int i = 0; i < 11; i++) fund("Pets-20-" + i + "-" + seq, "", "3");
        HomeActivity home = home();
        tap(home.findViewById(R.id.categoryRv), R.id.title_tv, "Animals", R.id.cat_item);
        CategoryListActivity list = open(CategoryListActivity.class, nextScreen(home));
        assertEquals("Animals", text(list, R.id.toolbar_title_tv));
        RecyclerView rv = list.findViewById(R.id.category_list_rv);
        waitFor(() -> items(rv).size() == 10);
        // Going offline before the scroll makes the next-page request fail, so the footer shows
        // its error view.
        Runnable online = offline(list);
        rv.scrollBy(0, 100000);
        waitFor(() -> footer(rv).findViewById(R.id.err_view).getVisibility() == View.VISIBLE);
        online.run();
        // Network is restored first, then the footer's retry asks for the same page again.
        footer(rv).findViewById(R.id.btn_retry).performClick();
        waitFor(() -> items(rv).size() > 10);
        // This title is not seeded here, yet it must also appear, and every listed row must belong
        // to category "3".
        assertTrue(titles(rv).contains("Shelter for stray dogs"));
        for (ResponseBody.ResData r : items(rv)) assertEquals("3", r.getFundraiserCategory());
    }

    /** A fundraiser's figures, documents, updates and comments; asking and commenting need a login; without a
     *  fundraiser nothing is shared or donated; the about tab keeps its data over a remade view or a recreation. */
    @Test
    public void detailsShowFiguresDocsUpdatesAndComments() throws Exception {
        String email = "d21-" + seq + "@example.org", title = "Details-21-" + seq;
        // Without a fundraiser in the intent, share and donate must do nothing visible.
        UrgentDetailsActivity bare = open(UrgentDetailsActivity.class, new Intent());
        click(bare, R.id.share_layout);
        click(bare, R.id.donate_now_btn);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(bare).getNextStartedActivity());
        signIn(email);
        String id = fund(title, "", "1");
        // An update row tied to the new fundraiser, so the updates list later shows exactly one
        // entry.
        JsonObject up = new JsonObject();
        up.addProperty("update_fundraiser_id", id);
        up.addProperty("update_content", "Ravi is home");
        up.addProperty("update_added", String.valueOf(seq));
        server.rows("updates").add(up);
        UrgentDetailsActivity d = details(title);
        // Opening the details records a visit row for this fundraiser, so the test waits for it
        // before reading figures.
        waitFor(() -> id.equals(s(last("visits"), "fundraiser_id")));
        // The goal comes from the copied template row; raised and supporters are zero because this
        // fundraiser has no donations yet.
        assertEquals("200000", text(d, R.id.goal_amt_tv));
        assertEquals("0", text(d, R.id.raised_amt_tv));
        assertEquals("0", text(d, R.id.total_supports_tv));
        assertEquals(3, ((ViewPager) ((ViewGroup) d.findViewById(R.id.pager)).getChildAt(0)).getAdapter().getCount());
        click(d, R.id.share_layout);
        // The share link ends with the template's slug, since fund copies that field unchanged.
        assertTrue(nextScreen(d).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("/fundraiser-detail/heart-surgery-for-ravi-1"));

        assertTrue(text(d, R.id.about_tv).startsWith("Ravi, 9"));
        // The tag follows the "android:switcher:<container id>:<position>" form that the support
        // FragmentPagerAdapter gives its pages. Detaching and attaching remakes the about view.
        Fragment about = d.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_container + ":0");
        d.getSupportFragmentManager().beginTransaction().detach(about).commitNow();
        d.getSupportFragmentManager().beginTransaction().attach(about).commitNow();
        click(d, R.id.doc_btn);
        DocListActivity docs = open(DocListActivity.class, nextScreen(d));
        assertEquals(1, ((RecyclerView) docs.findViewById(R.id.images_rv)).getAdapter().getItemCount());
        // A second instance is built from the same intent and recreated, and its about text must
        // survive.
        ActivityController<UrgentDetailsActivity> turned = Robolectric.buildActivity(UrgentDetailsActivity.class, d.getIntent()).setup();
        turned.recreate();
        assertTrue(text(turned.get(), R.id.about_tv).startsWith("Ravi, 9"));

        click(d, R.id.view_updates_btn);
        UpdatesListActivity updates = open(UpdatesListActivity.class, nextScreen(d));
        waitFor(() -> ((RecyclerView) updates.findViewById(R.id.updatesRv)).getChildCount() == 1);
        click(d, R.id.ask_btn);
        // The ask dialog is found by its mobile field, and its email is filled from the signed-in
        // user.
        Dialog ask = dialogWith(R.id.edit_mobile_et);
        assertEquals(email, text(ask, R.id.edit_email_et));
        type(ask, R.id.edit_name_et, "Kiran");
        type(ask, R.id.edit_mobile_et, "9876543210");
        press(ask, R.id.submit_info_btn);
        // Submitting writes an update_requests row tied to the fundraiser.
        waitFor(() -> id.equals(s(last("update_requests"), "ask_fundraiser_id")));

        // With the login flag cleared, posting a comment only shows the login toast; restoring the
        // flag opens the comment dialog.
        new DataStorage(d).saveBoolean("is_logged", false);
        click(d, R.id.post_comment_btn);
        assertEquals(d.getString(R.string.plz_login_first), toast());
        new DataStorage(d).saveBoolean("is_logged", true);
        click(d, R.id.post_comment_btn);
        Dialog post = dialogWith(R.id.post_btn);
        type(post, R.id.comments_ed, "Get well soon");
        press(post, R.id.post_btn);
        waitFor(() -> "Get well soon".equals(s(last("comments"), "comment_content")));
        // A comment row with no commenter name and no time, added directly to check how such a row
        // is shown.
        JsonObject nameless = new JsonObject();
        nameless.addProperty("comment_fundraiser_id", id);
        nameless.addProperty("comment_content", "Stay strong");
        server.rows("comments").add(nameless);
        click(d, R.id.view_comment_btn);
        CommentsActivity comments = open(CommentsActivity.class, nextScreen(d));
        RecyclerView rv = comments.findViewById(R.id.comments_rv);
        waitFor(() -> rv.getChildCount() == 2);
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        // Binds position 1's data into the first holder so its texts can be read without
        // scrolling. Position 1 is the nameless comment, so commenter and time come out empty
        // around "Stay strong".
        rv.getAdapter().bindViewHolder(row, 1);
        assertEquals("|Stay strong|", text(row.itemView, R.id.commented_by_tv) + "|" + text(row.itemView, R.id.comment_content_tv)
                + "|" + text(row.itemView, R.id.comment_time_tv));
    }

    /** A guest's donation goes to Razorpay (unpaid: refused) and PayPal; the confirmed payment is reported with the payer and the form's currency. */
    @Test
    public void donationIsPaidThroughPayPalAndReported() throws Exception {
        String title = "Donate-22-" + seq, id = fund(title, "", "1");
        UrgentDetailsActivity d = details(title);
        donate(d, R.id.donate_now_btn, "500");
        Intent in = nextScreen(d);
        assertEquals(id, in.getStringExtra("fundraiser_id"));
        PaymentActivity pay = open(PaymentActivity.class, in);
        assertEquals("500", text(pay, R.id.amount_tv));
        type(pay, R.id.name_ed, "Kiran");
        type(pay, R.id.email_ed, "kiran@example.org");
        type(pay, R.id.mobile_ed, "9876543210");
        // The donation count is taken first, to prove that neither the refused payment nor the
        // launch of PayPal records a row.
        int donations = server.rows("donations").size();
        click(pay, R.id.pay_now_btn);
        // The default gateway fails here and shows the network error toast.
        assertEquals(pay.getString(R.string.payment_network_error), toast());

        click(pay, R.id.paypal_layout);
        click(pay, R.id.pay_now_btn);
        Intent paypal = shadowOf(pay).getNextStartedActivity();
        // With PayPal chosen, pay now starts the PayPal SDK's own payment activity.
        assertEquals(com.paypal.android.sdk.payments.PaymentActivity.class.getName(), paypal.getComponent().getClassName());
        assertEquals(donations, server.rows("donations").size());
        // These constructors are not public, so reflection with setAccessible builds an approved
        // confirmation. It reuses the PayPalPayment the app put in the launch intent, under the
        // proof id "PAY-<seq>".
        Constructor<ProofOfPayment> proof = ProofOfPayment.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class);
        Constructor<PaymentConfirmation> confirm = PaymentConfirmation.class.getDeclaredConstructor(String.class, PayPalPayment.class, ProofOfPayment.class);
        proof.setAccessible(true);
        confirm.setAccessible(true);
        PaymentConfirmation paid = confirm.newInstance("live", paypal.getParcelableExtra("com.paypal.android.sdk.payment"),
                proof.newInstance("approved", "PAY-" + seq, "", "sale", null));
        // The confirmation is delivered back as an OK result under the extra key read by the app.
        shadowOf(pay).receiveResult(paypal, Activity.RESULT_OK, new Intent().putExtra("com.paypal.android.sdk.paymentConfirmation", paid));
        // The reported donation carries the proof id as its reference, the fundraiser id and the
        // gateway "paypal".
        waitFor(() -> ("PAY-" + seq).equals(s(last("donations"), "transaction_ref_id")));
        assertEquals(id, s(last("donations"), "transaction_for_id"));
        assertEquals("paypal", s(last("donations"), "transaction_pay_gateway"));
        waitFor(() -> "Your donation of amount 500 has been sent successfully!"
                .equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // Payer fields come from the form, and the currency comes from the form.
        assertEquals("Kiran|kiran@example.org|9876543210|INR", String.join("|", s(last("donations"), "transaction_payer_name"),
                s(last("donations"), "transaction_payer_email"), s(last("donations"), "transaction_payer_phone"),
                s(last("donations"), "transaction_currency")));
        assertTrue(s(last("notifications"), "notify_message").startsWith("You received a donation of INR 500 "));
        // A freshly opened details screen now shows this single donation: raised 500, supporters
        // 1.
        UrgentDetailsActivity again = details(title);
        assertEquals("500", text(again, R.id.raised_amt_tv));
        assertEquals("1", text(again, R.id.total_supports_tv));
    }

    /** My donations lists the user's donations, paged, a failed page asked again by its retry row; a user with none sees the empty state. */
    @Test
    public void myDonationsListsTheUsersDonationsPaged() throws Exception {
        // A new user has no donations, so the empty layout must show and the list must be gone.
        String user = signIn("d23-" + seq + "@example.org");
        MyDonationsActivity none = open(MyDonationsActivity.class, null);
        waitFor(() -> none.findViewById(R.id.no_donations_tv_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.my_donations_rv).getVisibility());
        // Eleven donations to fundraiser "2", with amounts 100 to 110 and dates rising with i.
        for (int i = 0; i < 11; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("transaction_amount", String.valueOf(100 + i));
            t.addProperty("transaction_user_id", user);
            t.addProperty("transaction_for", "fundraiser");
            t.addProperty("transaction_for_id", "2");
            t.addProperty("transaction_date", String.valueOf(1717300000000L + i));
            server.rows("donations").add(t);
        }
        MyDonationsActivity list = open(MyDonationsActivity.class, null);
        RecyclerView rv = list.findViewById(R.id.my_donations_rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // The first row shows fundraiser 2's title and 110, the amount of the row with the largest
        // date (i = 10).
        assertEquals("Books for hill schools", text(list, R.id.donation_title_tv));
        assertEquals(list.getString(R.string.rs_tv) + " 110", text(list, R.id.donation_amt_tv));
        // The network is cut before the scroll, so the next page fails and the footer shows its
        // error layout; retry after restoring brings the count to 12.
        Runnable online = offline(list);
        rv.scrollBy(0, 100000);
        waitFor(() -> footer(rv).findViewById(R.id.loadmore_errorlayout).getVisibility() == View.VISIBLE);
        online.run();
        footer(rv).findViewById(R.id.loadmore_retry).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollBy(0, 100000);
        // A further scroll shows the error layout again, now at position 11.
        waitFor(() -> rv.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.loadmore_errorlayout).getVisibility() == View.VISIBLE);
    }

    /** A scroll to the end asks the next page and appends it, keeping the filter; a failed page shows the retry row, which asks it again. */
    @Test
    public void urgentPagingAppendsKeepsFilterAndShowsRetry() {
        // The first of the tagged rows created below, and the last one the test waits for.
        String oldest = "Page-0-" + seq;
        for (int i = 0; i < 21; i++) fund("Page-" + i + "-" + seq, "Tax", "2");
        String plain = "Plain-p-" + seq;
        fund(plain, "", "2");
        HomeActivity home = home();
        RecyclerView rv = home.findViewById(R.id.fraguf_rv_urgent);
        waitFor(() -> items(rv).size() == 10);
        // After a page is appended, the first title must stay in place.
        String first = titles(rv).get(0);
        rv.scrollBy(0, 100000);
        waitFor(() -> items(rv).size() > 10);
        assertEquals(first, titles(rv).get(0));

        chooseFilter(home, "Tax Benefit");
        // The filter restarts paging at ten tagged rows with no plain row, and appending keeps the
        // filter.
        waitFor(() -> items(rv).size() == 10 && !titles(rv).contains(plain));
        rv.scrollBy(0, 100000);
        waitFor(() -> items(rv).size() > 10);
        assertTrue(allTagged(rv, "Tax"));

        Runnable online = offline(home);
        rv.scrollBy(0, 100000);
        idle(300);
        // An offline scroll shows the footer error with the no-internet text.
        assertEquals(View.VISIBLE, footer(rv).findViewById(R.id.err_view).getVisibility());
        assertEquals(home.getString(R.string.no_internet), text(footer(rv), R.id.txt_error));
        online.run();
        footer(rv).findViewById(R.id.btn_retry).performClick();
        // After retry, loading continues until the row named oldest appears.
        waitFor(() -> titles(rv).contains(oldest));
    }

    /** The donate dialog refuses an empty or zero amount; the payment form checks name, email and mobile. */
    @Test
    public void donateAndPaymentRefuseBadInput() {
        // A minimal need (id "1", empty content) is enough to enable donating.
        byNeedDetailsActivity need = open(byNeedDetailsActivity.class, new Intent().putExtra("by_need", "{\"needId\":\"1\",\"needContent\":\"\"}"));
        // A single space counts as empty, so the amount is refused with the empty message.
        Dialog d = donate(need, R.id.by_need_details_donate_now_btn, " ");
        assertEquals("Amount cannot be empty!", toast());
        type(d, R.id.amount_ed, "0");
        press(d, R.id.proceed_btn);
        assertEquals("Amount cannot be zero!", toast());
        // A zero amount is refused too, and the dialog stays open for another try.
        assertTrue(d.isShowing());

        PaymentActivity pay = open(PaymentActivity.class, new Intent().putExtra("amount", "100"));
        // Five errors but four fields: each failed click fills the next field. Empty name gives
        // name_invalid; "kiran@" gives email_invalid2; "12345" gives mobile_invalid2, after which
        // there is nothing left to type.
        int[] errors = {R.string.name_invalid, R.string.email_invalid, R.string.email_invalid2, R.string.mobile_invalid, R.string.mobile_invalid2};
        int[] fields = {R.id.name_ed, R.id.email_ed, R.id.email_ed, R.id.mobile_ed};
        String[] values = {"Kiran", "kiran@", "kiran@example.org", "12345"};
        for (int i = 0; i < errors.length; i++) {
            click(pay, R.id.pay_now_btn);
            assertEquals(pay.getString(errors[i]), toast());
            if (i < fields.length) type(pay, fields[i], values[i]);
        }
    }
}
