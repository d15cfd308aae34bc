/*
 * Drives the question-bank screens end to end against the local backend replacement. Each test
 * registers its own phone through ServerTestBase and usually adds goods 2 to that user's store
 * record. It then opens the bank tab through TikuSteps and taps, pages and answers as a user
 * would, asserting on texts, option marks and the intents each screen starts. Two tests edit the
 * seed data with reseed before signing up. After every test, closeAll ends the activities opened
 * through TikuSteps. Waits go through Screens.until, which idles the main looper while server
 * replies arrive on other threads.
 */
package cn.mirifen.elephant.tiku;

import static cn.mirifen.elephant.support.Screens.pullUp;
import static cn.mirifen.elephant.support.Screens.shows;
import static cn.mirifen.elephant.support.Screens.until;
import static cn.mirifen.elephant.support.TikuSteps.bank;
import static cn.mirifen.elephant.support.TikuSteps.cell;
import static cn.mirifen.elephant.support.TikuSteps.closeAll;
import static cn.mirifen.elephant.support.TikuSteps.go;
import static cn.mirifen.elephant.support.TikuSteps.item;
import static cn.mirifen.elephant.support.TikuSteps.mark;
import static cn.mirifen.elephant.support.TikuSteps.open;
import static cn.mirifen.elephant.support.TikuSteps.page;
import static cn.mirifen.elephant.support.TikuSteps.reseed;
import static cn.mirifen.elephant.support.TikuSteps.section;
import static cn.mirifen.elephant.support.TikuSteps.start;
import static cn.mirifen.elephant.support.TikuSteps.tap;
import static cn.mirifen.elephant.support.TikuSteps.tapOption;
import static cn.mirifen.elephant.support.TikuSteps.started;
import static cn.mirifen.elephant.support.TikuSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.ti.ChapterPracticeActivity;
import cn.mirifen.elephant.activity.ti.CollecitonActivity;
import cn.mirifen.elephant.activity.ti.ExamInfoActivity;
import cn.mirifen.elephant.activity.ti.HistoryQusetionActivity;
import cn.mirifen.elephant.activity.ti.QuestionList2Activity;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanEndActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanListActivity;
import cn.mirifen.elephant.activity.ti.WrongIndexActivity;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.contract.QuestionListContract;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.ParsingPresenter;
import cn.mirifen.elephant.presenter.QuestionListPresenter;
import cn.mirifen.elephant.support.ServerTestBase;
import server.BackendServer;

/** The question-bank jobs as a user runs them, from the bank tab. */
public class TikuJobsTest extends ServerTestBase {

