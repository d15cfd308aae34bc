package cn.mirifen.elephant.support;

import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.presenter.DaYiListPresenter;
import cn.mirifen.elephant.net.RetrofitClient;
import server.Store;

/** Steps of the "my" centre tests: log in on the screen, find and tap what a screen shows (a tall screen). */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class MySteps extends ServerTestBase {

    /** Registers phone and logs in through LoginActivity, which saves the login prefs and the token. */
    protected Store.User enter(String phone) {
        Store.User u = signUp(phone);
        logIn(phone);
        return u;
    }

    /** Logs the registered phone in through LoginActivity. */
    protected static void logIn(String phone) {
        RetrofitClient.token = "";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ett_zhanghao, phone);
        type(login, R.id.ett_password, PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        until("the login", login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types text into the field (taking a moment, as a user does: pending taps settle). */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view under root whose text is exactly text, or null. */
    protected static TextView find(View root, String text) {
        for (TextView t : views(root, TextView.class)) {
            if (t.isShown() && text.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    /** Waits until root shows text, then taps it (or the row around it that takes taps). */
    protected static void tap(View root, String text) {
        waitShows(root, text);
        View v = find(root, text);
        while (!v.hasOnClickListeners() && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The view with this id in the row that shows text. */
    protected static View inRow(View root, String text, int id) {
        waitShows(root, text);
        View v = find(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    protected static void waitShows(View root, String text) {
        try {
            until("\"" + text + "\" on screen", () -> find(root, text) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; shown: " + texts(root));
        }
    }

    private static String texts(View root) {
        StringBuilder b = new StringBuilder();
        for (TextView t : views(root, TextView.class)) {
            b.append(t.isShown() ? "" : "(hidden)").append(t.getText()).append(" | ");
        }
        return b.toString();
    }

    protected static void waitShows(Activity a, String text) {
        waitShows(a.getWindow().getDecorView(), text);
    }

    protected static void waitToast(String text) {
        until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** The intent `from` started, once it has, checked to open type (for screens driven through their lifecycle). */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        until("start of " + type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Hands the result of the finished screen `to` back to `from`, which started it. */
    protected static void back(Activity from, Activity to) {
        until(to.getClass().getSimpleName() + " finishing", to::isFinishing);
        shadowOf(from).receiveResult(to.getIntent(), shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
    }

    /** The latest dialog on screen that holds a view with this id. */
    protected static Dialog dialogWith(int id) {
        return dialogWith(id, Object.class);
    }

    /** The latest dialog on screen whose view with this id takes taps for a class nested in owner (one of two alike). */
    protected static Dialog dialogWith(int id, Class<?> owner) {
        until("a dialog with " + id, () -> shownDialog(id, owner) != null);
        return shownDialog(id, owner);
    }

    private static Dialog shownDialog(int id, Class<?> owner) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            View v = all.get(i).findViewById(id);
            if (all.get(i).isShowing() && v != null && (owner == Object.class
                    || field(field(v, "mListenerInfo"), "mOnClickListener").getClass().getName().startsWith(owner.getName() + "$"))) {
                return all.get(i);
            }
        }
        return null;
    }

    /** Picks the item text from the list of the dialog on screen that offers it. */
    protected static void pick(String text) {
        until("a list offering " + text, () -> offering(text) >= 0);
        ListView list = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).get(0);
        int i = offering(text);
        list.performItemClick(null, i, i);
    }

    /** The index of text in the list of the dialog on screen, -1 when no dialog offers it. */
    protected static int offering(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            for (ListView l : views(d.getWindow().getDecorView(), ListView.class)) {
                for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                    if (text.equals(String.valueOf(l.getAdapter().getItem(i)))) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /** The views of this type under root. */
    protected static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }

    /** A private field's value (the stand-in player keeps its source to itself; a view its listener). */
    protected static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The play auth the player view was given (null: none). */
    protected static String playAuth(View player) {
        Object source = field(player, "authInfo");
        return source == null ? null : (String) field(source, "playAuth");
    }

    /** Asks n questions ("问题1".."问题n") in class classId, as the class's ask pop-up sends them. */
    protected void ask(String classId, int n) {
        DaYiListPresenter p = new DaYiListPresenter();
        p.attachView(rec.view(DaYiListContract.View.class));
        for (int i = 1; i <= n; i++) {
            p.submitQuestion(classId, "问题" + i);
            assertEquals(0, rec.<SubmitQuestiontBeen>await("onSubmitQuestiontSuccess").getCode());
        }
    }

    /** Pulls the list up past its end (load more), letting the pull run its course, until loaded holds. */
    protected static void loadMore(SmartRefreshLayout list, BooleanSupplier loaded) {
        list.autoLoadMore();
        long end = System.currentTimeMillis() + 10_000;
        while (!loaded.getAsBoolean()) {
            assertTrue("timed out loading more", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(5);
        }
    }

    /** Lets the screen take its remaining replies (half a second). */
    protected static void settle() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
