/*
 * Checks the home tab, search, the course tab and course detail through their screens against the
 * test server. Tests usually seed or extend the server's catalogue first, log in with HomeSteps,
 * tap views and wait with until for adapters, texts or preferences to reach the expected state.
 * Helpers find rows by shown text, read adapter counts, sample a drawn pixel and follow the dial
 * intent from the phone popup. The class uses NATIVE graphics so the banner background can be
 * drawn and its colour read.
 */
package cn.mirifen.elephant.home;

import static cn.mirifen.elephant.support.Screens.pullUp;
import static cn.mirifen.elephant.support.Screens.shows;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.GoodListActivity;
import cn.mirifen.elephant.activity.HomeSearchActivity;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.CollectionListActivity;
import cn.mirifen.elephant.activity.my.SetUpActivity;
import cn.mirifen.elephant.fragment.home.CourseDetailFragment;
import cn.mirifen.elephant.fragment.home.CourseNumFragment;
import cn.mirifen.elephant.fragment.home.CourseTeacherFragment;
import cn.mirifen.elephant.support.HomeSteps;
import cn.mirifen.elephant.util.UtilsData;

/** Home tab, search, course tab and course detail through their screens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreensTest extends HomeSteps {

    /** The shown child of list that displays text. */
    private static View row(ViewGroup list, String text) {
        // Only direct children are searched and the first match wins. A miss throws AssertionError
        // naming the text, so a failing step says what it looked for.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static List<String> texts(ViewGroup group) {
        // Every child must be a TextView, otherwise the cast throws.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            out.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static int count(View root, int id) {
        // Counts adapter items, which include rows not laid out on screen.
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    /** The view of the home tab's page with this title. */
    private static View page(MainActivity m, String title) {
        // A one-element array carries the view out of the lambda, which can only capture
        // effectively final locals.
        View[] found = new View[1];
        until("the page " + title, () -> {
            // Scans the home tab's child fragments on each poll. A later fragment with the same
            // title overwrites an earlier one, and a fragment without arguments would throw.
            for (Fragment f : m.getSupportFragmentManager().findFragmentByTag("main0").getChildFragmentManager().getFragments()) {
                if (title.equals(f.getArguments().getString("title"))) {
                    found[0] = f.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Adds n more 一建 courses to the server's catalogue. */
    private void moreGoods(int n) {
        JsonArray goods = server.home.seed.getAsJsonArray("goods");
        for (int i = 1; i <= n; i++) {
            // Copies the second seeded good so the extra goods share its category. With n = 10
            // they get ids 101 to 110 and titles ending 1 to 10. deepCopy keeps addProperty from
            // changing the original. Call this before logging in so the lists load the grown
            // catalogue.
            JsonObject g = goods.get(1).getAsJsonObject().deepCopy();
            g.addProperty("id", 100 + i);
            g.addProperty("title", "一建冲刺班" + i);
            goods.add(g);
        }
    }

    private static int colour(View v) {
        // Under NATIVE graphics draw yields real pixels; the sample is taken at the horizontal
        // centre, a quarter of the way down.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(v.getWidth() / 2, v.getHeight() / 4);
    }

    private static void dialled(Activity from, String number) {
        // Consumes the next started intent, so it must be the dial intent and nothing started in
        // between.
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Lists the numbers in the phone popup and dials the one tapped. */
    private void phones(Activity from, String tap) {
        ListView numbers = popup().getContentView().findViewById(R.id.lv_phone_list);
        // The popup must list exactly two numbers in a fixed order. Any number other than the
        // first maps to index 1.
        assertEquals(2, numbers.getAdapter().getCount());
        assertEquals("400-800-1234", numbers.getAdapter().getItem(0));
        int at = tap.equals("400-800-1234") ? 0 : 1;
        // A fresh row view from the adapter is passed because performItemClick needs a view for
        // the clicked position.
        numbers.performItemClick(numbers.getAdapter().getView(at, null, numbers), at, at);
        dialled(from, tap);
    }

    @Test
    public void homeTabShowsCertificatesBannerCoursesLivesAndServicePhones() {
        MainActivity m = loggedIn("13800007001");
        View home = tab(m, 0);
        TabLayout certs = home.findViewById(R.id.tl_fragment_one);
        until("the certificate tabs", () -> certs.getTabCount() == 4);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(certs.getTabAt(i).getText().toString());
        }
        assertEquals(List.of("推荐", "一级建造师", "二级建造师", "消防工程师"), titles);
        View recommended = page(m, "推荐");
        // Two course cards and twelve live rows are expected on the recommended page.
        until("the recommended cards", () -> count(recommended, R.id.rv_course_list) == 2 && count(recommended, R.id.rv_live_list) == 12);
        assertTrue(shows(recommended, "热门推荐"));
        View card = row(recommended.findViewById(R.id.rv_course_list), "一建全科精讲班");
        assertTrue(shows(card, "￥1980.00") && shows(card, "5课时") && shows(card, "一级建造师"));
        assertTrue(shows(recommended, "二建全科班"));
        // This seeded course is in the catalogue but must not be among the recommended cards.
        assertFalse(shows(recommended, "一建真题班"));
        assertTrue(shows(row(recommended.findViewById(R.id.rv_live_list), "建设工程经济精讲 直播答疑"), "直播"));

        certs.getTabAt(3).select();
        View fire = page(m, "消防工程师");
        until("its cards and lives", () -> count(fire, R.id.rv_course_list) == 1 && count(fire, R.id.rv_live_list) == 3);
        assertTrue(shows(fire, "最新班课") && shows(fire, "消防实务班"));
        assertTrue(shows(row(fire.findViewById(R.id.rv_live_list), "综合能力强化 直播回放"), "回放"));

        // The banner's first child is taken as its ViewPager.
        ViewPager slides = (ViewPager) ((ViewGroup) home.findViewById(R.id.b_banner)).getChildAt(0);
        until("the banner", () -> slides.getAdapter() != null && slides.getAdapter().getCount() == 2);
        slides.beginFakeDrag();
        // Dragging half a page to the left holds the pager midway between the two slides while the
        // background is sampled.
        slides.fakeDragBy(-slides.getWidth() / 2f);
        int c = colour(home.findViewById(R.id.iavBg));
        slides.endFakeDrag();
        // Each expected channel is the average of the two slides' channels: red (0x3A + 0xF0) / 2
        // = 149, green (0x7B + 0x5A) / 2 = 106, blue 149. A difference of up to 3 is allowed, and
        // the failure message shows the colour in hex.
        int[] mid = {(0x3A + 0xF0) / 2, (0x7B + 0x5A) / 2, (0xF0 + 0x3A) / 2};
        assertTrue(Integer.toHexString(c), Math.abs(Color.red(c) - mid[0]) <= 3 && Math.abs(Color.green(c) - mid[1]) <= 3
                && Math.abs(Color.blue(c) - mid[2]) <= 3);

        // The service icon is tapped only once the phones are stored in the "shop_phone"
        // preferences.
        until("the service phones", () -> UtilsData.getPreference(app, "shop_phone").getString("phone") != null);
        tap(home.findViewById(R.id.iv_customer_service));
        phones(m, "010-66668888");
    }

    @Test
    public void searchByHotWordAndKeyboardPagesKeepsAndClearsHistoryAndOpensACourse() {
        // Ten extra goods plus the two seeded matches give 12 results for the hot word, which
        // arrive as 8 and then 4 after a pull-up.
        moreGoods(10);
        MainActivity m = loggedIn("13800007002");
        tap(tab(m, 0).findViewById(R.id.ll_search_bg));
        HomeSearchActivity search = open(m, HomeSearchActivity.class).get();
        ViewGroup hot = search.findViewById(R.id.wwv_view_resou);
        until("the hot words", () -> hot.getChildCount() == 4);
        assertEquals(List.of("一建", "真题", "二建", "消防"), texts(hot));
        // History is hidden while the user has none.
        until("no history", () -> search.findViewById(R.id.rl_search_history).getVisibility() == View.GONE);

        tap(row(hot, "一建"));
        RecyclerView found = search.findViewById(R.id.rv_course_list);
        until("the first 8", () -> found.getAdapter().getItemCount() == 8);
        pullUp(search.findViewById(R.id.refreshLayout), found);
        until("the other 4", () -> found.getAdapter().getItemCount() == 12);

        EditText box = search.findViewById(R.id.et_search);
        box.setText("消防");
        // The box is made the current focus before the search action is sent to it.
        shadowOf(search).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until("the match", () -> found.getAdapter().getItemCount() == 1);
        View refresh = search.findViewById(R.id.refreshLayout);
        pullUp(refresh, found);
        // Pulling up on a list that is already complete shows the no-more footer rather than
        // adding rows.
        until("the end of the list", () -> shows(refresh, search.getString(R.string.srl_footer_nothing)));
        tap(row(found, "消防实务班"));
        // The course id travels as a String extra.
        assertEquals("4", started(search, CourseDetailActivity.class).getStringExtra("good_id"));

        tap(tab(m, 0).findViewById(R.id.ll_search_bg));
        HomeSearchActivity again = open(m, HomeSearchActivity.class).get();
        ViewGroup history = again.findViewById(R.id.wwv_view);
        until("the history", () -> history.getChildCount() == 2);
        // History lists the latest search first.
        assertEquals(List.of("消防", "一建"), texts(history));
        tap(again.findViewById(R.id.iv_home_search_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定删除全部搜索历史？", ((TextView) ask.findViewById(R.id.tv_dialog_msg)).getText().toString());
        tap(ask.findViewById(R.id.tv_dialog_confirm));
        until("the history is gone", () -> history.getChildCount() == 0);
        assertEquals(View.GONE, again.findViewById(R.id.rl_search_history).getVisibility());
        // Clearing history also removes the user's entry on the server.
        assertNull(server.home.history.get(server.store.users.get("13800007002").id));
    }

    @Test
    public void courseTabOpensACategoryTenAPageAndACourse() {
        // With ten extra goods the category lists 12 courses, 10 on the first page and 2 after a
        // pull-up.
        moreGoods(10);
        MainActivity m = loggedIn("13800007003");
        tap(m.findViewById(R.id.rb_two));
        ViewGroup groups = tab(m, 1).findViewById(R.id.ll_class);
        until("the categories", () -> groups.getChildCount() == 2);
        ViewGroup builders = groups.getChildAt(0).findViewById(R.id.wv_text);
        assertTrue(shows(groups.getChildAt(0), "建造师"));
        assertEquals(List.of("一级建造师", "二级建造师"), texts(builders));
        assertEquals(List.of("消防工程师"), texts(groups.getChildAt(1).findViewById(R.id.wv_text)));

        tap(row(builders, "一级建造师"));
        GoodListActivity list = open(m, GoodListActivity.class).get();
        assertEquals("一级建造师", ((TextView) list.findViewById(R.id.tv_title_name)).getText().toString());
        RecyclerView cards = list.findViewById(R.id.rv_course_list);
        until("the first 10", () -> cards.getAdapter().getItemCount() == 10);
        pullUp(list.findViewById(R.id.refreshLayout), cards);
        until("the other 2", () -> cards.getAdapter().getItemCount() == 12);
        // Scrolling back and idling lays out the top rows again, since a RecyclerView has children
        // only for visible items.
        cards.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        tap(row(cards, "一建真题班"));
        Intent detail = started(list, CourseDetailActivity.class);
        assertEquals("2", detail.getStringExtra("good_id"));
        // The detail screen also gets the category's group id as a String extra.
        assertEquals("1", detail.getStringExtra("group_id"));
    }

    @Test
    public void courseDetailShowsHeaderTabsCollectsAndListsPhones() {
        MainActivity m = loggedIn("13800007004");
        View recommended = page(m, "推荐");
        until("the recommended cards", () -> count(recommended, R.id.rv_course_list) == 2);
        until("the service phones", () -> UtilsData.getPreference(app, "shop_phone").getString("phone") != null);
        tap(row(recommended.findViewById(R.id.rv_course_list), "一建全科精讲班"));
        CourseDetailActivity d = open(m, CourseDetailActivity.class).get();
        TextView title = d.findViewById(R.id.tv_title_name);
        until("the header", () -> "一建全科精讲班".contentEquals(title.getText()));
        assertTrue(shows(d.findViewById(R.id.abl_layout), "有效期：365天"));
        // The header shows both the price and the original price.
        assertTrue(shows(d.findViewById(R.id.abl_layout), "¥1980.00") && shows(d.findViewById(R.id.abl_layout), "¥2980.00"));
        ImageView collect = d.findViewById(R.id.iv_collection);
        assertEquals(R.drawable.icon_ke_detail_shoucang, shadowOf(collect.getDrawable()).getCreatedFromResId());

        View intro = null, catalogue = null, teachers = null;
        // Each fragment type's view is picked out in one pass and stays null if that fragment is
        // absent.
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            intro = f instanceof CourseDetailFragment ? f.getView() : intro;
            catalogue = f instanceof CourseNumFragment ? f.getView() : catalogue;
            teachers = f instanceof CourseTeacherFragment ? f.getView() : teachers;
        }
        assertTrue(shadowOf((WebView) intro.findViewById(R.id.wv_view)).getLastLoadData().data.contains("一级建造师四科全程精讲"));
        // intro, catalogue and teachers are reassigned in the loop, so effectively final copies
        // are needed before lambdas use them.
        View chapters = catalogue;
        until("the catalogue", () -> shows(chapters, "1.2 等值计算"));
        assertTrue(shows(chapters, "建设工程经济") && shows(chapters, "第一章 工程经济基础"));
        View free = row((ViewGroup) chapters.findViewById(R.id.rv_course_list), "建设工程经济");
        // findList reaches the nested lesson list under the chapter row; only the first lesson
        // carries the trial label.
        assertTrue(shows(row(findList(free, "1.1 资金时间价值"), "1.1 资金时间价值"), "试听"));
        assertFalse(shows(row(findList(free, "1.2 等值计算"), "1.2 等值计算"), "试听"));
        View staff = teachers;
        until("the teachers", () -> shows(staff, "王老师") && shows(staff, "李老师"));
        assertTrue(shows(staff, "建造师主讲") && !shows(staff, "张老师"));

        tap(collect);
        // Collecting swaps the icon resource, which the test reads through the drawable's shadow.
        until("collected", () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_details_collection_lv);
        tap(m.findViewById(R.id.rb_four));
        tap(tab(m, 3).findViewById(R.id.ll_my_shoucang));
        CollectionListActivity mine = open(m, CollectionListActivity.class).get();
        RecyclerView kept = mine.findViewById(R.id.rv_collection_list);
        until("the collection", () -> kept.getAdapter().getItemCount() == 1);
        assertTrue(shows(kept, "一建全科精讲班") && shows(kept, "128人已购"));
        // Tapping again uncollects, and a newly opened favourites list shows its empty hint.
        tap(collect);
        until("not collected", () -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.drawable.icon_ke_detail_shoucang);
        tap(tab(m, 3).findViewById(R.id.ll_my_shoucang));
        CollectionListActivity none = open(m, CollectionListActivity.class).get();
        until("the empty collection", () -> none.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE);

        tap(d, R.id.tv_phone);
        phones(d, "400-800-1234");
        tap(d, R.id.iv_shared);
        // The share button only shows a coming-soon toast.
        assertEquals("此功能即将上线", ShadowToast.getTextOfLatestToast());
    }

    /** The innermost list under root that has a row showing text. */
    private static ViewGroup findList(View root, String text) {
        // Depth-first. Child results are checked before the view itself, so the deepest
        // RecyclerView showing the text is returned; null means none matched.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ViewGroup inner = findList(((ViewGroup) root).getChildAt(i), text);
                if (inner != null) {
                    return inner;
                }
            }
            if (root instanceof RecyclerView && shows(root, text)) {
                return (ViewGroup) root;
            }
        }
        return null;
    }

    @Test
    public void afterLogoutScreensThatNeedALoginSendToLogin() {
        MainActivity m = loggedIn("13800007005");
        View recommended = page(m, "推荐");
        until("the recommended cards", () -> count(recommended, R.id.rv_course_list) == 2);
        tap(m.findViewById(R.id.rb_four));
        tap(tab(m, 3).findViewById(R.id.ll_set));
        SetUpActivity set = open(m, SetUpActivity.class).get();
        tap(set, R.id.tv_logout);
        // Logout starts login from settings; the screens below must each send there again.
        started(set, LoginActivity.class);

        tap(tab(m, 0).findViewById(R.id.ll_search_bg));
        HomeSearchActivity search = open(m, HomeSearchActivity.class).get();
        until("the login request", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        started(search, LoginActivity.class);
        // Both login requests show the same toast, so it is reset to keep the next until from
        // matching the old one.
        ShadowToast.reset();

        tap(row(recommended.findViewById(R.id.rv_course_list), "二建全科班"));
        CourseDetailActivity d = open(m, CourseDetailActivity.class).get();
        until("the header", () -> "二建全科班".contentEquals(((TextView) d.findViewById(R.id.tv_title_name)).getText()));
        // Collecting with no session asks for login instead of changing the collection.
        tap(d, R.id.iv_collection);
        until("the login request", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        started(d, LoginActivity.class);
    }

    @Test
    public void aCategoryWithoutCoursesShowsTheHint() {
        JsonObject cert = new JsonObject();
        cert.addProperty("id", 4);
        cert.addProperty("title", "安全工程师");
        cert.addProperty("group_id", 2);
        // A certificate in group 2 with no goods is added before login, so it appears in the
        // second category group.
        server.home.seed.getAsJsonArray("certs").add(cert);
        MainActivity m = loggedIn("13800007006");
        tap(m.findViewById(R.id.rb_two));
        ViewGroup groups = tab(m, 1).findViewById(R.id.ll_class);
        until("the categories", () -> groups.getChildCount() == 2);
        tap(row(groups.getChildAt(1).findViewById(R.id.wv_text), "安全工程师"));
        GoodListActivity list = open(m, GoodListActivity.class).get();
        until("the hint", () -> list.findViewById(R.id.ll_hint).getVisibility() == View.VISIBLE);
        // The list stays empty and the hint is shown instead.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rv_course_list)).getAdapter().getItemCount());
    }
}