    /**
     * Ends every activity opened through TikuSteps.start or open, newest first, so that no screen
     * of this test outlives it.
     */
    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * Covers the first certificate before purchase: its title, a six-cell grid ending with the
     * collection cell, two recommended papers, the tab names, and a third certificate with its own
     * subject. Taps are then refused until goods 2 is added. Finally, the subject pop-up switches
     * subjects, and every grid cell then passes the new subject_id to its screen.
     */
    @Test
    public void certificateTabsSubjectsGridAndRecommendedPapersBehindThePurchaseCheck() {
        // The store's user object is kept so its goods can be changed in place later in the test.
        var user = signUp("13800007001");
        TiKuFragment bank = bank(0);
        View home = bank.getView();
        assertEquals("建设工程经济", text(home, R.id.tv_title_name));
        AdapterView<?> grid = home.findViewById(R.id.gv_info);
        assertEquals(6, grid.getCount());
        assertTrue(shows(grid.getAdapter().getView(5, null, grid), "我的收藏"));
        RecyclerView papers = home.findViewById(R.id.rv_shijuan_list);
        until("the recommended papers", () -> papers.getAdapter().getItemCount() == 2);
        assertTrue(shows(item(papers, 0), "建设工程经济模拟试卷（一）"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_tuijian).getVisibility());
        TabLayout tabs = bank.getActivity().findViewById(R.id.tl_fragment_three);
        assertEquals("二级建造师", tabs.getTabAt(1).getText());
        ViewPager certs = bank.getActivity().findViewById(R.id.vp_fragment_three);
        certs.setCurrentItem(2);
        Fragment fire = ((FragmentPagerAdapter) certs.getAdapter()).getItem(2);
        until("the third certificate's subjects", () -> fire.getView() != null && text(fire.getView(), R.id.tv_title_name).equals("消防安全技术实务"));

        // Before purchase, grid cell 1 only raises the toast. The paper tap that follows is also
        // refused. Because getNextStartedActivity would return either start if one had happened, a
        // null result proves neither tap opened a screen.
        grid.performItemClick(null, 1, 1);
        assertEquals("购买后才能做题", ShadowToast.getTextOfLatestToast());
        item(papers, 0).performClick();
        assertNull(shadowOf(bank.getActivity()).getNextStartedActivity());

        // The store record is changed in place. bank(0) then builds a fresh MainActivity, so the
        // bank loads again with goods 2 present.
        user.goods.add(2);
        bank = bank(0);
        home = bank.getView();
        home.findViewById(R.id.tv_title_name).performClick();
        // The subject pop-up is a PopupWindow, so it is found through the application's shadow
        // rather than the activity's views.
        PopupWindow popup = shadowOf(bank.getActivity().getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView subjects = popup.getContentView().findViewById(R.id.max_height_rv);
        assertEquals(2, subjects.getAdapter().getItemCount());
        // Green marks the selected subject: row 0 is green before the switch and row 1 after it.
        int green = bank.getResources().getColor(R.color.color_16B45D);
        assertEquals(green, ((TextView) item(subjects, 0).findViewById(R.id.tv_title)).getCurrentTextColor());
        // A one-element array lets the anonymous observer set a flag the test can read. The grid
        // adapter reports a change once the second subject's functions arrive, and the wait below
        // relies on that report.
        boolean[] reloaded = {false};
        ((AdapterView<?>) home.findViewById(R.id.gv_info)).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        item(subjects, 1).performClick();
        assertFalse(popup.isShowing());
        assertEquals("建设工程法规及相关知识", text(home, R.id.tv_title_name));
        assertEquals(green, ((TextView) item(subjects, 1).findViewById(R.id.tv_title)).getCurrentTextColor());

        // Expected targets for grid cells 0 to 5 in order. Cells 1 and 3 open the same list screen
        // and are told apart only by class_ "1" and "3". Every other cell passes no class_, so
        // getStringExtra returns null.
        Class<?>[] screens = {ChapterPracticeActivity.class, ShiJuanListActivity.class, HistoryQusetionActivity.class,
                ShiJuanListActivity.class, WrongIndexActivity.class, CollecitonActivity.class};
        String[] classes = {null, "1", null, "3", null, null};
        AdapterView<?> grid2 = home.findViewById(R.id.gv_info);
        until("the second subject's grid", () -> reloaded[0]);
        // Each start is taken off the activity's queue by started, so every iteration checks only
        // the intent its own click produced.
        for (int i = 0; i < 6; i++) {
            grid2.performItemClick(null, i, i);
            Intent intent = started(bank.getActivity(), screens[i]);
            assertEquals("2", intent.getStringExtra("subject_id"));
            assertEquals(classes[i], intent.getStringExtra("class_"));
        }
        RecyclerView papers2 = home.findViewById(R.id.rv_shijuan_list);
        until("the recommended papers again", () -> papers2.getAdapter().getItemCount() == 2);
        item(papers2, 1).performClick();
        // The second recommended paper opens the intro with paper id "4", taken from the seed
        // data.
        assertEquals("4", started(bank.getActivity(), ExamInfoActivity.class).getStringExtra("id"));
    }

    /**
     * Opens chapter practice from grid cell 0. It checks the seeded chapter and section counts,
     * then the practice screen that a section opens.
     */
    @Test
    public void chapterPracticeOpensASectionInPracticeMode() {
        signUp("13800007002").goods.add(2);
        TiKuFragment bank = bank(0);
        ((AdapterView<?>) bank.getView().findViewById(R.id.gv_info)).performItemClick(null, 0, 0);
        ChapterPracticeActivity chapters = open(ChapterPracticeActivity.class, started(bank.getActivity(), ChapterPracticeActivity.class));
        RecyclerView list = chapters.findViewById(R.id.rv_chapter_list);
        until("the chapters", () -> list.getAdapter().getItemCount() == 2);
        View chapter = item(list, 0);
        assertTrue(shows(chapter, "工程经济") && shows(chapter, "共6题"));
        // Section 1 of chapter 0 is the three-question section used again later by the
        // answer-sheet and redo tests.
        View section = item(chapter.findViewById(R.id.rv_section), 1);
        assertTrue(shows(section, "技术方案经济效果评价") && shows(section, "共3题"));
        section.performClick();
        Intent intent = started(chapters, QuestionListActivity.class);
        // The default given here is true, so the check passes only when the intent carries shijuan
        // explicitly set to false.
        assertFalse(intent.getBooleanExtra("shijuan", true));
        QuestionListActivity practice = open(QuestionListActivity.class, intent);
        // page polls the fragment manager until the fragment whose argument holds question 1121
        // has a view. This is also the first question of the section.
        View first = page(practice, "1121");
        assertEquals("1/3", text(practice, R.id.tv_num));
        assertTrue(text(first, R.id.tv_content).contains("财务净现值大于零"));
        // Practice mode shows no countdown but does offer the look-answer button.
        assertEquals(View.GONE, practice.findViewById(R.id.tv_time).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_look_answer).getVisibility());
    }

