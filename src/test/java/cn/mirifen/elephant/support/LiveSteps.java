package cn.mirifen.elephant.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.talkfun.sdk.HtSdk;
import com.talkfun.sdk.rtc.entity.RtcUserEntity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.mirifen.elephant.bean.LiveDetailsBeen;
import cn.mirifen.elephant.contract.HomeListContract;
import cn.mirifen.elephant.presenter.HomeListPresenter;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.Store;

/** Live rooms: the server's access token, a room opened with it, room events fed to the SDK stand-in, taps. */
public abstract class LiveSteps extends ServerTestBase {
    protected Store.User me;
    private final TestScheduler clickClock = new TestScheduler();
    private ActivityController<? extends Activity> room;

    @After
    public void leaveRoom() {
        if (room != null) room.pause().stop().destroy();
        room = null;
        RxJavaHooks.reset();
    }

    /** Signs up and asks the server for the room's access token as the home tab's live row does. */
    protected String token(String phone, String liveId) {
        me = signUp(phone);
        HomeListPresenter p = new HomeListPresenter();
        p.attachView(rec.view(HomeListContract.View.class));
        p.liveInfo(liveId, 0);
        return rec.<LiveDetailsBeen>await("onLiveInfoSuccess").getData().getAccess_token();
    }

    /** Opens the room screen with the token (as LoginJumpActivity hands it on) and lets it join; taps are throttled by clickClock. */
    protected <A extends Activity> A open(Class<A> type, String token) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("token", token));
    }

    /** Opens the room screen that `from` started, with the intent it started it with. */
    protected <A extends Activity> A enter(Activity from, Class<A> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        leaveRoom();
        RxJavaHooks.setOnComputationScheduler(s -> clickClock);
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        room = c;
        c.setup();
        idle();
        return c.get();
    }

    protected View v(int id) {
        return room.get().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    /** A member as the SDK describes one; "me" when xid is the signed-up user's id. */
    protected static RtcUserEntity user(Object xid) {
        return entity(RtcUserEntity.class, "{xid:'" + xid + "',role:'user',video:1,audio:1}");
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a button of the latest AlertDialog. */
    protected static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** A room event from the teacher's side, through the SDK stand-in. */
    protected static void feed(String event, Object... args) {
        HtSdk.getInstance().receive(event, args);
        idle();
    }

    /** An SDK entity as the room describes it in JSON. */
    protected static <T> T entity(Class<T> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /** A tap after the 1 s that banFrequentlyClick lets pass between taps. */
    protected void tap(View v) {
        clickClock.advanceTimeBy(1, TimeUnit.SECONDS);
        v.performClick();
        idle();
    }

    protected static void doubleTap(View v) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60L * i, actions[i], 5, 5, 0));
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets time pass on the main looper (timers, animations). */
    protected static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The texts a view draws with Canvas.drawText(String, ...). */
    public static List<String> drawnTexts(View v) {
        List<String> out = new ArrayList<>();
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.add(text);
            }
        });
        return out;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Host side: a phone's Toast.makeText accepts null text (ToastUtil sets the text after); Robolectric's shadow rejects it. */
    @Implements(Toast.class)
    public static class PhoneToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            return ShadowToast.makeText(context, text == null ? "" : text, duration);
        }
    }
}
