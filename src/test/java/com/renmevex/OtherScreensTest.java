/*
 * Drives two screens through Robolectric and checks their views: MainActivity's links that switch
 * between the join and sign-in forms, and test_Ui's ViewPager of three fragments. Each test opens
 * its activity with the inherited open helper, acts on it, then asserts visibility, text or the
 * pager adapter's pages. The shown helper compares the visibility of several views at once, so
 * each form state is checked in one call.
 */
package com.renmevex;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Button;

import com.renmevex.Test.test_Ui;
import com.renmevex.activity.urgent.fragments.about.AboutFragment;
import com.renmevex.activity.urgent.fragments.commentsFragment.CommentsOnFundFragment;
import com.renmevex.activity.urgent.fragments.updates.UpdatesFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OtherScreensTest extends JobBase {

    /**
     * Fails on the first id whose view's visibility differs from the expected value; an id missing
     * from the layout makes findViewById return null and throws instead of failing an assertion.
     */
    private static void shown(Activity a, int visibility, int... ids) {
        for (int id : ids) assertEquals(visibility, a.findViewById(id).getVisibility());
    }

    /** Each link shows its form's fields, hides the other's, and the button label follows. */
    @Test
    public void mainActivityTogglesJoinAndSignIn() {
        MainActivity a = open(MainActivity.class, null);
        // The same button is read before and after each click, so the label checks prove that this
        // one view's text changes.
        Button btn = a.findViewById(R.id.join_us);
        click(a, R.id.new_member);
        shown(a, View.VISIBLE, R.id.phn, R.id.cpassword, R.id.sign_in_now);
        shown(a, View.GONE, R.id.use_mail_id, R.id.forgot_password, R.id.on_social_txt, R.id.socialll, R.id.new_member);
        assertEquals("Join Us", btn.getText().toString());
        // Going back must restore exactly the opposite visibility for the same ids, so a switch
        // that forgets one view fails here.
        click(a, R.id.sign_in_now);
        shown(a, View.GONE, R.id.phn, R.id.cpassword, R.id.sign_in_now);
        shown(a, View.VISIBLE, R.id.use_mail_id, R.id.forgot_password, R.id.on_social_txt, R.id.socialll, R.id.new_member);
        assertEquals("Sign In", btn.getText().toString());
    }

    /** The pager holds the titled pages About, Updates and Comments. */
    @Test
    public void testUiShowsThreeTitledPages() {
        test_Ui a = open(test_Ui.class, null);
        ViewPager pager = a.findViewById(R.id.testv_pager);
        // Child 0 of the pager is taken as its title strip, and child 1 of that strip is compared
        // with the current page's title.
        ViewGroup strip = (ViewGroup) pager.getChildAt(0);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(3, adapter.getCount());
        Class<?>[] pages = {AboutFragment.class, UpdatesFragment.class, CommentsOnFundFragment.class};
        String[] titles = {"About", "Updates", "Comments"};
        for (int i = 0; i < 3; i++) {
            // Passing false jumps straight to page i without a smooth scroll, and idle(300) gives
            // the switch time to settle before the title and resumed state are read.
            pager.setCurrentItem(i, false);
            idle(300);
            assertEquals(titles[i], ((TextView) strip.getChildAt(1)).getText().toString());
            assertTrue(pages[i].isInstance(adapter.getItem(i)));
            // getItem is called again here, so this holds only if the adapter hands back the
            // fragment it shows; a freshly built fragment would not be resumed.
            assertTrue(adapter.getItem(i).isResumed());
        }
    }
}
