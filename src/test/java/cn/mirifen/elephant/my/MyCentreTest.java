/*
 * Drives the app's "my" tab and the screens its rows open under Robolectric, against the test
 * server whose users, goods and collections the tests seed through the MySteps helpers before
 * building any activity. The header test clicks each row of ENTRIES in order and expects that
 * row's screen. It then clears RetrofitClient.token and expects the login screen for the same
 * rows. The notice test seeds the read-ids preference, reads every listed notice and walks the
 * activity lifecycle by hand, so the main screen is back in front before its dot is checked. The
 * remaining tests open one screen directly for a prepared user and wait for what it shows or
 * toasts.
 */
package cn.mirifen.elephant.my;

import static cn.mirifen.elephant.support.Screens.next;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.activity.my.CollectionListActivity;
import cn.mirifen.elephant.activity.my.ExchangeCourseActivity;
import cn.mirifen.elephant.activity.my.LearningRecordActivity;
import cn.mirifen.elephant.activity.my.MessageDetailsActivity;
import cn.mirifen.elephant.activity.my.MyAgreementActivity;
import cn.mirifen.elephant.activity.my.MyAnsweringQuestionsActivity;
import cn.mirifen.elephant.activity.my.MyCourseActivity;
import cn.mirifen.elephant.activity.my.MyInfoActivity;
import cn.mirifen.elephant.activity.my.MyOrderManagerActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.activity.my.NotificationCenterActivity;
import cn.mirifen.elephant.activity.my.PlayerDownloadListActivity;
import cn.mirifen.elephant.activity.my.SetUpActivity;
import cn.mirifen.elephant.bean.UpdateProgressBeen;
import cn.mirifen.elephant.contract.VideoDetailContract;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.VideoDetailPresenter;
import cn.mirifen.elephant.support.MySteps;
import cn.mirifen.elephant.util.UtilsData;
import server.Store;

/** The "my" tab and the screens behind its entries. */
public class MyCentreTest extends MySteps {

    /**
     * Maps a row's view id on the "my" tab to the activity a logged-in click should start.
     * LinkedHashMap keeps the clicks in insertion order, so a failure points to a fixed row, and
     * both loops in the header test walk the same 11 rows.
     */
    private static final Map<Integer, Class<? extends Activity>> ENTRIES = new LinkedHashMap<>();

    static {
        ENTRIES.put(R.id.ll_my_course, MyCourseActivity.class);
        ENTRIES.put(R.id.ll_download, PlayerDownloadListActivity.class);
        ENTRIES.put(R.id.ll_geren, MyInfoActivity.class);
        ENTRIES.put(R.id.ll_dayi, MyAnsweringQuestionsActivity.class);
        ENTRIES.put(R.id.ll_order, MyOrderManagerActivity.class);
        ENTRIES.put(R.id.ll_my_agreement, MyAgreementActivity.class);
        ENTRIES.put(R.id.ll_set, SetUpActivity.class);
        ENTRIES.put(R.id.ll_my_shoucang, CollectionListActivity.class);
        ENTRIES.put(R.id.ll_study_jilu, LearningRecordActivity.class);
        ENTRIES.put(R.id.ll_exchange_course, ExchangeCourseActivity.class);
        ENTRIES.put(R.id.ll_my_tongzhi, NotificationCenterActivity.class);
    }

    /** MainActivity on its "my" tab. */
    private static ActivityController<MainActivity> myTab() {
        // setup() runs create, start and resume, so the tab click lands on a live screen; rb_four
        // is the button that switches to the "my" tab.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.rb_four).performClick();
        return c;
    }

    private static View tab(MainActivity main) {
        // The tab's fragment is looked up by the tag "main3", so this only works after myTab has
        // shown it; before that findFragmentByTag returns null and getView throws.
        return main.getSupportFragmentManager().findFragmentByTag("main3").getView();
    }

