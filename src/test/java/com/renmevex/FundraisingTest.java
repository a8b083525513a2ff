/*
 * Robolectric tests of starting, editing and listing fundraisers, together with static helpers
 * that DashboardTest imports. A fundraiser is made on two screens: FundRaisingActivity takes
 * title, cause, currency and amount and starts FundRaisingFormActivity. The second screen takes
 * end date, location, images and description and saves by Submit or Draft. The helpers seed and
 * read server rows, pick dialog entries, read list rows and views, and answer image pickers with
 * generated PNG files as activity results. Tests check the toast for each missing value and the
 * row the server holds after a save.
 */
package com.renmevex;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renmevex.activity.fundRaisingForm1.FundRaisingActivity;
import com.renmevex.activity.fundRaisingForm2.FundRaisingFormActivity;
import com.renmevex.activity.home.HomeActivity;
import com.renmevex.utils.AppHelper;
import com.renmevex.utils.DataStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Holds the shared helpers as static methods so DashboardTest can reach them through a static
 * import.
 */
public class FundraisingTest extends JobBase {

    /**
     * Returns the first row of the table whose key holds the value as a string, or null; the
     * object is the element server.rows returned, so edits to it land on that row. Titles are kept
     * unique so a title finds its own fundraiser.
     */
    static JsonObject row(String table, String key, String value) {
        for (JsonObject o : server.rows(table)) if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        return null;
    }

    /** Signs in with the fundraiser types stored, as the splash leaves them. */
    static String user(String email) throws Exception {
        // Signs in, then stores the first type's catList as a JSON string under category_type;
        // returns the user id from signIn.
        String id = signIn(email);
        new DataStorage(RuntimeEnvironment.getApplication()).saveArrayListAsString("category_type",
                post("categories_type").getAsJsonArray("resData").get(0).getAsJsonObject().get("catList").toString());
        return id;
    }

    /**
     * Setter overload: three arguments write a view's text, two read it (text below).
     */
    static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Picks an entry of the list dialog on top. */
    static void choose(int item) {
        // Both the framework and the support AlertDialog lists are handled; any other dialog type
        // fails the cast.
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getListView()
                : ((android.support.v7.app.AlertDialog) d).getListView();
        // Clicks the entry at that position with no view, then idles so the choice takes effect
        // before the caller goes on.
        list.performItemClick(null, item, item);
        idle(300);
    }

    static View item(RecyclerView list, int position) {
        // RecyclerView gives a holder only for rows that are laid out, so the position must be on
        // screen or this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Uri image(String name) throws Exception {
        // Writes a 20×20 PNG into the cache dir, overwriting any file of the same name, and
        // returns a file Uri.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    /** Picks the main image from the gallery, permissions granted. */
    private static void pickMain(Activity form, String name) throws Exception {
        // Grants the camera and storage permissions before the tap, so the picker list opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(form, R.id.mainIv);
        // Entry 1 of the picker is the gallery; its started intent is answered with the new
        // image's Uri as data.
        choose(1);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(image(name)));
    }

    /** Takes the main image with the camera while the form is recreated (a rotation); returns the new form. */
    private static Activity takeMainAcrossRecreation(ActivityController<? extends Activity> controller) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(controller.get(), R.id.mainIv);
        // Entry 0 is the camera: the picture is written to the EXTRA_OUTPUT Uri the form supplied,
        // as a camera app would.
        choose(0);
        Intent camera = shadowOf(controller.get()).getNextStartedActivity();
        try (OutputStream out = controller.get().getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The form is recreated before the result comes in, and the result carries no data, so the
        // new form must find the picture at the output Uri it kept across the recreation.
        Activity form = controller.recreate().get();
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        return form;
    }

    /**
     * Clicks a button and expects the given toast, the form's answer to a missing value.
     */
    private static void refused(Activity a, int button, String message) {
        click(a, button);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Hands picked images back to the form through FishBun's result. */
    private static void pickMany(Activity form, int button, String... names) throws Exception {
        // The picked images come back under intent_path as an ArrayList of Uris.
        click(form, button);
        ArrayList<Uri> uris = new ArrayList<>();
        for (String n : names) uris.add(image(n));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("intent_path", uris));
    }

    @Test
    public void startFundraiserFromHomeMenu() throws Exception {
        String uid = user("start24@example.org");
        HomeActivity home = open(HomeActivity.class, null);
        // Entry 1 of the side menu opens the fundraiser type dialog, whose first type is Personal.
        item(home.findViewById(R.id.navMenuLv), 1).performClick();
        idle(500);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.fundRaisingRv);
        item(types, 0).performClick();
        FundRaisingActivity step1 = open(FundRaisingActivity.class, nextScreen(home));
        assertEquals("Personal", text(step1, R.id.toolbarTv));
        text(step1, R.id.title, "Help Ravi 24");
        // Submit with only a title is refused for the missing cause.
        refused(step1, R.id.submitBtn, step1.getString(R.string.select_cause));
        click(step1, R.id.causeSpinner);
        // Entry 1 for both cause and currency; the stored row below shows them as category 2 and
        // USD.
        choose(1);
        click(step1, R.id.currencySpinner);
        choose(1);
        text(step1, R.id.raiseAmountEd, "5000");
        click(step1, R.id.submitBtn);

