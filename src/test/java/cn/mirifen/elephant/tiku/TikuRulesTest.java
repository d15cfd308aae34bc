/*
 * Drives the question-bank screens under Robolectric and checks their rules from the outside. Each
 * test signs up a fresh phone number and adds 2 to its goods. It then opens a practice or timed
 * paper and answers pages by tapping options, confirming a selection or typing text. Finally it
 * asserts tallies, timer text, per-type score rows, the visibility of the answer controls and the
 * answer-sheet cell colours. Some tests first reseed the question-bank JSON to set a fractional
 * score or different type layouts.
 */
package cn.mirifen.elephant.tiku;

import static cn.mirifen.elephant.support.Screens.until;
import static cn.mirifen.elephant.support.TikuSteps.cell;
import static cn.mirifen.elephant.support.TikuSteps.closeAll;
import static cn.mirifen.elephant.support.TikuSteps.go;
import static cn.mirifen.elephant.support.TikuSteps.open;
import static cn.mirifen.elephant.support.TikuSteps.page;
import static cn.mirifen.elephant.support.TikuSteps.paper;
import static cn.mirifen.elephant.support.TikuSteps.reseed;
import static cn.mirifen.elephant.support.TikuSteps.section;
import static cn.mirifen.elephant.support.TikuSteps.started;
import static cn.mirifen.elephant.support.TikuSteps.tap;
import static cn.mirifen.elephant.support.TikuSteps.tapOption;
import static cn.mirifen.elephant.support.TikuSteps.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.activity.ti.ShiJuanEndActivity;
import cn.mirifen.elephant.bean.TestRecordListBeen;
import cn.mirifen.elephant.contract.QuestionSubjectContract;
import cn.mirifen.elephant.presenter.QuestionSubjectPresenter;
import cn.mirifen.elephant.support.ServerTestBase;

/** The rules the question-bank jobs rest on, through the screens and adapters that hold them. */
public class TikuRulesTest extends ServerTestBase {

    @After
    public void closeScreens() {
        // JUnit calls @After methods even when a test fails, so screens a test opened are closed
        // before the next test runs.
        closeAll();
    }

    /**
     * The text is set before the confirm click, so the click acts on the typed answer rather than
     * an empty field.
     */
    private static void answer(View page, String text) {
        ((EditText) page.findViewById(R.id.ett_ask_da)).setText(text);
        page.findViewById(R.id.tv_determine).performClick();
    }

    /**
     * Options are tapped in the order given and confirmed once at the end; tests rely on that
     * order when letters must match in sequence.
     */
    private static void determine(View page, int... options) {
        for (int i : options) {
            tapOption(page, i);
        }
        page.findViewById(R.id.tv_determine).performClick();
    }

    @Test
    public void tallyCountsOnlyAnsweredChoiceQuestionsByExactLettersInOrder() {
        signUp("13800007101").goods.add(2);
        QuestionListActivity practice = paper("1", false);
        tapOption(page(practice, "1111"), 1);
        go(practice, 1);
        tapOption(page(practice, "1121"), 0);
        go(practice, 4);
        determine(page(practice, "1112"), 2, 1, 0);
        go(practice, 5);
        // Option 2 is passed twice here, so this page gets tapped on it two times before
        // confirming.
        determine(page(practice, "1122"), 0, 1, 3, 2, 2);
        go(practice, 6);
        determine(page(practice, "1212"), 0, 1);
        go(practice, 8);
        answer(page(practice, "1113"), "名义利率等于计息周期利率乘以一年内计息周期数；有效利率考虑了计息周期内的复利。");
        // Five choice pages and one text page were answered, and 3 right plus 2 wrong makes five,
        // so the text answer at 1113 adds to neither tally.
        assertEquals("3", text(practice, R.id.tv_dui_num));
        assertEquals("2", text(practice, R.id.tv_cuo_num));
    }

    @Test
    public void timerAtZeroGradesEachTypeAndCountsTheWholeTimeUsed() {
        signUp("13800007102").goods.add(2);
        QuestionListActivity timed = paper("3", true);
        tapOption(page(timed, "1211"), 2);
        go(timed, 1);
        tapOption(page(timed, "1221"), 0);
        go(timed, 2);
        determine(page(timed, "1212"), 3, 0, 1);
        go(timed, 4);
        answer(page(timed, "1213"), "凡属本期的收入和费用，不论款项是否收付，均作为本期的收入和费用处理。");
        // The timer text is checked before any looper time passes.
        assertEquals("00:59:59", text(timed, R.id.tv_time));
        // Advancing the main looper by 61 minutes goes past the hour the timer shows, which is
        // what hands the paper in without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        Intent handedIn = started(timed, ShiJuanEndActivity.class);
        // The intent carries 0 in total_time, yet the end screen below still shows 01:00:00 as the
        // time used.
        assertEquals(0, handedIn.getIntExtra("total_time", -1));
        ShiJuanEndActivity end = open(ShiJuanEndActivity.class, handedIn);
        assertEquals("01:00:00", text(end, R.id.tv_time));
        assertEquals("3", text(end, R.id.tv_fen));
        assertEquals("2", text(end, R.id.tv_dui_num));
        ListView types = end.findViewById(R.id.lv_type);
        // The rows add up to the totals checked above: 1.0 + 2.0 + 0.0 = 3 for tv_fen, and 1 + 1 +
        // 0 = 2 for tv_dui_num.
        String[] rows = {"答对1题/共2题 得分1.0", "答对1题/共2题 得分2.0", "答对0题/共2题 得分0.0"};
        for (int i = 0; i < 3; i++) {
            View row = types.getAdapter().getView(i, null, types);
            assertEquals(rows[i], text(row, R.id.tv_dui) + " " + text(row, R.id.tv_fen));
        }
    }

