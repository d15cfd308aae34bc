package cn.mirifen.elephant.support;

import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.view.WheelPicker;

/** Steps the start-up, account and home screen tests share. */
public abstract class HomeSteps extends ServerTestBase {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> main;

    /** Registers phone, then logs in through LoginActivity; returns MainActivity (its controller in main). */
    protected MainActivity loggedIn(String phone) {
        signUp(phone);
        RetrofitClient.token = "";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ett_zhanghao, phone);
        type(login, R.id.ett_password, PASSWORD);
        tap(login, R.id.tv_login);
        main = Robolectric.buildActivity(MainActivity.class, started(login, MainActivity.class)).setup();
        return main.get();
    }

    /** The view of MainActivity's tab fragment i. */
    protected static View tab(MainActivity m, int i) {
        return m.getSupportFragmentManager().findFragmentByTag("main" + i).getView();
    }

    /** Taps the view and runs what it posted (ButterKnife's click guard re-enables clicks on the main looper). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The activity `from` started next, once it has; it must be of this type. */
    protected static Intent started(Activity from, Class<?> type) {
        Intent[] i = new Intent[1];
        until("start of " + type.getSimpleName(), () -> (i[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    /** Starts (set up) the activity `from` started next. */
    protected static <A extends Activity> ActivityController<A> open(Activity from, Class<A> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    protected PopupWindow popup() {
        until("a popup", () -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Turns the wheel to position as a user's swipe does (the wheel reports the change). */
    protected static void spin(View root, int id, int position) {
        WheelPicker wheel = root.findViewById(id);
        int old = wheel.getValue();
        wheel.setValue(position);
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, position);
        }
    }
}
