/*
 * Tests the signed-in user's screens: Home's overview counts, profile editing, password change,
 * bank accounts and notifications. Each test signs a user in and seeds fundraisers, payments,
 * comments or beneficiaries through post. It then drives the screens and checks the outcome on
 * screen, in the server's rows read through rows, and in DataStorage. The static helpers
 * fundraiser, count, menu and home are shared with PagesTest. Dialog choices go through pick, and
 * images come from pickImage, which answers the picker with a freshly written PNG.
 */
package com.renmevex;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmevex.activity.addNewAccount.AddNewAccountActivity;
import com.renmevex.activity.bankAccount.bankAccountActivity;
import com.renmevex.activity.editProfile.EditProfileActivity;
import com.renmevex.activity.home.HomeActivity;
import com.renmevex.activity.moreList.MoreListActivity;
import com.renmevex.activity.myDonations.MyDonationsActivity;
import com.renmevex.activity.notification.NotificationActivity;
import com.renmevex.utils.DataStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends JobBase {

    /**
     * Creates a fundraiser for uid with the given title and status and a fixed amount and end
     * date. It returns the id the server sends back in the first element of resData.
     */
    static String fundraiser(String uid, String title, String status) throws Exception {
        return post("start_fundraise", "fundraiserUserId", uid, "fundraiserTitle", title, "fundraiserStatus", status,
                "fundraiserAmount", "1000", "fundraiserEndDate", "4102444800000")
                .getAsJsonArray("resData").get(0).getAsJsonObject().get("fundraiserId").getAsString();
    }

    /**
     * Keeps the rows of a server table whose key field, read as a string, equals value. Rows
     * without the key are skipped, so an absent field never matches.
     */
    private static List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : server.rows(table)) if (o.has(key) && value.equals(o.get(key).getAsString())) l.add(o);
        return l;
    }

    private static DataStorage storage() {
        return new DataStorage(RuntimeEnvironment.getApplication());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int count(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Returns -1 while the list has no adapter, so a wait on an exact count keeps polling
        // instead of throwing on null.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Scrolls the row into view first, because findViewHolderForAdapterPosition returns null for
     * rows that are not laid out.
     */
    static void menu(HomeActivity home, int position) {
        RecyclerView nav = home.findViewById(R.id.navMenuLv);
        nav.scrollToPosition(position);
        idle(100);
        nav.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The one-element array lets the lambda count its own calls. The wait ends on the 20th
        // check, which gives the chosen page that many polls to load with no condition of its own.
        int[] steps = {0};
        waitFor(() -> ++steps[0] == 20);
    }

    /**
     * Handles both the framework AlertDialog and the support-library one. item is the list
     * position and is passed as both position and id.
     */
    private static void pick(int item) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
        list.performItemClick(null, item, item);
        idle(300);
    }

    private static void pickImage(Activity a, int id) throws Exception {
        // Grants camera and storage permissions so the picker isn't held up by a permission prompt
        // before the view is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, id);
        // Choice 1 is answered below with a file Uri as data; choice 0 is the path whose Intent
        // carries an EXTRA_OUTPUT target, used in photoTakenAcrossRecreationFillsItsSlot.
        pick(1);
        File f = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the Intent the tap just started with RESULT_OK and the Uri of the temp PNG,
        // which is 40 by 40 pixels.
        shadowOf(a).receiveResult(nextScreen(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle(500);
    }

    static HomeActivity home() {
        return open(HomeActivity.class, null);
    }

    /**
     * Fills the three fields of the already showing dialog and presses OK. The first assertion
     * fails if an earlier call closed the dialog.
     */
    private static void passwords(Dialog d, String old, String fresh, String confirm) {
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.old_password_ed)).setText(old);
        ((EditText) d.findViewById(R.id.new_password_ed)).setText(fresh);
        ((EditText) d.findViewById(R.id.confirm_password_ed)).setText(confirm);
        d.findViewById(R.id.ok_btn).performClick();
        idle(300);
    }

    /**
     * Fills everything the add-account form needs except the GST choice: currency choice 0, KYC
     * choice 2, eleven text fields and both pictures. holder is used both as the account holder
     * and as the ID name. addBankAccountShowsInList finds the two choices stored as INR and
     * Passport.
     */
    private static void fillAccount(AddNewAccountActivity a, String holder) throws Exception {
        click(a, R.id.currency_spinner);
        pick(0);
        click(a, R.id.kyc_spinner);
        pick(2);
        int[] ids = {R.id.account_number_ed, R.id.ifsc_ed, R.id.bank_name_ed, R.id.branch_name_ed, R.id.holder_name_ed,
                R.id.email_ed, R.id.mobile_ed, R.id.state_ed, R.id.city_ed, R.id.id_num_ed, R.id.id_name_ed};
        String[] values = {"50100123456789", "HDFC0000123", "HDFC Bank", "Indiranagar", holder, "acc@renmevex.test",
                "9123456780", "Karnataka", "Bengaluru", "P1234567", holder};
        for (int i = 0; i < ids.length; i++) type(a, ids[i], values[i]);
        pickImage(a, R.id.adhar_img_view);
        pickImage(a, R.id.bank_or_chq_img_view);
    }

    /** The overview shows the user's counts and lists, and opens the more lists and my donations. */
    @Test
    public void overviewShowsCountsListsAndMore() throws Exception {
        // Seeds four fundraisers (two Approved, one Draft, one Awaiting) and one successful
        // payment. These give counts of 4 and 1, and lists of 2 started, 1 draft and 1 under
        // review.
        String uid = signIn("pt.overview@renmevex.test");
        String started = fundraiser(uid, "Ov started", "Approved");
        fundraiser(uid, "Ov started 2", "Approved");
        fundraiser(uid, "Ov draft", "Draft");
        fundraiser(uid, "Ov review", "Awaiting");
        post("do_payment", "transaction_for", "fundraiser", "transaction_for_id", started, "transaction_amount", "50",
                "transaction_user_id", uid, "transaction_status", "success");
        HomeActivity home = home();
        waitFor(() -> text(home, R.id.my_fundraisers_count_tv).equals("4"));
        // The donation count is read right after the fundraiser count appears, without a wait of
        // its own, so both must be filled by the same load.
        assertEquals("1", text(home, R.id.my_donations_count_tv));
        waitFor(() -> count(home, R.id.start_rv) == 2 && count(home, R.id.draftRv) == 1 && count(home, R.id.underReviewRv) == 1);
        int[] more = {R.id.started_more_tv, R.id.draft_more_tv, R.id.under_review_more_tv};
        // The three more links all open MoreListActivity and differ only in current_item, sent as
        // the string 0, 1 or 2 for started, draft and under review.
        for (int i = 0; i < 3; i++) {
            click(home, more[i]);
            Intent next = nextScreen(home);
            assertEquals(MoreListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(String.valueOf(i), next.getStringExtra("current_item"));
        }
        click(home, R.id.my_donations_layout);
        assertEquals(MyDonationsActivity.class.getName(), nextScreen(home).getComponent().getClassName());
    }

    /** The drawer header opens the prefilled profile form; the picked photo shows (real decoding); the update is stored and refreshes Home's header. */
    @Test
    public void editProfileUpdatesStorageAndHeader() throws Exception {
        String uid = signIn("pt.profile@renmevex.test");
        // City and pin code are stored before Home opens, so the edit form has to prefill them
        // from storage; Kochi in city_ed checks this.
        storage().saveString("user_city", "Kochi");
        storage().saveString("user_pin_code", "682001");
        HomeActivity home = home();
        click(home, R.id.navProfEditIv);
        // The form is opened with the Intent the header icon started, so any extras it carries
        // reach the form.
        EditProfileActivity edit = open(EditProfileActivity.class, nextScreen(home));
        assertEquals("Kochi", text(edit, R.id.city_ed));
        // Updating before a photo is picked is refused with a toast, which is why the image is
        // picked before the fields are typed.
        click(edit, R.id.update_tv);
        assertEquals(edit.getString(R.string.act_edit_profile_error_until_image), ShadowToast.getTextOfLatestToast());
        pickImage(edit, R.id.edit_img_iv);
        ImageView photo = edit.findViewById(R.id.profile_iv);
        // The wait needs a BitmapDrawable, so the picked file has to be decoded into the view.
        waitFor(() -> photo.getVisibility() == View.VISIBLE && photo.getDrawable() instanceof BitmapDrawable);
        type(edit, R.id.name_ed, "Asha Menon");
        type(edit, R.id.mobile_ed, "9988776655");
        type(edit, R.id.state_ed, "Maharashtra");
        type(edit, R.id.city_ed, "Pune");
        type(edit, R.id.fb_ed, "asha.fb");
        click(edit, R.id.update_tv);
        // The stored city is used as the sign that the update finished. The other values are then
        // read: name, mobile and Facebook id from storage, state and image from the server row,
        // and the name from Home's header.
        waitFor(() -> "Pune".equals(storage().getString("user_city")));
        DataStorage s = storage();
        assertEquals("Asha Menon", s.getString("user_name"));
        assertEquals("9988776655", s.getString("user_mobile"));
        assertEquals("asha.fb", s.getString("fb_id"));
        JsonObject user = rows("users", "userId", uid).get(0);
        assertEquals("Maharashtra", user.get("userState").getAsString());
        // The stored image must equal whatever value the server keeps for the user's upload.
        assertEquals(user.get("userImage").getAsString(), s.getString("user_image"));
        assertEquals("Asha Menon", text(home, R.id.profileNameTv));
    }

    /** Settings' change-password dialog; a wrong old password is refused by the server, the right one changes it. */
    @Test
    public void changePasswordFromSettings() throws Exception {
        String uid = signIn("pt.password@renmevex.test");
        HomeActivity home = home();
        menu(home, 5);
        // Two rounds on the same Settings page: the wrong old password first, then secret1, the
        // password left on the user row, as changePasswordChecks confirms. The toast is reset each
        // round, so the wait sees only that round's message.
        for (String old : new String[]{"wrong1", "secret1"}) {
            ShadowToast.reset();
            click(home, R.id.changePasswordLayout);
            passwords(ShadowDialog.getLatestDialog(), old, "secret2", "secret2");
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(old.equals("wrong1") ? "The old password is wrong" : "Password updated successfully!",
                    ShadowToast.getTextOfLatestToast());
        }
        // Only the second round can have set the stored password to secret2.
        assertEquals("secret2", rows("users", "userId", uid).get(0).get("userPassword").getAsString());
    }

    /** Settings opens the user's bank accounts; one is deleted on the server and leaves the list. */
    @Test
    public void bankAccountsListAndDelete() throws Exception {
        String uid = signIn("pt.banks@renmevex.test");
        // Two beneficiaries are added, so the survivor of a delete can be told apart by holder
        // name.
        for (String holder : new String[]{"Ravi Nair", "Meera Nair"})
            post("add_beneficiary", "ben_user_id", uid, "ben_bank_iban_acc", "123456789", "ben_bank_acc_holder_name", holder,
                    "ben_bank_name", "SBI", "ben_bank_branch", "Kochi");
        HomeActivity home = home();
        menu(home, 5);
        click(home, R.id.bankLayout);
        bankAccountActivity bank = open(bankAccountActivity.class, nextScreen(home));
        waitFor(() -> count(bank, R.id.accountRv) == 2);
        RecyclerView rv = bank.findViewById(R.id.accountRv);
        // The first row's holder is recorded before deleting it, so later checks show that this
        // row is the one that went.
        String gone = ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listItemAccName)).getText().toString();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.listItemDeleteImg).performClick();
        idle(0);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Only one queued main-thread task is run, so the next check sees the list before any
        // reload from the server.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The list lays out again (a scroll) before the reload arrives: the removed row is gone at once.
        rv.requestLayout();
        // Measuring and laying out at the list's own size forces the RecyclerView to rebind, so
        // child 0 reflects the adapter after the removal.
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        assertFalse(gone.equals(((TextView) rv.getChildAt(0).findViewById(R.id.listItemAccName)).getText().toString()));
        waitFor(() -> "Beneficiary deleted successfully!".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one beneficiary remains on the server, and it is not the deleted one.
        List<JsonObject> left = rows("beneficiaries", "ben_user_id", uid);
        assertEquals(1, left.size());
        assertFalse(gone.equals(left.get(0).get("ben_bank_acc_holder_name").getAsString()));
        waitFor(() -> count(bank, R.id.accountRv) == 1);
    }

    /** The add-account form refuses an empty form, sends the account with both pictures and GST no, and the list shows it on return. */
    @Test
    public void addBankAccountShowsInList() throws Exception {
        String uid = signIn("pt.addbank@renmevex.test");
        // The list is built through its controller rather than open, so the test can pause and
        // resume it later.
        ActivityController<bankAccountActivity> list = Robolectric.buildActivity(bankAccountActivity.class).setup();
        bankAccountActivity bank = list.get();
        waitFor(() -> bank.findViewById(R.id.noAccLayout).getVisibility() == View.VISIBLE);
        click(bank, R.id.addNewAccBtn);
        AddNewAccountActivity add = open(AddNewAccountActivity.class, nextScreen(bank));
        // tool_notification_iv acts as submit. On an empty form the first check to refuse is the
        // currency one.
        click(add, R.id.tool_notification_iv);
        assertEquals(add.getString(R.string.err_enter_currency_type), ShadowToast.getTextOfLatestToast());
        fillAccount(add, "Anil Kumar");
        // GST No is chosen, so no GST field is required; the row checks below confirm that none is
        // sent.
        click(add, R.id.no_rb);
        click(add, R.id.tool_notification_iv);
        // The submit's reply comes later, so the wait lasts until the latest dialog is the success
        // dialog holding done_btn.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.done_btn) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Beneficiary added successfully!", ((TextView) done.findViewById(R.id.title_tv)).getText().toString());
        done.findViewById(R.id.done_btn).performClick();
        assertTrue(add.isFinishing());
        JsonObject row = rows("beneficiaries", "ben_user_id", uid).get(0);
        assertEquals("INR", row.get("ben_currency").getAsString());
        assertEquals("Passport", row.get("ben_doc_type").getAsString());
        assertEquals("No", row.get("ben_is_gst").getAsString());
        // With GST No, neither the GST name nor the number is sent at all, not even empty.
        assertFalse(row.has("ben_gst_name") || row.has("ben_gstin"));
        assertTrue(row.has("ben_doc_file") && row.has("ben_cancelled_cheque_file"));
        // Pausing and resuming the list screen must refresh it so the new account shows.
        list.pause().resume();
        waitFor(() -> count(bank, R.id.accountRv) == 1);
    }

    /** A photo taken while the form is recreated (rotation, process death) still fills the slot it was taken for. */
    @Test
    public void photoTakenAcrossRecreationFillsItsSlot() throws Exception {
        signIn("pt.recreate@renmevex.test");
        // Built through its controller so the activity can be recreated midway. Choice 0 starts a
        // camera Intent whose EXTRA_OUTPUT Uri receives the PNG before recreation.
        ActivityController<AddNewAccountActivity> form = Robolectric.buildActivity(AddNewAccountActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form.get(), R.id.adhar_img_view);
        pick(0);
        Intent camera = nextScreen(form.get());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // recreate replaces this instance with a new one built from saved state. The new form
        // therefore has to know which slot and which output Uri the pending photo belongs to.
        AddNewAccountActivity add = form.recreate().get();
        ImageView preview = add.findViewById(R.id.adhar_img_view);
        Drawable placeholder = preview.getDrawable();
        // No data Intent comes back, so the image can only come from the saved output Uri.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        // Passes once the preview's drawable is anything other than the placeholder it showed
        // after recreation.
        waitFor(() -> preview.getDrawable() != placeholder);
    }

    /** With GST yes each GST field is required in turn and sent under its own name. */
    @Test
    public void gstYesRequiresAndSendsEachField() throws Exception {
        String uid = signIn("pt.gst@renmevex.test");
        AddNewAccountActivity add = open(AddNewAccountActivity.class, null);
        fillAccount(add, "Gita Rao");
        click(add, R.id.no_rb);
        // While No is chosen, the GST number field is disabled.
        assertFalse(add.findViewById(R.id.gst_num_ed).isEnabled());
        click(add, R.id.yes_rb);
        int[] ids = {R.id.gst_name_ed, R.id.gst_num_ed, R.id.gst_addr_ed, R.id.gst_state_ed, R.id.gst_mobile_ed};
        int[] errors = {R.string.err_gst_name, R.string.err_gst_no, R.string.err_gst_address, R.string.err_gst_state, R.string.err_gst_mobile};
        String[] values = {"Gita Traders", "29ABCDE1234F1Z5", "MG Road", "Kerala", "9000000001"};
        // Each round submits, expects the error for the first still-empty GST field, then fills
        // that field. The fields are therefore checked in this exact order: name, number, address,
        // state, mobile.
        for (int i = 0; i < ids.length; i++) {
            click(add, R.id.tool_notification_iv);
            assertEquals(add.getString(errors[i]), ShadowToast.getTextOfLatestToast());
            type(add, ids[i], values[i]);
        }
        click(add, R.id.tool_notification_iv);
        // The submit's reply comes later, so the wait lasts until the row exists on the server.
        waitFor(() -> !rows("beneficiaries", "ben_user_id", uid).isEmpty());
        JsonObject row = rows("beneficiaries", "ben_user_id", uid).get(0);
        // values[i] must land in fields[i]; for example the GST number goes to ben_gstin and the
        // mobile to ben_gst_phone.
        String[] fields = {"ben_gst_name", "ben_gstin", "ben_gst_address", "ben_gst_state", "ben_gst_phone"};
        for (int i = 0; i < fields.length; i++) assertEquals(values[i], row.get(fields[i]).getAsString());
        assertEquals("Yes", row.get("ben_is_gst").getAsString());
    }

    /** The dialog refuses an empty old, new or confirm password and a mismatch, and sends nothing. */
    @Test
    public void changePasswordChecks() throws Exception {
        String uid = signIn("pt.pwchecks@renmevex.test");
        HomeActivity home = home();
        menu(home, 5);
        click(home, R.id.changePasswordLayout);
        Dialog d = ShadowDialog.getLatestDialog();
        // The second case uses a single space as the new password, so whitespace-only input must
        // count as empty. The fourth case sends different new and confirm values.
        String[][] inputs = {{"", "new1", "new1"}, {"secret1", " ", "new1"}, {"secret1", "new1", ""}, {"secret1", "new1", "new2"}};
        int[] errors = {R.string.enter_your_old_password, R.string.enter_your_new_password, R.string.enter_confirm_password,
                R.string.new_password_and_confirm_password_is_not_matched};
        for (int i = 0; i < inputs.length; i++) {
            passwords(d, inputs[i][0], inputs[i][1], inputs[i][2]);
            assertEquals(home.getString(errors[i]), ShadowToast.getTextOfLatestToast());
        }
        // After all four refusals the dialog is still open and the stored password is still
        // secret1.
        assertTrue(d.isShowing());
        assertEquals("secret1", rows("users", "userId", uid).get(0).get("userPassword").getAsString());
    }

    /** Home's notification icon opens the user's notifications, one row each. */
    @Test
    public void notificationsListTheUsersRows() throws Exception {
        String uid = signIn("pt.notify@renmevex.test");
        String fid = fundraiser(uid, "Help Notify", "Approved");
        // The comment carries only a display name and the payment carries a currency; both appear
        // in the notification texts checked below.
        post("post_comments", "comment_fundraiser_id", fid, "comment_name", "Vinod", "comment_content", "Good luck");
        post("do_payment", "transaction_for", "fundraiser", "transaction_for_id", fid, "transaction_amount", "75",
                "transaction_currency", "INR", "transaction_status", "success");
        HomeActivity home = home();
        click(home, R.id.homeToolbarIssueFoundIv);
        NotificationActivity screen = open(NotificationActivity.class, nextScreen(home));
        waitFor(() -> count(screen, R.id.notifications_rv) == 2);
        RecyclerView rv = screen.findViewById(R.id.notifications_rv);
        // Texts are gathered and checked with contains, so the order of the two notifications
        // doesn't matter.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 2; i++)
            texts.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.notify_text_tv)).getText().toString());
        assertTrue(texts.contains("Vinod commented on Help Notify"));
        assertTrue(texts.contains("You received a donation of INR 75 for Help Notify"));
    }
}