        // The second screen is built through a controller so the main photo can be taken across a
        // recreation.
        Activity form = takeMainAcrossRecreation(Robolectric.buildActivity(FundRaisingFormActivity.class, nextScreen(step1)).setup());
        // The form shows the currency and amount carried over from step one.
        assertEquals("USD 5000", text(form, R.id.amtTV));
        text(form, R.id.descEd, "Ravi needs surgery");
        text(form, R.id.locationEd, "Pune");
        text(form, R.id.urlEd, "https://video.example/ravi");
        click(form, R.id.endDateEd);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so 0 is January and the date shown and stored is 01/15/2031.
        date.updateDate(2031, 0, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pickMany(form, R.id.moreIv, "more24a.png", "more24b.png");
        pickMany(form, R.id.docImgsIv, "doc24.png");
        // Raising for someone else stores fundraiserFor as others.
        form.findViewById(R.id.someBodyRb).performClick();
        click(form, R.id.submitBtn);
        // The wait ends when the success dialog with its done button is on top.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.done_btn) != null);

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("Fundraiser Posted Successfully!", text(done, R.id.title_tv));
        done.findViewById(R.id.done_btn).performClick();
        // Done leads back to the home screen.
        assertEquals(HomeActivity.class.getName(), nextScreen(form).getComponent().getClassName());
        JsonObject f = row("fundraisers", "fundraiserTitle", "Help Ravi 24");
        // The end date is stored as milliseconds and turned back into text by
        // AppHelper.getDateFromMillis for the comparison.
        assertEquals(uid + "|Personal|2|USD|5000|others|Awaiting|Pune|Ravi needs surgery|01/15/2031", String.join("|",
                s(f, "fundraiserUserId"), s(f, "fundraiserType"), s(f, "fundraiserCategory"), s(f, "fundraiserCurrency"),
                s(f, "fundraiserAmount"), s(f, "fundraiserFor"), s(f, "fundraiserStatus"), s(f, "fundraiserLocation"),
                s(f, "fundraiserAbout"), AppHelper.getDateFromMillis(Long.parseLong(s(f, "fundraiserEndDate")))));
        // Uploaded files are stored under generated names, file plus digits and .png; more images
        // and documents are JSON arrays of two and one such names.
        assertTrue(s(f, "fundraiserImage").startsWith("file"));
        assertTrue(s(f, "fundraiserMoreImage").matches("\\[\"file\\d+.png\",\"file\\d+.png\"]"));
        assertTrue(s(f, "fundraiserDoc").matches("\\[\"file\\d+.png\"]"));
    }

    /** Sends the form as its Draft button does once the checks pass, with the prefilled edit data. */
    private static void sendWithoutChecks(FundRaisingFormActivity form) throws Exception {
        // Reaches the presenter's proceedToSubmit by reflection, skipping the Draft button's
        // checks; the call passes 17 arguments.
        Object presenter = ReflectionHelpers.getField(form, "fundRaisingFormPresenter");
        Object[] args = new Object[17];
        Arrays.fill(args, "");
        // The first two are true, the third is the form's resData and the fourteenth its main
        // image path; every other one is an empty string.
        args[0] = args[1] = true;
        args[2] = ReflectionHelpers.getField(form, "resData");
        args[13] = ReflectionHelpers.getField(form, "mainImagePath");
        // Every method of that name on the presenter's class is invoked; setAccessible lets the
        // call through whatever its visibility.
        for (Method m : presenter.getClass().getDeclaredMethods())
            if (m.getName().equals("proceedToSubmit")) {
                m.setAccessible(true);
                m.invoke(presenter, args);
            }
    }

