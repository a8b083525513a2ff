/*
 * Exercises pages reached from Home's navigation menu and the web screens they open. Tests seed
 * rows through the inherited post helper, open HomeActivity with ProfileTest's home helper, and
 * choose a menu row by adapter position with menu. They then check the list it fills, the Intent
 * it starts, or the WebView it loads, seen through Robolectric's ShadowWebView. The positions used
 * map as the assertions show: 3 is My comments, 4 Blogs, 5 Settings and 6 Support.
 */
package com.renmevex;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renmevex.activity.home.HomeActivity;
import com.renmevex.activity.login.LoginActivity;
import com.renmevex.activity.webViewActivity.CustomWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashSet;
import java.util.Set;

import static com.renmevex.ProfileTest.count;
import static com.renmevex.ProfileTest.home;
import static com.renmevex.ProfileTest.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PagesTest extends JobBase {

    /**
     * Adds one comment by uid on fundraiser fid through the inherited post helper, so the comment
     * exists before the screen loads the list.
     */
    private static void comment(String fid, String uid, String text) throws Exception {
        post("post_comments", "comment_fundraiser_id", fid, "comment_user_id", uid, "comment_content", text);
    }

    /** My comments from Home's menu lists the user's comments, the next page at the list's end; choosing it again reloads them; the end's retry row asks again. */
    @Test
    public void myCommentsListsTheUsersCommentsPaged() throws Exception {
        String uid = signIn("pt.comments@renmevex.test");
        String fid = ProfileTest.fundraiser(uid, "Comment target", "Approved");
        for (int i = 1; i <= 12; i++) comment(fid, uid, "Note " + i);
        HomeActivity home = home();
        RecyclerView rv = home.findViewById(R.id.commentsRv);
        // Worked trace: with 12 comments each fresh load shows 11 rows, and scrolling reaches 13,
        // which is 12 notes plus the end row. Note 13 is then added, so the second pass reloads to
        // 11 and scrolls to 14. Note 14 is posted after that.
        for (int rows : new int[]{13, 14}) {
            menu(home, 3);
            assertEquals(11, count(home, R.id.commentsRv));
            // Scrolling far past the bottom brings the end row into view, which is what makes the
            // list grow.
            rv.scrollBy(0, 100000);
            waitFor(() -> count(home, R.id.commentsRv) == rows);
            comment(fid, uid, "Note " + rows);
        }
        Set<String> notes = new HashSet<>();
        // Positions 0 to 12 are read one at a time, each scrolled into view first, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out. A set is
        // used, so the order of the notes isn't checked.
        for (int i = 0; i < 13; i++) {
            rv.scrollToPosition(i);
            idle(100);
            notes.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.commentTv)).getText().toString());
        }
        for (int i = 1; i <= 13; i++) assertTrue(notes.contains("Note " + i));
        rv.scrollToPosition(13);
        // Position 13 is the end row; the wait ends once it shows its error layout, which holds
        // the retry button pressed below.
        waitFor(() -> rv.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        // Seven more comments, Notes 15 to 21, are posted before retrying; with Note 14 that makes
        // 21 comments on the server.
        for (int i = 15; i <= 21; i++) comment(fid, uid, "Note " + i);
        rv.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.retryBtn).performClick();
        // The retry grows the list from 14 rows to 15.
        waitFor(() -> count(home, R.id.commentsRv) == 15);
    }

    /** Each Support row opens the web screen with its title and address. */
    @Test
    public void supportRowsOpenWebPages() {
        HomeActivity home = home();
        menu(home, 6);
        // The three arrays run in parallel: row i must open the page titled titles[i] at the
        // address ending in pages[i].
        int[] rows = {R.id.faq_lay, R.id.contact_lay, R.id.term_lay, R.id.about_lay, R.id.privacy_lay};
        int[] titles = {R.string.support_faq, R.string.support_contact, R.string.terms_label, R.string.support_about, R.string.privacy_label};
        String[] pages = {"faq", "contact-us", "terms-and-conditions", "about-us", "privacy-policy"};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            Intent next = nextScreen(home);
            assertEquals(CustomWebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(home.getString(titles[i]), next.getStringExtra("title"));
            // The address is a fixed base followed by the page's slug.
            assertEquals("https://app.example/m/" + pages[i], next.getStringExtra("weburl"));
            CustomWebActivity web = open(CustomWebActivity.class, next);
            assertEquals(home.getString(titles[i]), ((TextView) web.findViewById(R.id.toolbar_tv)).getText().toString());
            // The WebView's shadow shows that the web screen loaded exactly the weburl extra it
            // was given.
            assertEquals(next.getStringExtra("weburl"), shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
    }

    /** The Blogs page loads the blog address in its WebView; the progress bar follows the load and hides at 100. */
    @Test
    public void blogsPageLoadsWithProgress() {
        HomeActivity home = home();
        menu(home, 4);
        WebView web = home.findViewById(R.id.webView);
        ProgressBar bar = home.findViewById(R.id.progressBar);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("https://service.example/m/blogs", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The test plays out a load by calling the clients the screen registered, in the order a
        // real load would: start, then 60, then 100.
        shadow.getWebViewClient().onPageStarted(web, shadow.getLastLoadedUrl(), null);
        shadow.getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(60, bar.getProgress());
        // Reaching 100 hides the bar, while 60 left it visible with that value.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** Logged out, My comments and Settings from Home's menu open the login screen naming the page. */
    @Test
    public void loggedOutMenuChoicesOpenLogin() {
        HomeActivity home = home();
        // pages[i] pairs menu position items[i] with the fragment name the login screen receives.
        // No signIn call comes first, so both choices redirect.
        String[] pages = {"fragment_my_comments", "fragment_settings"};
        int[] items = {3, 5};
        for (int i = 0; i < 2; i++) {
            menu(home, items[i]);
            Intent next = nextScreen(home);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(pages[i], next.getStringExtra("FragmentToShow"));
            // The caller is sent as the simple name HomeActivity, not the full class name used for
            // the component.
            assertEquals("HomeActivity", next.getStringExtra("called_activity"));
        }
    }
}
