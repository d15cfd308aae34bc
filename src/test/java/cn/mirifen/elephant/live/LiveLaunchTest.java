/*
 * Follows the way from a live course row into a room, either by signing in and tapping a row on
 * the home tab or by opening a course's live tab. Native rooms go through LoginJumpActivity, which
 * is already finishing when it is picked up, and then into the expected room class; a web class
 * opens WebActivity with a URL that carries a token. row polls the list until the server's rows
 * are drawn.
 */
package cn.mirifen.elephant.live;

import static cn.mirifen.elephant.support.Screens.next;
import static cn.mirifen.elephant.support.Screens.shows;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.mirifen.core.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import cn.mirifen.core.play.live.rtc.activity.LiveOneToOneNativeActivity;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.LoginJumpActivity;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.WebActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.fragment.my.MyLiveListFragment;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.support.LiveSteps;

/** From a live row to the room: the server's access token goes through LoginJumpActivity; web classes open the web page. */
public class LiveLaunchTest extends LiveSteps {

    /** The row of the list that shows title, once the server's rows are in. */
    private static View row(View root, int listId, String title) {
        // Each poll scans only the list's direct children; with two matching rows the later one
        // wins, and a list not yet inflated (null) simply polls again.
        View[] found = new View[1];
        until("the live row " + title, () -> {
            ViewGroup list = root.findViewById(listId);
            for (int i = 0; list != null && i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), title)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void homeLiveRowOpensTheRoomWithTheServersToken() {
        // The same phone number and PASSWORD are used to sign up and then to log in through the
        // real login screen.
        signUp("13800009301");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ett_zhanghao)).setText("13800009301");
        ((EditText) login.findViewById(R.id.ett_password)).setText(PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        MainActivity main = next(login, MainActivity.class);
        // "main0" is the tag of the home tab's fragment, whose view holds rv_live_list.
        View home = main.getSupportFragmentManager().findFragmentByTag("main0").getView();
        row(home, R.id.rv_live_list, "建设工程经济精讲 直播答疑").performClick();

        LoginJumpActivity jump = next(main, LoginJumpActivity.class);
        assertTrue(jump.isFinishing());
        enter(jump, LiveOneToOneNativeActivity.class);
        assertEquals("建设工程经济精讲 直播答疑", text(R.id.title_tv));
        assertEquals(View.VISIBLE, v(R.id.iv_net_state).getVisibility());
    }

    @Test
    public void myCourseLiveTabOpensTheOneToManyRoomAndWebClasses() {
        // Goods 2 is added to the new account so that the course opened with goods_id "2" lists
        // its live classes.
        signUp("13800009302").goods.add(2);
        ClassTypeListActivity course = Robolectric.buildActivity(ClassTypeListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassTypeListActivity.class).putExtra("goods_id", "2").putExtra("course_title", "一建真题班")).setup().get();
        // get() throws if no MyLiveListFragment was added, so the course screen must host one
        // after setup.
        View lives = course.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyLiveListFragment).findFirst().get().getView();

        row(lives, R.id.rv_class_type_list, "项目管理真题解析 网页直播").performClick();
        WebActivity web = next(course, WebActivity.class);
        assertEquals("项目管理真题解析 网页直播", ((android.widget.TextView) web.findViewById(R.id.tv_title_name)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.wb_view)).getLastLoadedUrl();
        // One trailing slash is removed from baseUrl before "/live/web/23?token=" is added, so a
        // base ending in "/" still gives a single slash.
        assertTrue(url, url.startsWith(RetrofitClient.baseUrl.replaceAll("/$", "") + "/live/web/23?token="));

        row(lives, R.id.rv_class_type_list, "项目管理真题解析 小班直播").performClick();
        LoginJumpActivity jump = next(course, LoginJumpActivity.class);
        enter(jump, LiveOneToMultiNativeActivity.class);
        assertEquals("项目管理真题解析 小班直播", text(R.id.title_tv));
    }
}