    private static void delete(FundRaisingFormActivity form, int list) {
        // Taps the delete icon of the first row in the image list and confirms with the positive
        // button.
        item(form.findViewById(list), 0).findViewById(R.id.itemImageDeleteIv).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** The edit keeps the id, sends the newly picked cause and currency, and names every removed file. */
    @Test
    public void editDraftFromListKeepsIdAndNamesRemovedFile() throws Exception {
        // The draft gets two documents, one more image and a main image, as stored names.
        JsonObject f = fundraiser(user("edit25@example.org"), "Draft 25", "Draft");
        f.addProperty("fundraiserDoc", "[\"d1.jpg\",\"d2.jpg\"]");
        f.addProperty("fundraiserMoreImage", "[\"m1.jpg\"]");
        f.addProperty("fundraiserImage", "main.jpg");
        HomeActivity home = open(HomeActivity.class, null);
        RecyclerView drafts = home.findViewById(R.id.draftRv);
        waitFor(() -> titles(drafts).size() == 1);
        item(drafts, 0).findViewById(R.id.review_edit_btn).performClick();
        FundRaisingActivity step1 = open(FundRaisingActivity.class, nextScreen(home));
        // Step one is prefilled from the draft: category 1 shows as Medical, with INR and 1000
        // from fundraiser().
        assertEquals("Draft 25|Medical|INR|1000", String.join("|", text(step1, R.id.title), text(step1, R.id.causeSpinner),
                text(step1, R.id.currencySpinner), text(step1, R.id.raiseAmountEd)));
        // The amount becomes 7000, with cause entry 1 and currency entry 2; the row below shows
        // them as 2 and AED.
        text(step1, R.id.raiseAmountEd, "7000");
        click(step1, R.id.causeSpinner);
        choose(1);
        click(step1, R.id.currencySpinner);
        choose(2);
        click(step1, R.id.submitBtn);

        FundRaisingFormActivity form = open(FundRaisingFormActivity.class, nextScreen(step1));
        assertEquals("Pune|01/15/2031|About Draft 25", String.join("|", text(form, R.id.locationEd),
                text(form, R.id.endDateEd), text(form, R.id.descEd)));
        // Removes d1.jpg from the documents and m1.jpg, the only more image.
        delete(form, R.id.docImgRv);
        delete(form, R.id.moreImagesRv);
        // With no more images left, Draft is refused.
        refused(form, R.id.draftBtn, "Upload certificates or documents image on more image section");
        // Saving without the checks stores an empty more-image list, as the deleted m1.jpg was the
        // only one.
        sendWithoutChecks(form);
        waitFor(() -> s(f, "fundraiserMoreImage").equals("[]"));
        pickMany(form, R.id.moreIv, "more25.png");
        click(form, R.id.draftBtn);
        // Waits for both the new amount in the row and the success dialog.
        waitFor(() -> s(f, "fundraiserAmount").equals("7000") && ShadowDialog.getLatestDialog().findViewById(R.id.title_tv) != null);
        assertEquals("Fundraiser Saved Successfully!", text(ShadowDialog.getLatestDialog(), R.id.title_tv));
        // The save keeps Draft, Personal and others, takes the new category and currency, and
        // drops d1.jpg from the documents.
        assertEquals("Draft|Personal|others|2|AED|[\"d2.jpg\"]", String.join("|", s(f, "fundraiserStatus"),
                s(f, "fundraiserType"), s(f, "fundraiserFor"), s(f, "fundraiserCategory"), s(f, "fundraiserCurrency"),
                s(f, "fundraiserDoc")));
        assertTrue(s(f, "fundraiserMoreImage").matches("\\[\"file\\d+.png\"]"));
        // Only one row has the title, so the edit changed the existing fundraiser instead of
        // adding another.
        assertEquals(1, server.rows("fundraisers").stream().filter(o -> s(o, "fundraiserTitle").equals("Draft 25")).count());
    }

    @Test
    public void draftAndUnderReviewListsWithCampaignManager() throws Exception {
        String uid = user("lists26@example.org");
        for (String t : new String[]{"Draft 26a", "Draft 26b"}) fundraiser(uid, t, "Draft");
        for (String t : new String[]{"Review 26a", "Review 26b"}) fundraiser(uid, t, "Awaiting");
        HomeActivity home = open(HomeActivity.class, null);
        RecyclerView drafts = home.findViewById(R.id.draftRv), reviews = home.findViewById(R.id.underReviewRv);
        // Waits for both lists to fill.
        waitFor(() -> titles(drafts).size() == 2 && titles(reviews).size() == 2);
        assertEquals(Arrays.asList("Draft 26a", "Draft 26b"), titles(drafts));
        assertEquals(Arrays.asList("Review 26a", "Review 26b"), titles(reviews));
        // Draft rows hide the info icon; review rows use it for the manager dialog.
        assertEquals(View.GONE, item(drafts, 0).findViewById(R.id.info).getVisibility());
        // Opening home stores the manager's email in DataStorage.
        assertEquals("manager@example.org", new DataStorage(home).getString("manager_email"));

        item(reviews, 0).findViewById(R.id.info).performClick();
        // The dialog names the campaign manager.
        assertEquals("Meera Iyer", text(ShadowDialog.getLatestDialog(), R.id.manager_name_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.email_btn).performClick();
        // Email starts a chooser; the mail intent inside goes to the manager's address.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("manager@example.org", mail.getData().getSchemeSpecificPart());
        item(reviews, 1).findViewById(R.id.info).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.call_btn).performClick();
        // Call dials the manager's number.
        assertEquals("tel:9800000099", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** Each missing field and file of both forms is refused; the radio gives raisingFor "me" or "others". */
    @Test
    public void formsRefuseMissingFieldsAndRadioSetsRaisingFor() throws Exception {
        user("rules24@example.org");
        // fund_raised_for gives the type; the checks run in the order title, cause, currency,
        // amount, each refused until it is filled.
        FundRaisingActivity step1 = open(FundRaisingActivity.class, new Intent().putExtra("fund_raised_for", "NGO"));
        refused(step1, R.id.submitBtn, step1.getString(R.string.fund_title));
        text(step1, R.id.title, "Rules 24");
        refused(step1, R.id.submitBtn, step1.getString(R.string.select_cause));
        click(step1, R.id.causeSpinner);
        choose(0);
        refused(step1, R.id.submitBtn, step1.getString(R.string.select_currency));
        click(step1, R.id.currencySpinner);
        choose(0);
        refused(step1, R.id.submitBtn, step1.getString(R.string.enter_raising_amount_help_text));

        // The second form is opened directly with only a title; Submit and Draft refuse missing
        // values in the order end date, location, main image, certificate, more images,
        // description.
        FundRaisingFormActivity form = open(FundRaisingFormActivity.class, new Intent().putExtra("title", "Rules 24"));
        refused(form, R.id.submitBtn, "Enter the end date of this fundraise");
        text(form, R.id.endDateEd, "01/15/2031");
        refused(form, R.id.draftBtn, "Enter the location");
        text(form, R.id.locationEd, "Delhi");
        refused(form, R.id.submitBtn, "Upload main image");
        pickMain(form, "main-rules.png");
        refused(form, R.id.submitBtn, "Upload certificate image");
        pickMany(form, R.id.docImgsIv, "doc-rules.png");
        refused(form, R.id.submitBtn, "Upload certificates or documents image on more image section");
        pickMany(form, R.id.moreIv, "more-rules.png");
        refused(form, R.id.submitBtn, "Enter description");
        // No refused attempt stored a row.
        assertEquals(null, row("fundraisers", "fundraiserTitle", "Rules 24"));
        Object presenter = ReflectionHelpers.getField(form, "fundRaisingFormPresenter");
        form.findViewById(R.id.someBodyRb).performClick();
        // someBodyRb sets the presenter's raisingFor to others, and mySelfRb sets it to me.
        assertEquals("others", ReflectionHelpers.getField(presenter, "raisingFor"));
        form.findViewById(R.id.mySelfRb).performClick();
        assertEquals("me", ReflectionHelpers.getField(presenter, "raisingFor"));
    }

    /** A fundraiser the user started earlier, with the given status. */
    static JsonObject fundraiser(String uid, String title, String status) throws Exception {
        // Posts fixed values: Personal, category 1, INR, 1000, Pune, others, "About " plus the
        // title, end date 01/15/2031. Returns the stored row found by title, so titles must be
        // unique.
        post("start_fundraise", "fundraiserUserId", uid, "fundraiserTitle", title, "fundraiserType", "Personal",
                "fundraiserCategory", "1", "fundraiserCurrency", "INR", "fundraiserAmount", "1000", "fundraiserLocation", "Pune",
                "fundraiserFor", "others", "fundraiserAbout", "About " + title, "fundraiserEndDate", "01/15/2031",
                "fundraiserStatus", status);
        return row("fundraisers", "fundraiserTitle", title);
    }

    /** The sorted texts of one view in each row of a list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Stops at once while the adapter is null, giving an empty list; every row up to the item
        // count must be laid out for item().
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++)
            out.add(text(item(list, i), id));
        // Sorted, so callers compare against alphabetical lists.
        Collections.sort(out);
        return out;
    }

    static List<String> titles(RecyclerView list) {
        return texts(list, R.id.review_title_tv);
    }

    /** The row of a list whose view shows the text. */
    static View rowWith(RecyclerView list, int id, String value) {
        // Returns the first row whose view shows the value, or null; the list must have an
        // adapter.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (text(item(list, i), id).equals(value)) return item(list, i);
        return null;
    }

    static String text(Object screen, int id) {
        // Accepts an Activity, a Dialog or a View, and the view found must be a TextView.
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id)
                : screen instanceof Dialog ? ((Dialog) screen).findViewById(id) : ((View) screen).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static String s(JsonObject o, String key) {
        // Missing keys read as an empty string, so comparisons and joins never meet null.
        return o.has(key) ? o.get(key).getAsString() : "";
    }
}
