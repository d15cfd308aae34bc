/*
 * Exercises the one-to-many native room for live 21: hand raising and going on and off the mic,
 * chat muting, the question panel and the end-of-class rating. Each test joins with its own phone
 * number, pushes room events with feed and lets timed UI work run with pass before checking views.
 */
package cn.mirifen.elephant.live;

import static cn.mirifen.elephant.support.Screens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.talkfun.sdk.module.QuestionEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.mirifen.core.play.live.rtc.activity.LiveOneToMultiNativeActivity;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.support.LiveSteps;

/** The one-to-many room (live 21 of goods 2, mode 3) over the TalkFun stand-in. */
public class LiveOneToMultiTest extends LiveSteps {
    /**
     * Set by join; tests use it as the context for views they feed in.
     */
    private LiveOneToMultiNativeActivity room;

    private void join(String phone) {
        room = open(LiveOneToMultiNativeActivity.class, token(phone, "21"));
    }

    /**
     * Wraps the payload as {args: ...}, the shape the chat events are fed in here; JSONObject
     * accepts the unquoted keys.
     */
    private static JSONObject args(String json) throws Exception {
        return new JSONObject("{args:" + json + "}");
    }

    @Test
    public void handUpApplyCancelUpAndDown() {
        join("13800009201");
        View apply = v(R.id.iv_rtc_apply), applying = v(R.id.iv_rtc_applying);
        assertEquals(View.GONE, apply.getVisibility());
        // The apply button stays hidden until rtc:open; tapping it switches to the applying state,
        // and cancel switches back.
        feed("rtc:open");
        assertEquals(View.VISIBLE, apply.getVisibility());
        tap(apply);
        assertEquals(View.GONE, apply.getVisibility());
        assertEquals(View.VISIBLE, applying.getVisibility());
        tap(v(R.id.ripple_view_cancle));
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals(View.GONE, applying.getVisibility());

        tap(apply);
        // rtc:up for my own id with a render view marks apply as selected, shows the audio icon
        // and adds one video tile; tapping apply again takes all of that away.
        feed("rtc:up", user(me.id), new View(room));
        pass(100);
        assertTrue(apply.isSelected());
        assertEquals(View.VISIBLE, v(R.id.iv_audio).getVisibility());
        assertEquals(1, ((ViewGroup) v(R.id.rv_video)).getChildCount());
        tap(apply);
        pass(100);
        assertFalse(apply.isSelected());
        assertEquals(View.VISIBLE, apply.getVisibility());
        assertEquals(View.GONE, v(R.id.iv_audio).getVisibility());
        assertEquals(0, ((ViewGroup) v(R.id.rv_video)).getChildCount());
    }

    @Test
    public void chatOffAndOnForMeAndAllMute() throws Exception {
        join("13800009202");
        TextView say = (TextView) v(R.id.tv_chat);
        feed("chat:disable", args("{xid:" + me.id + "}"));
        assertFalse(say.isEnabled());
        assertEquals("禁言中", say.getText().toString());
        feed("chat:enable", args("{xid:" + me.id + "}"));
        assertTrue(say.isEnabled());
        assertEquals("说点什么…", say.getText().toString());
        // Muting another id (my id plus one) must leave my chat box enabled.
        feed("chat:disable", args("{xid:" + (me.id + 1) + "}"));
        assertTrue(say.isEnabled());

        feed("chat:disable:all", args("{disable:1}"));
        assertFalse(say.isEnabled());
        // A personal mute set during the room-wide mute outlasts it, so lifting the room-wide mute
        // leaves the box disabled until a personal enable.
        feed("chat:disable", args("{xid:" + me.id + "}"));
        feed("chat:disable:all", args("{disable:0}"));
        assertFalse(say.isEnabled());
        feed("chat:enable", args("{xid:" + me.id + "}"));
        assertTrue(say.isEnabled());
    }

    @Test
    public void questionsAndAnswersInTheQuestionPanel() throws Exception {
        join("13800009203");
        tap(v(R.id.iv_question));
        PopupWindow panel = popup();
        View list = panel.getContentView().findViewById(R.id.rv_question);
        pass(100);
        assertTrue(shows(list, "当前无问答"));
        panel.getContentView().findViewById(R.id.ll_lanch_question).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText question = input.findViewById(R.id.et_message);
        assertEquals("输入你的问题", question.getHint().toString());
        question.setText("第3题怎么做");
        // Sending closes the input; the reply to q1 then lists under the question, question in row
        // 0 and answer in row 1.
        input.findViewById(R.id.tv_send).performClick();
        idle();
        assertFalse(input.isShowing());
        feed("question:reply", entity(QuestionEntity.class, "{id:'a1',isAnswer:true,replyId:'q1',nickname:'王老师',content:'先算净现值'}"));
        pass(100);
        ViewGroup rows = (ViewGroup) list;
        assertTrue(shows(rows.getChildAt(0), "第3题怎么做"));
        assertTrue(shows(rows.getChildAt(1), "先算净现值"));

        // Deleting question q1 also removes its answer, so the empty-state text returns.
        feed("question:delete", args("{qid:'q1'}"));
        pass(100);
        assertTrue(shows(list, "当前无问答"));
        assertFalse(shows(list, "先算净现值"));

        // A question from another user (xid 77) is listed as well, and the reply to it marks that
        // same entity as answered.
        QuestionEntity other = entity(QuestionEntity.class, "{id:'q9',xid:'77',nickname:'小李',content:'净现值怎么算'}");
        feed("question:ask", other);
        feed("question:reply", entity(QuestionEntity.class, "{id:'a9',isAnswer:true,replyId:'q9',nickname:'王老师',content:'看第五章'}"));
        pass(100);
        assertTrue(other.isHasAnswer());
        assertTrue(shows(rows.getChildAt(0), "净现值怎么算"));
        assertTrue(shows(rows.getChildAt(1), "看第五章"));
    }

    @Test
    public void ratingPopUpAtTheEndAndItsResult() {
        join("13800009204");
        // live:stop opens the rating popup; after commit and 500 ms it is closed and a new popup
        // shows the success text.
        feed("live:stop");
        PopupWindow pop = popup();
        View score = pop.getContentView();
        assertTrue(shows(score, "讲课水平："));
        assertTrue(shows(score, "态度："));
        ((RatingBar) score.findViewById(R.id.rb_score)).setRating(3);
        ((EditText) score.findViewById(R.id.edt_content)).setText("讲得清楚");
        score.findViewById(R.id.tv_commit).performClick();
        pass(500);
        assertFalse(pop.isShowing());
        assertTrue(shows(popup().getContentView(), "评分成功，感谢你的评价"));
    }
}