    /**
     * Works through section 0 of chapter 0 (questions 1111, 1112 and 1113) in practice mode. It
     * covers immediate single-choice marking, collect toggling, multiple choice with a confirm
     * step, paging back, and a text answer.
     */
    @Test
    public void answeringShowsTheExplanationMarksCollectAndMoves() {
        signUp("13800007003").goods.add(2);
        QuestionListActivity practice = section("1", 0, 0);
        View single = page(practice, "1111");
        assertEquals("单项选择题", text(single, R.id.tv_title));
        // A single-choice tap answers at once. Option 1 (B) is correct, so the explanation opens
        // and the right count becomes 1.
        tapOption(single, 1);
        until("the explanation", () -> single.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        assertEquals("答案：B", text(single, R.id.tv_answer));
        assertTrue(text(single, R.id.tv_parsing).contains("125.97"));
        // A second tap after answering does not change the answer: option 1 keeps its right mark,
        // option 0 stays plain, and the right count stays at 1.
        tapOption(single, 0);
        assertEquals(R.drawable.icon_ti_dui, mark(single, 1));
        assertEquals(R.drawable.d666666_oval_out_15, mark(single, 0));
        assertEquals("1", text(practice, R.id.tv_dui_num));

        // Each collect tap goes through the server, so the label is awaited after each one instead
        // of being read straight away.
        single.findViewById(R.id.ll_collection).performClick();
        until("collected", () -> text(single, R.id.tv_collect).equals("取消收藏"));
        single.findViewById(R.id.ll_collection).performClick();
        until("uncollected", () -> text(single, R.id.tv_collect).equals("收藏"));

        single.findViewById(R.id.ll_right).performClick();
        assertEquals("2/3", text(practice, R.id.tv_num));
        View multi = page(practice, "1112");
        // Multiple-choice taps only gather a selection until tv_determine is pressed. The answer
        // to 1112 is ABC (asserted in a later test), so C plus A counts as one wrong answer. A
        // gets the right-choice square, B gets the mark for a correct option that was not chosen,
        // and D stays plain.
        tapOption(multi, 2);
        tapOption(multi, 0);
        multi.findViewById(R.id.tv_determine).performClick();
        until("the marks", () -> multi.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_ti_dui_fang, mark(multi, 0));
        assertEquals(R.drawable.d16b45d_oval_out_15, mark(multi, 1));
        assertEquals(R.drawable.d666666_zheng_15, mark(multi, 3));
        assertEquals("1", text(practice, R.id.tv_cuo_num));

        multi.findViewById(R.id.ll_left).performClick();
        assertEquals("1/3", text(practice, R.id.tv_num));
        // Returning to question 1111 shows its explanation and right mark again, so the answer
        // survives paging.
        View back = page(practice, "1111");
        until("the explanation again", () -> back.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_ti_dui, mark(back, 1));
        // Two steps right from the first page reach 1113, the section's text question.
        page(practice, "1111").findViewById(R.id.ll_right).performClick();
        page(practice, "1112").findViewById(R.id.ll_right).performClick();
        View essay = page(practice, "1113");
        assertEquals(View.GONE, essay.findViewById(R.id.mgv_select).getVisibility());
        ((EditText) essay.findViewById(R.id.ett_ask_da)).setText("复利");
        essay.findViewById(R.id.tv_determine).performClick();
        until("the text answer's explanation", () -> essay.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        // A submitted text answer shows the explanation but changes neither count, so right and
        // wrong each stay at 1.
        assertEquals("1", text(practice, R.id.tv_dui_num));
        assertEquals("1", text(practice, R.id.tv_cuo_num));
    }

    /**
     * Checks paging of the mock-paper list, the secret and past lists, the paper intro's figures,
     * and both ways of starting a paper.
     */
    @Test
    public void paperListsTenAPageOpenThePaperIntroAndItsTwoStarts() throws Exception {
        // Adds 22 copies of the first paper with ids 100 to 121 and recommend 0. The mock list
        // then holds 23 papers, loaded as 10, then 20, then 23.
        reseed(this, tiku -> {
            JsonArray papers = tiku.getAsJsonArray("papers");
            for (int i = 0; i < 22; i++) {
                JsonObject copy = papers.get(0).getAsJsonObject().deepCopy();
                copy.addProperty("id", 100 + i);
                copy.addProperty("recommend", 0);
                papers.add(copy);
            }
        });
        // Sign-up comes after reseed because reseed replaces the server with one built from fresh
        // seed data.
        signUp("13800007004").goods.add(2);
        TiKuFragment bank = bank(0);
        AdapterView<?> grid = bank.getView().findViewById(R.id.gv_info);
        // Grid cell 3 opens the secret-paper list and cell 2 the past papers. Both show one paper;
        // cell 1 then opens the mock list.
        grid.performItemClick(null, 3, 3);
        ShiJuanListActivity secret = open(ShiJuanListActivity.class, started(bank.getActivity(), ShiJuanListActivity.class));
        assertEquals("通关密卷", text(secret, R.id.tv_title_name));
        RecyclerView secretList = secret.findViewById(R.id.rv_shijuan_list);
        until("the secret papers", () -> secretList.getAdapter().getItemCount() == 1);
        assertTrue(shows(item(secretList, 0), "建设工程经济通关密卷（A卷）"));
        grid.performItemClick(null, 2, 2);
        HistoryQusetionActivity past = open(HistoryQusetionActivity.class, started(bank.getActivity(), HistoryQusetionActivity.class));
        RecyclerView pastList = past.findViewById(R.id.rv_history_list);
        until("the past papers", () -> pastList.getAdapter().getItemCount() == 1);
        assertTrue(shows(item(pastList, 0), "建设工程经济2023年真题"));

        grid.performItemClick(null, 1, 1);
        ShiJuanListActivity mock = open(ShiJuanListActivity.class, started(bank.getActivity(), ShiJuanListActivity.class));
        assertEquals("模拟试卷", text(mock, R.id.tv_title_name));
        RecyclerView mockList = mock.findViewById(R.id.rv_shijuan_list);
        until("the first page", () -> mockList.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = mock.findViewById(R.id.refreshLayout);
        // Each pullUp drags past the list's end and waits for the refresh layout to return to
        // idle. The count waits that follow each pull check that the new page has landed.
        pullUp(refresh, mockList);
        until("the second page", () -> mockList.getAdapter().getItemCount() == 20);
        pullUp(refresh, mockList);
        until("the third page", () -> mockList.getAdapter().getItemCount() == 23);
        pullUp(refresh, mockList);
        // A pull beyond the last page adds nothing. Instead, the footer shows its no-more-data
        // string.
        until("the end of the list", () -> shows(refresh, mock.getString(R.string.srl_footer_nothing)));
        mockList.scrollToPosition(0);
        // Back at the top, row 0 is the original paper, which the intro below opens.
        assertTrue(shows(item(mockList, 0), "共12道题　总分52分　120分钟"));

        item(mockList, 0).performClick();
        ExamInfoActivity intro = open(ExamInfoActivity.class, started(mock, ExamInfoActivity.class));
        until("the paper", () -> text(intro, R.id.tv_shijuan).equals("建设工程经济模拟试卷（一）"));
        assertEquals("120分钟", text(intro, R.id.tv_time_right));
        assertEquals("12道题", text(intro, R.id.tv_total_right));
        assertEquals("52分", text(intro, R.id.tv_exam_total_right));
        assertEquals("31分", text(intro, R.id.tv_pass_the_right));
        ViewGroup rows = intro.findViewById(R.id.ll_ti_introduce);
        // The rows match the totals above: 4 questions at 1 point, 4 at 2 and 4 at 10 give 4 + 8 +
        // 40 = 52 points from 12 questions.
        assertTrue(shows(rows, "单项选择题（共4道题，每道题1分）") && shows(rows, "多项选择题（共4道题，每道题2分）")
                && shows(rows, "简答题（共4道题，每道题10分）"));
        // Both start buttons are tapped on the same intro. tap idles the looper after each click,
        // which lets the second click through the click debouncing.
        tap(intro.findViewById(R.id.tv_start_ti));
        Intent timed = started(intro, QuestionListActivity.class);
        assertTrue(timed.getBooleanExtra("shijuan", false));
        // The timed start sends shijuan true and exam_type "1"; free practice sends shijuan false
        // and exam_type "2".
        assertEquals("1", timed.getStringExtra("exam_type"));
        tap(intro.findViewById(R.id.tv_make_ti_ziyou));
        Intent free = started(intro, QuestionListActivity.class);
        assertFalse(free.getBooleanExtra("shijuan", true));
        assertEquals("2", free.getStringExtra("exam_type"));
        QuestionListActivity practice = open(QuestionListActivity.class, free);
        page(practice, "1111");
        assertEquals("1/12", text(practice, R.id.tv_num));
        // On this free practice with nothing answered, the back arrow finishes the screen
        // directly, without a dialog.
        tap(practice.findViewById(R.id.iv_back));
        assertTrue(practice.isFinishing());
    }

    /**
     * Runs the first recommended paper timed: it answers three questions, hands in, checks the
     * score screen, then reopens the stored record and reviews it.
     */
    @Test
    public void timedPaperCountsDownHandsInAndItsRecordReopens() {
        signUp("13800007005").goods.add(2);
        TiKuFragment bank = bank(0);
        RecyclerView recommended = bank.getView().findViewById(R.id.rv_shijuan_list);
        until("the recommended papers", () -> recommended.getAdapter().getItemCount() == 2);
        item(recommended, 0).performClick();
        ExamInfoActivity intro = open(ExamInfoActivity.class, started(bank.getActivity(), ExamInfoActivity.class));
        until("the paper", () -> !text(intro, R.id.tv_shijuan).isEmpty());
        tap(intro.findViewById(R.id.tv_start_ti));
        QuestionListActivity paper = open(QuestionListActivity.class, started(intro, QuestionListActivity.class));
        View first = page(paper, "1111");
        // The countdown starts at 01:59:59 for the paper's 120 minutes.
        assertEquals("01:59:59", text(paper, R.id.tv_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // HH:MM:SS strings have a fixed width, so string order equals time order. Five seconds of
        // looper time must bring the clock below 01:59:56.
        assertTrue(text(paper, R.id.tv_time).compareTo("01:59:56") < 0);
        assertEquals(View.GONE, first.findViewById(R.id.tv_look_answer).getVisibility());
        tapOption(first, 1);
        // In a timed paper, a single-choice answer moves to the next question by itself after a
        // short delay. 400 ms of looper time is enough to reach 2/12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("2/12", text(paper, R.id.tv_num));
        tapOption(page(paper, "1121"), 0);
        // Page index 4, the fifth question, holds the multiple-choice question 1112.
        go(paper, 4);
        View multi = page(paper, "1112");
        tapOption(multi, 0);
        tapOption(multi, 1);
        tapOption(multi, 2);
        multi.findViewById(R.id.tv_determine).performClick();
        // After confirming in a timed paper, the explanation stays hidden.
        assertEquals(View.GONE, multi.findViewById(R.id.ll_parsing).getVisibility());

        // Elapsed time is worked out from the clock's seconds. For example, at 01:59:52,
        // substring(6) is "52", so used is 00:00:08. This holds only while less than a minute has
        // run and the clock does not tick before the hand-in.
        String used = String.format("00:00:%02d", 60 - Integer.parseInt(text(paper, R.id.tv_time).substring(6)));
        // The hand-in dialog shows its hint and hides the save button. Its tv_again button
        // confirms the hand-in.
        tap(paper.findViewById(R.id.iv_over_ti));
        Dialog over = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, over.findViewById(R.id.tv_hint).getVisibility());
        assertEquals(View.GONE, over.findViewById(R.id.tv_save).getVisibility());
        over.findViewById(R.id.tv_again).performClick();
        ShiJuanEndActivity end = open(ShiJuanEndActivity.class, started(paper, ShiJuanEndActivity.class));
        assertTrue(paper.isFinishing());
        assertEquals(used, text(end, R.id.tv_time));
        assertEquals("总分52分", text(end, R.id.tv_total));
        // Score 3 comes from 1111 answered B (right, 1 point), 1121 answered A (wrong) and 1112
        // answered ABC (right, 2 points). That gives 2 right and 1 wrong, matching the per-type
        // rows below.
        assertEquals("3", text(end, R.id.tv_fen));
        assertEquals("2", text(end, R.id.tv_dui_num));
        ListView types = end.findViewById(R.id.lv_type);
        String[] rows = {"答对1题/共4题 得分1.0", "答对1题/共4题 得分2.0", "答对0题/共4题 得分0.0"};
        for (int i = 0; i < 3; i++) {
            View row = types.getAdapter().getView(i, null, types);
            assertEquals(rows[i], text(row, R.id.tv_dui) + " " + text(row, R.id.tv_fen));
        }

        // The bank fragment from the start of the test is still alive, and its record list picks
        // up the finished paper.
        RecyclerView records = bank.getView().findViewById(R.id.rv_test_records_list);
        until("the practice record", () -> records.getAdapter().getItemCount() == 1);
        assertTrue(shows(item(records, 0), "建设工程经济模拟试卷（一）") && shows(item(records, 0), "3分"));
        item(records, 0).performClick();
        Intent again = started(bank.getActivity(), ShiJuanEndActivity.class);
        // The reopened result gets its right and wrong counts as string extras, 2 and 1.
        assertEquals("2", again.getStringExtra("dui"));
        assertEquals("1", again.getStringExtra("cuo"));
        ShiJuanEndActivity stored = open(ShiJuanEndActivity.class, again);
        assertEquals(used, text(stored, R.id.tv_time));
        assertEquals("3", text(stored, R.id.tv_fen));
        assertEquals("2", text(stored, R.id.tv_dui_num));

        tap(stored.findViewById(R.id.tv_look_answer));
        QuestionListActivity review = open(QuestionListActivity.class, started(stored, QuestionListActivity.class));
        // The review opens on the stored answers. Page index 1 is question 1121, answered A, which
        // shows A as wrong and B as the right option.
        go(review, 1);
        View wrong = page(review, "1121");
        until("the review's explanation", () -> wrong.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_ti_cuo, mark(wrong, 0));
        assertEquals(R.drawable.icon_ti_dui, mark(wrong, 1));
        // The back arrow is tapped on the first result screen, which is still open. It returns to
        // MainActivity with CLEAR_TOP, so the screens above it are dropped.
        tap(end.findViewById(R.id.iv_back));
        Intent back = started(end, MainActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /**
     * Uses section 1 of chapter 0 (1121 first, three questions). It jumps through the answer
     * sheet, then clears all answers with the group's redo button.
     */
    @Test
    public void answerSheetJumpsToAQuestionAndRedoClearsTheAnswers() {
        signUp("13800007006").goods.add(2);
        QuestionListActivity practice = section("1", 0, 1);
        tapOption(page(practice, "1121"), 0);
        assertEquals("1", text(practice, R.id.tv_cuo_num));
        // Taps on tv_num open the sheet and switch it between its group list and its row list.
        // Each tap goes through TikuSteps.tap so that the next click is not debounced.
        tap(practice.findViewById(R.id.tv_num));
        assertEquals(View.VISIBLE, practice.findViewById(R.id.rl_type).getVisibility());
        RecyclerView groups = practice.findViewById(R.id.rv_question_type_1);
        assertEquals(3, groups.getAdapter().getItemCount());
        assertTrue(shows(item(groups, 1), "多项选择题") && shows(item(groups, 1), "2"));
        tap(practice.findViewById(R.id.tv_num));
        RecyclerView rows = practice.findViewById(R.id.rv_question_type_2);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertTrue(shows(item(rows, 2), "3."));
        // Row 2, labelled "3.", jumps to the third question and closes the sheet.
        item(rows, 2).performClick();
        assertEquals(View.GONE, practice.findViewById(R.id.rl_type).getVisibility());
        assertEquals("3/3", text(practice, R.id.tv_num));

        tap(practice.findViewById(R.id.tv_num));
        tap(practice.findViewById(R.id.tv_num));
        // Redo sits on group 0 of the first list. The dialog it opens confirms with its own
        // tv_again.
        item(groups, 0).findViewById(R.id.tv_again).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_again).performClick();
        assertEquals("0", text(practice, R.id.tv_cuo_num));
        assertEquals("1/3", text(practice, R.id.tv_num));
        assertEquals(View.GONE, practice.findViewById(R.id.rl_type).getVisibility());
        tap(practice.findViewById(R.id.tv_num));
        // With the answers cleared, cell 0 of group 0 is back to color_999999.
        assertEquals(practice.getResources().getColor(R.color.color_999999), cell(practice, 0, 0));
    }

    /**
     * Checks that redo also resets the page already on screen, not only the counts.
     */
    @Test
    public void redoUnlocksTheQuestionOnScreen() {
        signUp("13800007009").goods.add(2);
        QuestionListActivity practice = section("1", 0, 1);
        View first = page(practice, "1121");
        tapOption(first, 0);
        until("the explanation", () -> first.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        tap(practice.findViewById(R.id.tv_num));
        item(practice.findViewById(R.id.rv_question_type_1), 0).findViewById(R.id.tv_again).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_again).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.ll_parsing).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_look_answer).getVisibility());
        // After redo, the page takes a new answer. Option 1 (B) is correct for 1121, so the right
        // count becomes 1.
        tapOption(first, 1);
        assertEquals("1", text(practice, R.id.tv_dui_num));
    }

    /**
     * Answers all three questions of section 0, leaves through the save dialog, and reopens the
     * section to find the answers restored.
     */
    @Test
    public void leavingAsksToSaveAndTheSavedAnswersComeBack() {
        signUp("13800007007").goods.add(2);
        QuestionListActivity practice = section("1", 0, 0);
        tapOption(page(practice, "1111"), 1);
        go(practice, 1);
        View multi = page(practice, "1112");
        tapOption(multi, 2);
        tapOption(multi, 0);
        multi.findViewById(R.id.tv_determine).performClick();
        go(practice, 2);
        View essay = page(practice, "1113");
        ((EditText) essay.findViewById(R.id.ett_ask_da)).setText("复利");
        essay.findViewById(R.id.tv_determine).performClick();

        tap(practice.findViewById(R.id.iv_back));
        Dialog over = ShadowDialog.getLatestDialog();
        // The leave dialog hides the hand-in hint. tv_cancel keeps the screen open.
        assertEquals(View.GONE, over.findViewById(R.id.tv_hint).getVisibility());
        over.findViewById(R.id.tv_cancel).performClick();
        assertFalse(over.isShowing() || practice.isFinishing());
        // The system back key reopens the same dialog instance.
        practice.onBackPressed();
        assertTrue(over.isShowing());
        // tv_save and then tv_again save the answers and leave. The save is a server call, so
        // finishing is awaited.
        over.findViewById(R.id.tv_save).performClick();
        over.findViewById(R.id.tv_again).performClick();
        until("saved and closed", practice::isFinishing);

        QuestionListActivity back = section("1", 0, 0);
        // The reopened section resumes on the last question reached, 3/3.
        until("the saved question", () -> text(back, R.id.tv_num).equals("3/3"));
        assertEquals("复利", text(page(back, "1113"), R.id.ett_ask_da));
        View multiBack = page(back, "1112");
        until("the saved answer's marks", () -> multiBack.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        // The restored answer to 1112 is C plus A against ABC. A and C get the right-choice square
        // and B the missed-option mark, so there is 1 right (1111) and 1 wrong.
        assertEquals(R.drawable.icon_ti_dui_fang, mark(multiBack, 0));
        assertEquals(R.drawable.d16b45d_oval_out_15, mark(multiBack, 1));
        assertEquals(R.drawable.icon_ti_dui_fang, mark(multiBack, 2));
        assertEquals("1", text(back, R.id.tv_dui_num));
        assertEquals("1", text(back, R.id.tv_cuo_num));
    }

    /**
     * Seeds three wrong answers and one collected question through presenters. It then reopens
     * them from grid cells 4 and 5, removes a wrong question, and checks that the list reloads.
     */
    @Test
    public void wrongAndCollectedQuestionsReopenAndAWrongOneIsRemoved() {
        signUp("13800007008").goods.add(2);
        QuestionListPresenter answers = new QuestionListPresenter();
        answers.attachView(rec.view(QuestionListContract.View.class));
        Map<String, String> map = new HashMap<>();
        map.put("question_id", "1112");
        map.put("subject_id", "1");
        map.put("section_id", "11");
        map.put("know_id", "111");
        // Against the seed answers, 1111=A, 1112=AB and 1121=A are all wrong, so the wrong list
        // below holds 3 questions.
        map.put("answer", "[{\"id\":\"1111\",\"answer_res\":\"A\"},{\"id\":\"1112\",\"answer_res\":\"AB\"},{\"id\":\"1121\",\"answer_res\":\"A\"}]");
        RetrofitClient.getInstance().isSubmit = true;
        answers.questionSubmit(RetrofitClient.getSignMap(map));
        RetrofitClient.getInstance().isSubmit = false;
        rec.await("onQuestionSubmitSuccess");
        ParsingPresenter collect = new ParsingPresenter();
        collect.attachView(rec.view(ParsingContract.View.class));
        collect.collect_add("1", "1113");
        rec.await("onCollectAddSuccess");

        TiKuFragment bank = bank(0);
        AdapterView<?> grid = bank.getView().findViewById(R.id.gv_info);
        grid.performItemClick(null, 4, 4);
        // start keeps the list's controller so the list can be sent to the background and later
        // brought back.
        ActivityController<WrongIndexActivity> wrongs = start(WrongIndexActivity.class, started(bank.getActivity(), WrongIndexActivity.class));
        RecyclerView list = wrongs.get().findViewById(R.id.rv_wrong_list);
        until("the wrong questions", () -> list.getAdapter().getItemCount() == 3);
        assertTrue(shows(item(list, 1), "多项选择题"));
        item(list, 1).performClick();
        QuestionList2Activity wrong = open(QuestionList2Activity.class, started(wrongs.get(), QuestionList2Activity.class));
        // Pausing and stopping the list mimics it sitting behind the question screen.
        wrongs.pause().stop();
        View page = page(wrong, "1112");
        until("the tapped question", () -> text(wrong, R.id.tv_num).equals("2/3"));
        View single = page(wrong, "1111");
        tapOption(single, 0);
        until("its explanation", () -> single.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        go(wrong, 2);
        go(wrong, 0);
        // After paging away and back, the option tapped on 1111 still carries its mark.
        assertEquals(R.drawable.d16b45d_oval_15, mark(page(wrong, "1111"), 0));
        go(wrong, 1);
        tapOption(page, 0);
        tapOption(page, 1);
        tapOption(page, 2);
        page.findViewById(R.id.tv_determine).performClick();
        until("the explanation", () -> page.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
        assertEquals("答案：ABC", text(page, R.id.tv_answer));
        // On this screen the share slot reads as remove. Confirming removal leaves two pages with
        // the last one shown (2/2), and stepping left reaches index 0.
        assertEquals("移除本题", text(page, R.id.tv_shard));
        page.findViewById(R.id.ll_shard).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        ViewPager pager = wrong.findViewById(R.id.vp_ti_list);
        until("the removal", () -> pager.getAdapter().getCount() == 2);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", text(wrong, R.id.tv_num));
        page(wrong, "1121").findViewById(R.id.ll_left).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/2", text(wrong, R.id.tv_num));
        wrong.finish();
        // Bringing the list back to the foreground makes it reload from the server, which now
        // keeps two wrong questions.
        wrongs.restart().start().resume();
        until("the reloaded list", () -> list.getAdapter().getItemCount() == 2);

        grid.performItemClick(null, 5, 5);
        CollecitonActivity collected = open(CollecitonActivity.class, started(bank.getActivity(), CollecitonActivity.class));
        RecyclerView kept = collected.findViewById(R.id.rv_collection_list);
        until("the collected questions", () -> kept.getAdapter().getItemCount() == 1);
        assertTrue(shows(item(kept, 0), "简答题"));
        item(kept, 0).performClick();
        QuestionList2Activity again = open(QuestionList2Activity.class, started(collected, QuestionList2Activity.class));
        View essay = page(again, "1113");
        // The question opened from the collection list shows the uncollect label, because the
        // presenter above collected it.
        assertEquals("取消收藏", text(essay, R.id.tv_collect));
        ((EditText) essay.findViewById(R.id.ett_ask_da)).setText("名义利率");
        essay.findViewById(R.id.tv_determine).performClick();
        until("the explanation", () -> essay.findViewById(R.id.ll_parsing).getVisibility() == View.VISIBLE);
    }

    /**
     * Makes the route /exam.exam/index answer with code 21. Opening the bank must then start
     * LoginActivity; started fails after its wait if it never does.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void code21OnTheRecommendedPapersEndsAtLoginNotInALoop() throws Exception {
        signUp("13800007011").goods.add(2);
        // server.Reply is built through its private constructor. It is a RuntimeException, so the
        // proxied route can throw it in place of handling the request.
        Constructor<?> reply = Class.forName("server.Reply").getDeclaredConstructor(int.class, String.class, Object.class);
        reply.setAccessible(true);
        RuntimeException expired = (RuntimeException) reply.newInstance(21, "登录已过期", null);
        Field routes = BackendServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ((Map<String, Object>) routes.get(server)).put("/exam.exam/index", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BackendServer.Route.class}, (proxy, method, args) -> {
                    throw expired;
                }));
        started(bank(0).getActivity(), LoginActivity.class);
    }

    @Test
    public void aQuestionImageGetsTheRoomItIsDrawnIn() throws Exception {
        // A 60×40 PNG is written under target so that question 1111's content can point at it by
        // file URL.
        File png = Files.createTempFile(Paths.get("target").toAbsolutePath(), "question", ".png").toFile();
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", png);
        reseed(this, tiku -> {
            for (JsonElement q : tiku.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("id").getAsInt() == 1111) {
                    q.getAsJsonObject().addProperty("content", "<p>现金流量图</p><img src=\"file://" + png + "\">");
                }
            }
        });
        signUp("13800007010").goods.add(2);
        TextView practice = page(section("1", 0, 0), "1111").findViewById(R.id.tv_content);
        // QuestionList2Activity is opened directly with question, current and subject_id extras,
        // so the same content is checked on both question screens.
        TextView wrong = page(open(QuestionList2Activity.class, new Intent(RuntimeEnvironment.getApplication(), QuestionList2Activity.class)
                .putExtra("question", "1111").putExtra("current", "1111").putExtra("subject_id", "1")), "1111").findViewById(R.id.tv_content);
        for (TextView content : new TextView[]{practice, wrong}) {
            // Both screens must give the question's first image span bounds 90 wide for the
            // 60-pixel-wide image.
            until("the question's image", () -> ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class)[0]
                    .getDrawable().getBounds().width() == 90);
        }
    }
}