    @Test
    public void theHeaderShowsTheLoginAndEveryEntryOpensItsScreen() {
        Store.User u = signUp("13800008051");
        // Gives the user an avatar served by the test server, so the header has a remote image to
        // put in place of its placeholder.
        u.headimg = server.url() + "uploads/notice3.png";
        logIn("13800008051");
        MainActivity main = myTab().get();
        View my = tab(main);
        // The expected header name carries the same last four digits as the phone number used to
        // sign up.
        waitShows(my, "学员8051");
        until("the unread-notice dot", () -> my.findViewById(R.id.tv_dian).getVisibility() == View.VISIBLE);
        ImageView head = my.findViewById(R.id.iv_head);
        // The avatar counts as loaded once the ImageView holds a drawable that was not created
        // from the icon_my_title_image placeholder resource.
        until("the avatar", () -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.icon_my_title_image);
        for (Map.Entry<Integer, Class<? extends Activity>> e : ENTRIES.entrySet()) {
            // Each click is checked before the next row is clicked, so each started activity is
            // matched to its own row.
            my.findViewById(e.getKey()).performClick();
            started(main, e.getValue());
        }
        // The ll_tiku row starts no screen; instead it switches MainActivity to the tab of
        // rb_three.
        my.findViewById(R.id.ll_tiku).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_three)).isChecked());

        // With an empty token the same rows must each lead to LoginActivity instead of their own
        // screens.
        RetrofitClient.token = "";
        for (int entry : ENTRIES.keySet()) {
            my.findViewById(entry).performClick();
            started(main, LoginActivity.class);
        }
    }

    @Test
    public void readNoticesLoseTheirDotAndShowTheirImages() {
        enter("13800008052");
        // ids read earlier that hold the listed ones as parts: "1", "2" and "3" are still unread
        UtilsData.getPreference(RuntimeEnvironment.getApplication()).put("notification_center_ids", "13,22,");
        ActivityController<MainActivity> m = myTab();
        View my = tab(m.get());
        // The dot is awaited first, so the later check for its absence shows that reading the
        // notices changed it.
        until("the unread-notice dot", () -> my.findViewById(R.id.tv_dian).getVisibility() == View.VISIBLE);
        my.findViewById(R.id.ll_my_tongzhi).performClick();
        // Pausing the main screen, building the notice list from the intent it started, then
        // stopping the main screen follows the order Android uses when one activity covers
        // another.
        m.pause();
        ActivityController<NotificationCenterActivity> n = Robolectric.buildActivity(NotificationCenterActivity.class,
                started(m.get(), NotificationCenterActivity.class)).setup();
        m.stop();
        NotificationCenterActivity notices = n.get();
        // While visible, tv_look in a notice's row marks that notice as unread.
        View unread = inRow(notices.getWindow().getDecorView(), "直播课安排通知", R.id.tv_look);
        assertEquals(View.VISIBLE, unread.getVisibility());
        for (String title : new String[]{"欢迎使用在线课堂", "直播课安排通知", "2026年一级建造师考试报名提醒"}) {
            // Each tapped notice must open its details screen; the three titles are the notices
            // the server lists.
            tap(notices, title);
            started(notices, MessageDetailsActivity.class);
        }
        // The unread mark is checked on one row only, after all three notices have been opened.
        until("all read", () -> inRow(notices.getWindow().getDecorView(), "直播课安排通知", R.id.tv_look).getVisibility() == View.GONE);
        n.pause();
        // Coming back runs in the reverse order: the list pauses, the main screen restarts and
        // resumes, and only then is the list stopped and destroyed, so the dot check below runs
        // against a resumed main screen.
        m.restart().resume();
        n.stop().destroy();
        until("the dot gone", () -> my.findViewById(R.id.tv_dian).getVisibility() == View.GONE);

        // A fresh list instance has only the stored read ids to go on, so no row may show the
        // unread label.
        ActivityController<NotificationCenterActivity> again = Robolectric.buildActivity(NotificationCenterActivity.class).setup();
        waitShows(again.get(), "直播课安排通知");
        assertNull(find(again.get().getWindow().getDecorView(), "未读"));
        tap(again.get(), "2026年一级建造师考试报名提醒");
        MessageDetailsActivity detail = next(again.get(), MessageDetailsActivity.class);
        waitShows(detail, "2026年一级建造师考试报名提醒");
        TextView text = detail.findViewById(R.id.tv_details);
        // Spans are collected over the whole text; the first ImageSpan must point at the absolute
        // upload URL, server.url() + "uploads/notice3.png".
        ImageSpan[] images = ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class);
        assertEquals(server.url() + "uploads/notice3.png", images[0].getSource());
        // The spans are fetched again on each poll because the text may be replaced once the image
        // arrives; the wait ends when the first span's drawable is 90 wide.
        until("the notice's image", () -> ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class)[0]
                .getDrawable().getBounds().width() == 90);
    }

    @Test
    public void ordersListTheBoughtCourses() {
        // Only goods 2 is bought, so its title and price must show while goods 1's title must not.
        enter("13800008053").goods.add(2);
        MyOrderManagerActivity orders = Robolectric.buildActivity(MyOrderManagerActivity.class).setup().get();
        waitShows(orders, "一建真题班");
        waitShows(orders, "￥680.00");
        assertNull(find(orders.getWindow().getDecorView(), "一建全科精讲班"));
    }

    @Test
    public void collectionsOpenTheCourse() {
        Store.User u = enter("13800008054");
        // computeIfAbsent creates the user's collection set on first use, then course 3 is added
        // to it.
        server.home.collects.computeIfAbsent(u.id, k -> new java.util.LinkedHashSet<>()).add(3);
        CollectionListActivity list = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        waitShows(list, "203人已购");
        tap(list, "二建全科班");
        waitShows(next(list, CourseDetailActivity.class), "有效期：365天");
    }

    @Test
    public void theLearningRecordShowsWhereEachCourseStands() {
        enter("13800008055").goods.add(2);
        VideoDetailPresenter progress = new VideoDetailPresenter();
        // The presenter reports to a recording view from rec, so await can block until the named
        // callback arrives and return its bean; code 0 marks success.
        progress.attachView(rec.view(VideoDetailContract.View.class));
        progress.updateProgress("20122", "2", "95", "0");
        assertEquals(0, rec.<UpdateProgressBeen>await("onUpdateProgressSuccess").getCode());
        LearningRecordActivity record = Robolectric.buildActivity(LearningRecordActivity.class).setup().get();
        // The record row names the video whose progress was just stored, and its course.
        waitShows(record, "学习到：项目管理真题解析 2026 第2讲 重点精讲");
        waitShows(record, "一建真题班");
    }

    @Test
    public void aCardExchangeNeedsACardTheServerKnows() {
        enter("13800008056");
        ExchangeCourseActivity exchange = Robolectric.buildActivity(ExchangeCourseActivity.class).setup().get();
        // With the card field empty, the toast is read at once without waiting.
        exchange.findViewById(R.id.tv_exchange).performClick();
        assertEquals("请输入学习卡号", ShadowToast.getTextOfLatestToast());
        type(exchange, R.id.et_id_card, "XK2026-0001");
        exchange.findViewById(R.id.tv_exchange).performClick();
        // An unknown card is answered asynchronously, so this toast is waited for; afterwards the
        // screen must neither start another activity nor finish.
        waitToast("学习卡无效");
        assertNull(shadowOf(exchange).getNextStartedActivity());
        assertTrue(!exchange.isFinishing());
    }

    @Test
    public void aTokenTheServerDoesNotKnowSendsEachScreenToLogin() {
        enter("13800008057").goods.add(2);
        // Unlike the empty token above, this token is not empty, so the refusal has to come back
        // from the server.
        RetrofitClient.token = "expired";
        // One intent carries every extra that the class and video screens read, and each screen in
        // the list is built with it.
        Intent klass = new Intent().putExtra("goods_id", "2").putExtra("class_id", "201").putExtra("video_id", "20122");
        for (Class<? extends Activity> screen : List.of(MyCourseActivity.class, ClassTypeListActivity.class, MyVideoActivity.class,
                MyAnsweringQuestionsActivity.class, MyAgreementActivity.class, MyOrderManagerActivity.class, CollectionListActivity.class)) {
            Activity a = Robolectric.buildActivity(screen, klass).setup().get();
            waitToast("请先登录");
            started(a, LoginActivity.class);
            // After settling, any remaining started intents are drained so the next screen's
            // started check is not answered by a leftover; the toasts are reset for each intent
            // drained.
            settle();
            while (shadowOf(a).getNextStartedActivity() != null) {
                ShadowToast.reset();
            }
        }
    }
}
