/*
 * Drives the video screens. It covers a bought class's chapters and player (year switch, collect,
 * questions, resume point), the free trial reached from a course's details, and the download list
 * with its quality picker and the "my downloads" screen. Tests seed the user and goods, build
 * MyVideoActivity or another screen directly from intent extras, and follow started intents with
 * next or started. Where the lifecycle matters, a test builds the started screen through an
 * ActivityController and pauses, stops and destroys it by hand. Download rows are found by their
 * title, and state reads the tv_play view beside the TITLE row.
 */
package cn.mirifen.elephant.my;

import static cn.mirifen.elephant.support.Screens.next;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadInfoListener;
import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadManager;
import com.aliyun.player.bean.ErrorCode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.CourseDetailActivity;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.activity.my.AskQuestionsActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.activity.my.DownloadListViewActivity;
import cn.mirifen.elephant.activity.my.MyCourseChapterActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.activity.my.PlayerDownloadListActivity;
import cn.mirifen.elephant.support.MySteps;
import server.Store;

/** Videos: a bought class's chapters and player (years, progress, collect, Q&A), a course's free trial, downloads. */
public class VideoTest extends MySteps {

    /**
     * Title of the class-201 lecture used throughout; it also names the row whose download state
     * is read.
     */
    private static final String TITLE = "项目管理真题解析 2026 第2讲 重点精讲";

    /** The download state shown on the chapter's row. */
    private static TextView state(Activity a) {
        // If the row is not drawn yet, a fresh empty TextView is returned, so polls of its text
        // fail quietly instead of throwing; otherwise the tv_play view under the title's parent is
        // returned.
        TextView title = find(a.getWindow().getDecorView(), TITLE);
        return title == null ? new TextView(a) : ((View) title.getParent()).findViewById(R.id.tv_play);
    }

    @Test
    public void aChapterVideoDownloadsAndPlaysFromMyDownloads() {
        enter("13800008021").goods.add(2);
        MyVideoActivity video = Robolectric.buildActivity(MyVideoActivity.class, new Intent().putExtra("goods_id", "2")
                .putExtra("class_id", "201").putExtra("video_id", "20122")).setup().get();
        // 共3讲 shows that the three-lecture list has loaded.
        waitShows(video, "共3讲");
        video.findViewById(R.id.tv_course_download).performClick();
        // The list is built under a controller from the intent the player started, so it can be
        // destroyed before the second visit.
        ActivityController<DownloadListViewActivity> first = Robolectric.buildActivity(DownloadListViewActivity.class,
                started(video, DownloadListViewActivity.class)).setup();
        DownloadListViewActivity downloads = first.get();
        waitShows(downloads, TITLE);
        // Before downloading the row reads 下载; once 标清 is picked it must turn to 下载完.
        assertEquals("下载", state(downloads).getText().toString());
        state(downloads).performClick();
        pick("标清");
        until("the download marked done", () -> "下载完".contentEquals(state(downloads).getText()));
        first.pause().stop().destroy();

        // A new player with the same intent reopens the list, which must still show the finished
        // download.
        MyVideoActivity later = Robolectric.buildActivity(MyVideoActivity.class, video.getIntent()).setup().get();
        waitShows(later, "共3讲");
        later.findViewById(R.id.tv_course_download).performClick();
        DownloadListViewActivity again = next(later, DownloadListViewActivity.class);
        waitShows(again, "下载完");
        state(again).performClick();
        settle();
        // Tapping a finished row offers no quality, so offering returns -1 for 标清.
        assertEquals(-1, offering("标清"));
        // The first lecture is downloaded too.
        inRow(again.getWindow().getDecorView(), "项目管理真题解析 2026 第1讲 知识框架", R.id.tv_play).performClick();
        pick("标清");

        PlayerDownloadListActivity mine = Robolectric.buildActivity(PlayerDownloadListActivity.class).setup().get();
        // The entry label names video 20122, the quality and the size; tapping it plays the saved
        // file.
        tap(mine, "视频 20122（标清，7KB）");
        waitShows(mine, "▶ vod2122a7c3_SD.mp4");
    }

    @Test
    public void aFailedCredentialRefreshLetsTheNextDownloadPrepare() {
        enter("13800008022").goods.add(2);
        MyVideoActivity video = Robolectric.buildActivity(MyVideoActivity.class, new Intent().putExtra("goods_id", "2")
                .putExtra("class_id", "201").putExtra("video_id", "20122")).setup().get();
        waitShows(video, "共3讲");
        video.findViewById(R.id.tv_course_download).performClick();
        ActivityController<DownloadListViewActivity> c = Robolectric.buildActivity(DownloadListViewActivity.class,
                started(video, DownloadListViewActivity.class)).setup();
        DownloadListViewActivity downloads = c.get();
        // The tv_play view of the third lecture's row.
        View third = inRow(downloads.getWindow().getDecorView(), "项目管理真题解析 2026 第3讲 典型例题", R.id.tv_play);
        // the SDK answers this prepare with expired credentials, and the refresh finds no credential service
        AliyunDownloadInfoListener screen = (AliyunDownloadInfoListener) field(downloads, "myDownloadInfoListener");
        // Detaching the screen's listener keeps the SDK's own callbacks away from it, so only the
        // error sent by hand below reaches the screen.
        AliyunDownloadManager.getInstance(downloads).removeDownloadInfoListener(screen);
        third.performClick();
        View spinner = downloads.findViewById(R.id.download_progress);
        // The prepare has started once the spinner shows.
        until("the prepare", () -> spinner.getVisibility() == View.VISIBLE);
        // The expired-token error is delivered by hand, with null media info and a null last
        // argument.
        screen.onError(null, ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED, "expired", null);
        AliyunDownloadManager.getInstance(downloads).addDownloadInfoListener(screen);
        // The error must hide the spinner.
        assertEquals(View.GONE, spinner.getVisibility());
        third.performClick();
        // The next prepare of the same row must get as far as offering qualities.
        until("the qualities offered", () -> offering("标清") >= 0);
        c.pause().stop().destroy();
    }

