/*
 * Robolectric tests of a fundraiser owner's screens: the dashboard opened from a started
 * fundraiser, and the paged lists behind the home screen's more links. The dashboard tests cover
 * its figures, donor and refund lists, withdrawal request, comment replies and updates. Each test
 * first stores its data, through post and the FundraisingTest helpers or by editing server rows
 * directly. It then opens screens with open and follows the intents they start with nextScreen.
 * Lists fill only after a screen opens, so each read of a list follows a waitFor on its adapter or
 * row count; texts() sorts what it reads, so expected lists are alphabetical.
 */
package com.renmevex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmevex.activity.feedHunger.FeedTheHungerActivity;
import com.renmevex.activity.fundRaisingForm1.FundRaisingActivity;
import com.renmevex.activity.home.HomeActivity;
import com.renmevex.activity.moreList.MoreListActivity;
import com.renmevex.utils.DataStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import static com.renmevex.FundraisingTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shares JobBase's server and screen helpers with FundraisingTest, whose static helpers it
 * imports.
 */
public class DashboardTest extends JobBase {

    /** A fundraiser of the user that an admin has approved. */
    private static String started(String uid, String title) throws Exception {
        // The fundraiser is stored as Awaiting, then the row object that fundraiser() found gets
        // Approved, which the first test relies on to see it in the home screen's started list.
        JsonObject f = fundraiser(uid, title, "Awaiting");
        f.addProperty("fundraiserStatus", "Approved");
        // Returns the id of the stored row, which donations, comments and settlements refer to.
        return s(f, "fundraiserId");
    }

    private static void donate(String id, String name, String amount, String status) throws Exception {
        post("do_payment", "transaction_for", "fundraiser", "transaction_for_id", id, "transaction_amount", amount,
                "transaction_currency", "INR", "transaction_status", status, "transaction_ref_id", "ref_" + name,
                "transaction_user_name", name, "transaction_user_email", name.toLowerCase() + "@example.org");
    }

