/*
 * Walks a first launch in one test: accept the agreement dialog, jump the guide pager to its last
 * page, log in, then visit each bottom tab. Every tab is checked against data loaded from the test
 * server. Screens.next yields the activity started from the previous one, and tab finds a tab's
 * view through the fragment tag MainActivity gives it. Each check that depends on a reply waits
 * with until.
 */
package cn.mirifen.elephant.activity;

import static cn.mirifen.elephant.support.Screens.next;
import static cn.mirifen.elephant.support.Screens.shows;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.support.ServerTestBase;

/** The start as a new user walks it: agree, guide pages, log in, the four tabs with the server's data. */
public class StartWalkTest extends ServerTestBase {

    /** The view of MainActivity's tab fragment i (tagged "main" + i). */
    private static View tab(MainActivity main, int i) {
        // findFragmentByTag yields null for a tab whose fragment has not been added yet, so this
        // only works for tabs already shown or created.
        return main.getSupportFragmentManager().findFragmentByTag("main" + i).getView();
    }

    @Test
    public void agreeGuideLoginAndTheFourTabs() {
        signUp("13800005001");
        // The token is cleared so the walk has to go through the login screen.
        RetrofitClient.token = "";
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The latest dialog here is the agreement shown while the welcome screen was set up.
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tvw_dialog_determine).performClick();

        ViewPager pages = welcome.findViewById(R.id.vp);
        until("the guide pages", () -> pages.getAdapter() != null);
        // Jumps straight to the last guide page before tapping next, which this walk expects to
        // lead to login.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        welcome.findViewById(R.id.tv_next).performClick();

        LoginActivity login = next(welcome, LoginActivity.class);
        ((EditText) login.findViewById(R.id.ett_zhanghao)).setText("13800005001");
        ((EditText) login.findViewById(R.id.ett_password)).setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();

        MainActivity main = next(login, MainActivity.class);
        TabLayout certs = tab(main, 0).findViewById(R.id.tl_fragment_one);
        // Four tabs: the recommended one plus one per certificate.
        until("the home tabs", () -> certs.getTabCount() == 4);
        assertEquals("推荐", certs.getTabAt(0).getText());
        assertEquals("一级建造师", certs.getTabAt(1).getText());
        View courses = tab(main, 0).findViewById(R.id.vp_fragment_one);
        until("the recommended courses", () -> shows(courses, "一建全科精讲班"));

        main.findViewById(R.id.rb_two).performClick();
        LinearLayout categories = tab(main, 1).findViewById(R.id.ll_class);
        // Two category groups are expected, one of them the fire-safety group.
        until("the course categories", () -> categories.getChildCount() == 2);
        assertEquals(true, shows(categories, "消防类"));

        main.findViewById(R.id.rb_three).performClick();
        TabLayout banks = tab(main, 2).findViewById(R.id.tl_fragment_three);
        // Three question banks are expected, the last being the fire engineer bank.
        until("the question banks", () -> banks.getTabCount() == 3);
        assertEquals("消防工程师", banks.getTabAt(2).getText());

        main.findViewById(R.id.rb_four).performClick();
        TextView name = tab(main, 3).findViewById(R.id.tv_name);
        // The name shown on "my" comes from the nickname the server gave this user at sign-up.
        until("the user's name", () -> "学员5001".contentEquals(name.getText()));
    }
}