    @Test
    public void aFreeTrialPlaysAndTheCourseShowsItsCollectOnReturn() {
        Store.User u = enter("13800008031");
        // Goods 1 in group 1, which this user has not bought.
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("good_id", "1").putExtra("group_id", "1")).setup().get();
        tap(detail, "课程目录");
        // Each trial lesson has its own tv_shiting button.
        inRow(detail.getWindow().getDecorView(), "1.1 资金时间价值", R.id.tv_shiting).performClick();
        HomeVideoActivity trial = next(detail, HomeVideoActivity.class);
        View player = trial.findViewById(R.id.aliyunVodPlayerView);
        waitShows(player, "▶ vid-101");
        // The trial plays vid-101 with auth-101, and tapping lesson 2.1 switches it to vid-104.
        assertEquals("auth-101", playAuth(player));
        inRow(trial.getWindow().getDecorView(), "2.1 财务评价指标", R.id.tv_shiting).performClick();
        waitShows(player, "▶ vid-104");
        // Lesson 1.2 has no trial, so its button is hidden.
        assertEquals(View.GONE, inRow(trial.getWindow().getDecorView(), "1.2 等值计算", R.id.tv_shiting).getVisibility());
        trial.findViewById(R.id.tv_course_focus_on).performClick();
        waitShows(trial, "已收藏");
        // Collecting from the trial records goods 1 in the server's collections for this user.
        assertTrue(server.home.collects.get(u.id).contains(1));
        trial.findViewById(R.id.iv_back).performClick();
        back(detail, trial);
        ImageView collect = detail.findViewById(R.id.iv_collection);
        // Back on the details screen, the collect icon shows the collected drawable.
        assertEquals(R.drawable.icon_details_collection_lv, shadowOf(collect.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aClassPlaysItsVideosAndTakesQuestions() {
        Store.User u = enter("13800008011");
        u.goods.add(2);
        // Ten questions on class 201 fill the first page, so the question asked below becomes the
        // 11th.
        ask("201", 10);
        ClassTypeListActivity classes = Robolectric.buildActivity(ClassTypeListActivity.class,
                new Intent().putExtra("goods_id", "2")).setup().get();
        tap(classes, "项目管理真题解析");
        MyCourseChapterActivity chapters = next(classes, MyCourseChapterActivity.class);
        tap(chapters, "项目管理真题解析 2026 第2讲 重点精讲");
        ActivityController<MyVideoActivity> c = Robolectric.buildActivity(MyVideoActivity.class,
                started(chapters, MyVideoActivity.class)).setup();
        MyVideoActivity video = c.get();
        waitShows(video, "▶ vod2122a7c3");
        // The play auth carries both the video id and the user id.
        assertEquals("play-vod2122a7c3-" + u.id, playAuth(video.findViewById(R.id.aliyunVodPlayerView)));
        waitShows(video, "共3讲");
        // The year starts at 2026, the year of the tapped lecture.
        assertEquals("2026", ((TextView) video.findViewById(R.id.tv_year)).getText().toString());

        video.findViewById(R.id.tv_switch).performClick();
        // Switching to 2025 loads its two lectures, and the first of them plays vod2111a7c3.
        pick("2025");
        tap(video, "项目管理真题解析 2025 第1讲 知识框架");
        waitShows(video, "▶ vod2111a7c3");
        waitShows(video, "共2讲");

        video.findViewById(R.id.tv_course_focus_on).performClick();
        waitShows(video, "已收藏");
        // Collecting in the player records goods 2 for this user.
        assertTrue(server.home.collects.get(u.id).contains(2));

        video.findViewById(R.id.tv_tiwen).performClick();
        AskQuestionsActivity ask = next(video, AskQuestionsActivity.class);
        type(ask, R.id.ett_question, "第1讲的例题怎么做");
        ask.findViewById(R.id.tv_submit).performClick();
        until("the question sent", ask::isFinishing);
        tap(video, "答疑");
        RecyclerView qa = video.findViewById(R.id.rv_dayi_list);
        waitShows(qa, "第1讲的例题怎么做");
        // The list shows the first 10 of the 11 questions, and loading more brings in the 11th.
        assertEquals(10, qa.getAdapter().getItemCount());
        loadMore(video.findViewById(R.id.refreshLayout), () -> qa.getAdapter().getItemCount() == 11);

        video.findViewById(R.id.tv_tiwen).performClick();
        // The second question goes through a popup rather than a new screen, so the test waits
        // until the popup exists.
        until("the ask popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ett_question)).setText("弹窗里问的");
        pop.findViewById(R.id.tv_again).performClick();
        waitShows(qa, "弹窗里问的");

        // The player is paused, as it would be when left, before a new class list is built.
        c.pause();
        ClassTypeListActivity again = Robolectric.buildActivity(ClassTypeListActivity.class,
                new Intent().putExtra("goods_id", "2")).setup().get();
        tap(again, "继续学习");
        // 继续学习 opens the last lecture played, the first 2025 lecture, not the one tapped first.
        waitShows(next(again, MyVideoActivity.class), "▶ vod2111a7c3");
    }
}