    @Test
    public void aFractionalScoreKeepsItsPointsShownAndSubmitted() throws Exception {
        // Sets key "1" of the score object in the third entry of papers to 1.5 before the paper is
        // opened.
        reseed(this, tiku -> tiku.getAsJsonArray("papers").get(2).getAsJsonObject().getAsJsonObject("score").addProperty("1", 1.5));
        signUp("13800007105").goods.add(2);
        QuestionListActivity timed = paper("3", true);
        tapOption(page(timed, "1211"), 2);
        tap(timed.findViewById(R.id.iv_over_ti));
        // Handing in from iv_over_ti goes through a dialog, and tv_again is the button clicked to
        // confirm it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_again).performClick();
        assertEquals("1.5", text(open(ShiJuanEndActivity.class, started(timed, ShiJuanEndActivity.class)), R.id.tv_fen));
        QuestionSubjectPresenter records = new QuestionSubjectPresenter();
        // The view comes from rec, whose await later returns the data passed to
        // onTestRecordListSuccess.
        records.attachView(rec.view(QuestionSubjectContract.View.class));
        // Polls rather than fetching once, so a record that is not yet listed on the first fetch
        // does not fail the test. Each round issues a new testRecordList request and waits for its
        // callback.
        until("the submitted record", () -> {
            records.testRecordList("1");
            List<TestRecordListBeen.DataBean> list = rec.<TestRecordListBeen>await("onTestRecordListSuccess").getData();
            return !list.isEmpty() && list.get(0).getScore().equals("1.5");
        });
    }

    @Test
    public void layoutFollowsSortAndChoice() throws Exception {
        reseed(this, tiku -> {
            // Each pair is {sort, choice} and is written into the type at the same index.
            int[][] sortChoice = {{1, 4}, {1, 2}, {0, 3}};
            for (int i = 0; i < 3; i++) {
                JsonObject type = tiku.getAsJsonArray("types").get(i).getAsJsonObject();
                type.addProperty("sort", sortChoice[i][0]);
                type.addProperty("choice", sortChoice[i][1]);
            }
        });
        signUp("13800007103").goods.add(2);
        QuestionListActivity practice = section("1", 0, 0);
        String[] shown = {"1111", "1112", "1113"};
        // Row i lists the expected visibility of mgv_select, tv_determine and ett_ask_da on page
        // shown[i]. For example, the second row expects the grid hidden but the button and text
        // field shown.
        int[][] visible = {{View.VISIBLE, View.GONE, View.GONE}, {View.GONE, View.VISIBLE, View.VISIBLE}, {View.VISIBLE, View.VISIBLE, View.GONE}};
        for (int i = 0; i < 3; i++) {
            go(practice, i);
            View page = page(practice, shown[i]);
            // The page id is the assertion message, so a failure names the page it happened on.
            assertEquals(shown[i], visible[i][0], page.findViewById(R.id.mgv_select).getVisibility());
            assertEquals(shown[i], visible[i][1], page.findViewById(R.id.tv_determine).getVisibility());
            assertEquals(shown[i], visible[i][2], page.findViewById(R.id.ett_ask_da).getVisibility());
        }
    }

    @Test
    public void answerSheetColoursFollowTheModeTheTypeAndTheAnswer() {
        signUp("13800007104").goods.add(2);
        // These are ARGB colours compared directly against what cell returns.
        int grey = 0xFF999999, green = 0xFF16B45D, red = 0xFFF91D1A;
        QuestionListActivity practice = section("1", 0, 0);
        tapOption(page(practice, "1111"), 0);
        go(practice, 1);
        determine(page(practice, "1112"), 0, 1, 2);
        tap(practice.findViewById(R.id.tv_num));
        assertEquals(red, cell(practice, 0, 0));
        assertEquals(green, cell(practice, 1, 0));
        assertEquals(grey, cell(practice, 2, 0));
        tap(practice.findViewById(R.id.iv_close_type));
        go(practice, 2);
        answer(page(practice, "1113"), "复利");
        tap(practice.findViewById(R.id.tv_num));
        // In practice mode a typed text answer turns its cell green, even though it was not graded
        // against anything.
        assertEquals(green, cell(practice, 2, 0));

        QuestionListActivity timed = paper("3", true);
        tapOption(page(timed, "1211"), 0);
        tap(timed.findViewById(R.id.tv_num));
        // The timed sheet shows this answered cell green, while the review after hand-in shows the
        // same cell red. The sheet's colour therefore depends on the mode and not only on the
        // answer.
        assertEquals(green, cell(timed, 0, 0));
        assertEquals(grey, cell(timed, 0, 1));
        tap(timed.findViewById(R.id.iv_over_ti));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_again).performClick();
        ShiJuanEndActivity end = open(ShiJuanEndActivity.class, started(timed, ShiJuanEndActivity.class));
        tap(end.findViewById(R.id.tv_look_answer));
        QuestionListActivity review = open(QuestionListActivity.class, started(end, QuestionListActivity.class));
        page(review, "1211");
        tap(review.findViewById(R.id.tv_num));
        assertEquals(red, cell(review, 0, 0));
        assertEquals(grey, cell(review, 0, 1));
    }
}