    /** Fills and posts the update dialog on top. */
    private static void postUpdate(String title, String message) {
        // Reads whichever dialog opened last, so call it straight after the click that opens the
        // update dialog, for a new update as for an edit.
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.title_ed)).setText(title);
        ((TextView) d.findViewById(R.id.message_ed)).setText(message);
        d.findViewById(R.id.post_btn).performClick();
    }

    @Test
    public void ownerDashboardFiguresAndTabs() throws Exception {
        String uid = user("owner27@example.org"), id = started(uid, "Meals 27"), great = "Great cause 27";
        // Two successful payments total 500; the refunded 50 stays out of the figures and appears
        // only in the refund list.
        donate(id, "Kiran", "300", "success");
        donate(id, "Neha", "200", "success");
        donate(id, "Ravi", "50", "refunded");
        // Two visitor comments with empty update and user ids; the reply steps below use the
        // first.
        for (String c : new String[]{great, "Well done 27"})
            post("post_comments", "comment_fundraiser_id", id, "comment_fundraiser_update_id", "", "comment_user_id", "",
                    "comment_name", "Asha", "comment_email", "asha@example.org", "comment_content", c);
        // The approved beneficiary is the account the withdrawal card stands for; the settlement
        // check below expects its ben_id.
        post("add_beneficiary", "ben_user_id", uid, "ben_bank_name", "State Bank", "ben_bank_iban_acc", "1234567890",
                "ben_bank_acc_holder_name", "Owner 27", "ben_bank_branch", "Pune");
        JsonObject ben = row("beneficiaries", "ben_bank_acc_holder_name", "Owner 27");
        ben.addProperty("ben_status", "Approved");

        HomeActivity home = open(HomeActivity.class, null);
        RecyclerView started = home.findViewById(R.id.start_rv);
        // The started list has no adapter until its data arrives, and item() would find no row
        // before that.
        waitFor(() -> started.getAdapter() != null);
        item(started, 0).findViewById(R.id.info).performClick();
        // The info icon of the only started fundraiser starts the dashboard; nextScreen gives that
        // intent to open.
        FeedTheHungerActivity dash = open(FeedTheHungerActivity.class, nextScreen(home));
        RecyclerView comments = dash.findViewById(R.id.comments_rv), donors = dash.findViewById(R.id.successDonorRv),
                refunds = dash.findViewById(R.id.success_donor_rv), updates = dash.findViewById(R.id.updates_rv);
        // texts() returns an empty list while an adapter is null, so the asserts wait for all
        // three lists.
        waitFor(() -> comments.getAdapter() != null && donors.getAdapter() != null && refunds.getAdapter() != null);
        // Expected: title, goal 1000 from fundraiser(), reached 500 (300 + 200, refund left out),
        // nothing withdrawn, no visits, 500 in total donations and 2 successful payments today.
        assertEquals("Meals 27|₹ 1000|₹ 500|₹ 0|0|₹ 500|2", String.join("|", text(dash, R.id.toolbar_tv),
                text(dash, R.id.raised_tv), text(dash, R.id.reached_tv), text(dash, R.id.withdrawn_tv), text(dash, R.id.visit_tv),
                text(dash, R.id.total_donations_tv), text(dash, R.id.today_donations_tv)));
        assertEquals(5, ((TabLayout) dash.findViewById(R.id.feed_tab)).getTabCount());
        // texts() sorts, so donors come out alphabetically whatever the payment order.
        assertEquals(Arrays.asList("kiran@example.org", "neha@example.org"), texts(donors, R.id.donor_email_tv));
        assertEquals(Arrays.asList("Kiran", "Neha"), texts(donors, R.id.donor_name_tv));
        assertEquals(Collections.singletonList("Ravi"), texts(refunds, R.id.donor_name_tv));

        // With no settlement yet the empty-withdrawals note shows; the available 460.00 is 92% of
        // the 500 received.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.no_withdrawals_tv).getVisibility());
        assertEquals("₹460.00", text(dash, R.id.availableTv));
        click(dash, R.id.makeWithDrawlLayout);
        Dialog withdraw = ShadowDialog.getLatestDialog();
        // Confirming before a card is picked is refused with a toast.
        withdraw.findViewById(R.id.confirm_btn).performClick();
        assertEquals(dash.getString(R.string.please_click_card_and_ok), ShadowToast.getTextOfLatestToast());
        ((ViewPager) withdraw.findViewById(R.id.card_view_pager)).getChildAt(0).performClick();
        withdraw.findViewById(R.id.confirm_btn).performClick();
        RecyclerView withdrawals = dash.findViewById(R.id.withdrawals_rv);
        waitFor(() -> withdrawals.getAdapter() != null);
        // A new request is listed as Awaiting.
        assertEquals(Collections.singletonList("Awaiting"), texts(withdrawals, R.id.status_tv));
        JsonObject settlement = row("settlements", "settlement_fundraiser_id", id);
        // The stored settlement points at the approved beneficiary and asks for the whole
        // available amount, 460.0.
        assertEquals(s(ben, "ben_id") + "|460.0", s(settlement, "settlement_beneficiary_id") + "|" + s(settlement, "settlement_amount_request"));

        assertEquals(Arrays.asList(great, "Well done 27"), texts(comments, R.id.comments_tv));
        // The reply icon of that comment opens the reply dialog, where an empty reply is refused.
        rowWith(comments, R.id.comments_tv, great).findViewById(R.id.reply_iv).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        reply.findViewById(R.id.postCommentBtn).performClick();
        assertEquals(dash.getString(R.string.please_add_comment), ShadowToast.getTextOfLatestToast());
        ((TextView) reply.findViewById(R.id.commentsEd)).setText("Thank you");
        reply.findViewById(R.id.postCommentBtn).performClick();
        // The row is looked up anew on each check, so the wait sees the row as the list shows it
        // after the reply is saved.
        waitFor(() -> rowWith(comments, R.id.comments_tv, great).findViewById(R.id.reply_comment_layout).getVisibility() == View.VISIBLE);
        assertEquals("Thank you", text(rowWith(comments, R.id.comments_tv, great), R.id.reply_comment_tv));
        // The reply is also stored on the comment's own row under comment_reply.
        assertEquals("Thank you", s(row("comments", "comment_content", great), "comment_reply"));

        // Each update is posted through the dialog and awaited before the next, so both titles end
        // up in the list.
        for (String t : new String[]{"Update A", "Update B"}) {
            click(dash, R.id.post_update_layout);
            postUpdate(t, "News " + t);
            waitFor(() -> texts(updates, R.id.title_tv).contains(t));
        }
        // The edit dialog comes prefilled with the update's message; posting it renames the update
        // to Update A2.
        rowWith(updates, R.id.title_tv, "Update A").findViewById(R.id.edit_iv).performClick();
        assertEquals("News Update A", text(ShadowDialog.getLatestDialog(), R.id.message_ed));
        postUpdate("Update A2", "News A2");
        waitFor(() -> texts(updates, R.id.title_tv).contains("Update A2"));
        // Delete shows an AlertDialog, whose positive button confirms.
        rowWith(updates, R.id.title_tv, "Update B").findViewById(R.id.delete_iv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> texts(updates, R.id.title_tv).size() == 1);
        // The server keeps one update for this fundraiser, the renamed one; the filter on
        // update_fundraiser_id leaves out updates of other fundraisers.
        assertEquals(Collections.singletonList("Update A2"), server.rows("updates").stream()
                .filter(u -> s(u, "update_fundraiser_id").equals(id)).map(u -> s(u, "update_title")).collect(Collectors.toList()));
    }

    /** A dashboard without its fundraiser opens; completed withdrawals are deducted from the available amount;
     *  a donor row without name, email or id shows none; the donor tabs survive a recreation. */
    @Test
    public void withdrawnIsDeductedAndDonorTabsSurviveRecreation() throws Exception {
        String uid = user("owner27b@example.org"), id = started(uid, "Meals 27b");
        donate(id, "Kiran", "500", "success");
        // A second successful payment of 100 with no name, email, ref or currency; its donor row
        // must show blanks.
        post("do_payment", "transaction_for", "fundraiser", "transaction_for_id", id, "transaction_amount", "100", "transaction_status", "success");
        // A completed settlement of 460 goes straight into the server's list and counts as
        // withdrawn.
        JsonObject paid = new JsonObject();
        paid.addProperty("settlement_fundraiser_id", id);
        paid.addProperty("settlement_final_amount", "460");
        paid.addProperty("settlement_status", "Completed");
        server.rows("settlements").add(paid);
        // An intent without res_data: the dashboard must open even with no fundraiser.
        open(FeedTheHungerActivity.class, new Intent());
        // Built through a controller so the same activity can be recreated below; res_data holds
        // only the fundraiser id as JSON.
        ActivityController<FeedTheHungerActivity> dash = Robolectric.buildActivity(FeedTheHungerActivity.class,
                new Intent().putExtra("res_data", "{\"fundraiserId\":\"" + id + "\"}")).setup();
        RecyclerView donors = dash.get().findViewById(R.id.successDonorRv);
        // Two donor rows: Kiran and the nameless payment.
        waitFor(() -> donors.getAdapter() != null && donors.getChildCount() == 2);
        // Withdrawn shows the completed 460; available 128.80 is (500 + 100 − 460) × 0.92, the
        // same 92% as the first test's 460.00.
        assertEquals("- ₹460|₹128.80", text(dash.get(), R.id.withDrawnTv) + "|" + text(dash.get(), R.id.availableTv));
        click(dash.get(), R.id.makeWithDrawlLayout);
        // The withdrawal dialog shows the same amount after the aed_ string.
        assertEquals(dash.get().getString(R.string.aed_) + "128.80", text(ShadowDialog.getLatestDialog(), R.id.with_drawl_amt_tv));
        // The order of the two donor rows isn't fixed, so k is Kiran's position and 1 − k the
        // nameless donor's.
        int k = text(item(donors, 0), R.id.donor_name_tv).equals("Kiran") ? 0 : 1;
        RecyclerView.ViewHolder kiran = donors.findViewHolderForAdapterPosition(k);
        // Binding the nameless donor's data into Kiran's holder must clear Kiran's name, email and
        // id rather than leave them in place.
        donors.getAdapter().bindViewHolder(kiran, 1 - k);
        assertEquals("||", text(kiran.itemView, R.id.donor_name_tv) + "|" + text(kiran.itemView, R.id.donor_email_tv)
                + "|" + text(kiran.itemView, R.id.donot_id_tv));

        // recreate rebuilds the activity, so the pager is looked up on the new one; switching to
        // page 1 and back runs both donor tabs after the rebuild, and the test passes if that does
        // not throw.
        dash.recreate();
        waitFor(() -> dash.get().findViewById(R.id.donors_view_pager) != null);
        ((ViewPager) dash.get().findViewById(R.id.donors_view_pager)).setCurrentItem(1);
        ((ViewPager) dash.get().findViewById(R.id.donors_view_pager)).setCurrentItem(0);
    }

    @Test
    public void moreListsForEachKindWithManagerContact() throws Exception {
        String uid = user("more28@example.org");
        // Two approved, one draft and two awaiting review: one more list per kind.
        started(uid, "Started 28a");
        started(uid, "Started 28b");
        fundraiser(uid, "Draft 28", "Draft");
        fundraiser(uid, "Review 28a", "Awaiting");
        fundraiser(uid, "Review 28b", "Awaiting");
        HomeActivity home = open(HomeActivity.class, null);
        // Waits until the home screen has stored the manager's mobile in DataStorage, the number
        // the call button dials at the end.
        waitFor(() -> !new DataStorage(home).getString("manager_mobile").isEmpty());
        // The three more links in the order started, drafts, under review; each screen is kept so
        // the intents it starts can be read from it.
        int[] links = {R.id.started_more_tv, R.id.draft_more_tv, R.id.under_review_more_tv};
        MoreListActivity[] screens = new MoreListActivity[3];
        RecyclerView[] lists = new RecyclerView[3];
        for (int i = 0; i < 3; i++) {
            click(home, links[i]);
            screens[i] = open(MoreListActivity.class, nextScreen(home));
            RecyclerView rv = lists[i] = screens[i].findViewById(R.id.more_rv);
            waitFor(() -> rv.getAdapter() != null);
        }
        // Each list screen titles itself by kind.
        assertEquals("Started|Drafts|Under Review", String.join("|", text(screens[0], R.id.toolbar_tv),
                text(screens[1], R.id.toolbar_tv), text(screens[2], R.id.toolbar_tv)));
        // Started rows show their title in txt_tittle, draft and review rows in review_title_tv,
        // which titles() reads.
        assertEquals(Arrays.asList("Started 28a", "Started 28b"), texts(lists[0], R.id.txt_tittle));
        assertEquals(Collections.singletonList("Draft 28"), titles(lists[1]));
        assertEquals(Arrays.asList("Review 28a", "Review 28b"), titles(lists[2]));

        // Info on a started row opens the dashboard.
        item(lists[0], 0).findViewById(R.id.info).performClick();
        assertEquals(FeedTheHungerActivity.class.getName(), nextScreen(screens[0]).getComponent().getClassName());
        // Edit on a draft opens step one with the draft's JSON in res_data.
        item(lists[1], 0).findViewById(R.id.review_edit_btn).performClick();
        Intent edit = nextScreen(screens[1]);
        assertEquals(FundRaisingActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getStringExtra("res_data").contains("Draft 28"));

        // The same review row is clicked twice, once per contact button, as each click reopens the
        // manager dialog.
        View review = rowWith(lists[2], R.id.review_title_tv, "Review 28b");
        review.findViewById(R.id.info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.email_btn).performClick();
        // The email button starts a chooser; the mail intent inside has a mailto URI whose
        // scheme-specific part is the address, and a text ending with the fundraiser's URL.
        Intent mail = nextScreen(screens[2]).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("manager@example.org", mail.getData().getSchemeSpecificPart());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith(s(row("fundraisers", "fundraiserTitle", "Review 28b"), "fundraiserUrl")));
        review.findViewById(R.id.info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.call_btn).performClick();
        assertEquals("tel:9800000099", nextScreen(screens[2]).getDataString());
    }

    /**
     * Opens a more list for the kind in current_item ("0" started, "1" drafts, as the test below
     * uses them) and waits for its first 10 rows.
     */
    private static MoreListActivity moreList(String item) {
        MoreListActivity a = open(MoreListActivity.class, new Intent().putExtra("current_item", item));
        waitFor(() -> ProfileTest.count(a, R.id.more_rv) == 10);
        return a;
    }

    /** Each page adds to the rows until a short page; an empty later page keeps the rows. */
    @Test
    public void moreListPagesAddUpAndAnEmptyPageKeepsTheRows() throws Exception {
        String uid = user("pages28@example.org");
        // 21 drafts make pages of 10, 10 and 1; the 10 started ones fill exactly one page.
        for (int i = 0; i < 21; i++) fundraiser(uid, "Draft 28-" + i, "Draft");
        for (int i = 0; i < 10; i++) started(uid, "Started 28-" + i);
        MoreListActivity drafts = moreList("1");
        // Each scroll to the bottom loads the next page: 10 gives 20, then the short page of 1
        // gives 21.
        for (int rows : new int[]{20, 21}) {
            ((RecyclerView) drafts.findViewById(R.id.more_rv)).scrollBy(0, 100000);
            waitFor(() -> ProfileTest.count(drafts, R.id.more_rv) == rows);
        }
        // With exactly 10 started, scrolling asks for a second page that is empty.
        MoreListActivity begun = moreList("0");
        ((RecyclerView) begun.findViewById(R.id.more_rv)).scrollBy(0, 100000);
        // steps is an array so the lambda can change it; the condition turns true on its 20th
        // evaluation, which gives the empty page time to arrive before the checks.
        int[] steps = {0};
        waitFor(() -> ++steps[0] == 20);
        // The empty page leaves the 10 rows in place and the list shown.
        assertEquals(10, ProfileTest.count(begun, R.id.more_rv));
        assertEquals(View.VISIBLE, begun.findViewById(R.id.more_rv).getVisibility());
    }
}
