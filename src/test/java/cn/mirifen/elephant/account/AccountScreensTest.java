/*
 * Drives the account screens under Robolectric against the test server from HomeSteps. Tests type
 * into fields and tap views, then check the latest toast, started intents, the "login" preferences
 * and the server's in-memory users, captchas, SMS codes and opinions. Checks that the app makes
 * locally are asserted right after the tap. Results that depend on a server reply go through
 * until, since they arrive later. smsCode, settings and fromSettings chain the navigation steps
 * several tests share, and Posted records LoginMessage events posted on the default EventBus.
 */
package cn.mirifen.elephant.account;

import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.login.EditPassWordActivity;
import cn.mirifen.elephant.activity.login.ForgetActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.activity.login.RegisterActivity;
import cn.mirifen.elephant.activity.my.AboutWeActivity;
import cn.mirifen.elephant.activity.my.FeedbackActivity;
import cn.mirifen.elephant.activity.my.MyInfoActivity;
import cn.mirifen.elephant.activity.my.SetUpActivity;
import cn.mirifen.elephant.evenbus.LoginMessage;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.support.HomeSteps;
import cn.mirifen.elephant.util.UtilsData;
import server.Store;

/** Account jobs through their screens: login, register, forgot/change password, logout, profile, feedback, about. */
public class AccountScreensTest extends HomeSteps {

    /**
     * EventBus subscriber kept registered only across one login; logins keeps each message's value
     * in arrival order, so duplicates show up as repeated entries.
     */
    public static class Posted {
        public final List<Integer> logins = new ArrayList<>();

        @Subscribe
        public void on(LoginMessage m) {
            logins.add(m.getMessage());
        }
    }

    private static String toast() {
        // Returns the newest toast only, which may be left over from an earlier step. A test
        // expecting a repeat of the same text must reset ShadowToast first.
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the captcha image, then asks for an SMS code with the captcha the server drew; returns the code. */
    private String smsCode(Activity a, String phone) {
        ImageView image = a.findViewById(R.id.iv_image);
        until("the captcha", () -> image.getDrawable() != null);
        // A width of 100 shows that the drawable is a bitmap decoded from the server's captcha
        // image, not a placeholder.
        assertEquals(100, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        type(a, R.id.ett_phone, phone);
        // Takes the first captcha the server holds, so callers must ensure only this screen's
        // captcha is recorded.
        type(a, R.id.ett_verificationCode, server.account.captchas.values().iterator().next());
        tap(a, R.id.tv_get_verificationCode);
        // The code is read from the server's record for this phone, not from the UI.
        until("the SMS code", () -> server.account.smsCodes.containsKey(phone));
        return server.account.smsCodes.get(phone);
    }

    /** SetUpActivity, opened from "my" (tab 3). */
    private static SetUpActivity settings(MainActivity m) {
        // rb_four is the fourth bottom button, whose fragment is tab index 3.
        tap(m.findViewById(R.id.rb_four));
        tap(tab(m, 3).findViewById(R.id.ll_set));
        return open(m, SetUpActivity.class).get();
    }

    /** The screen a SetUpActivity entry opens. */
    private static <A extends Activity> A fromSettings(MainActivity m, int entry, Class<A> type) {
        SetUpActivity set = settings(m);
        tap(set.findViewById(entry));
        return open(set, type).get();
    }

    @Test
    public void loginStoresTheSessionOpensMainAndRemembersTheAccountButNotThePassword() {
        signUp("13800006001");
        // Clearing the token makes the login below the only source of a session.
        RetrofitClient.token = "";
        Posted posted = new Posted();
        EventBus.getDefault().register(posted);
        // A stored plain password is planted so the last assertion proves that login removes it.
        UtilsData.getPreference(app, "login").put("mima", "plain");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the account check is reported first; the password check only
        // follows once an account is typed.
        type(login, R.id.ett_password, "");
        tap(login, R.id.tv_login);
        assertEquals("请输入账号", toast());
        type(login, R.id.ett_zhanghao, "13800006001");
        tap(login, R.id.tv_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.ett_password, "wrong999");
        tap(login, R.id.tv_login);
        until("the server's refusal", () -> "账号或密码错误".equals(toast()));
        // A refused login leaves no token preference at all (null, not empty).
        assertNull(UtilsData.getPreference(app, "login").getString("token"));

        type(login, R.id.ett_password, PASSWORD);
        tap(login, R.id.tv_login);
        Intent main = started(login, MainActivity.class);
        // Unregistered as soon as main starts, so posted holds only the events of this one login.
        EventBus.getDefault().unregister(posted);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(login.isFinishing());
        String token = UtilsData.getPreference(app, "login").getString("token");
        assertFalse(token.isEmpty());
        assertEquals(token, RetrofitClient.token);
        assertEquals("学员6001", UtilsData.getPreference(app, "login").getString("nickname"));
        // Exactly one LoginMessage, carrying 0, is posted per successful login.
        assertEquals(List.of(0), posted.logins);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13800006001", text(again, R.id.ett_zhanghao));
        // A fresh login screen refills the account but leaves the password field empty.
        assertEquals("", text(again, R.id.ett_password));
        assertNull(UtilsData.getPreference(app, "login").getString("mima"));
    }

    @Test
    public void registerChecksFieldsSendsTheSmsCodeAndTheServerRefusesACard() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView getCode = reg.findViewById(R.id.tv_get_verificationCode);
        // Ten digits are rejected before any captcha check; the eleven-digit number below passes
        // to the captcha check.
        type(reg, R.id.ett_phone, "1380000600");
        tap(getCode);
        assertEquals("请输入正确手机号", toast());
        type(reg, R.id.ett_phone, "13800006002");
        tap(getCode);
        assertEquals("请输入图形验证码", toast());
        // Submit validates the password before the SMS code, so the toasts come in that order.
        tap(reg, R.id.tv_submit);
        assertEquals("请输入密码", toast());
        type(reg, R.id.ett_pass, PASSWORD);
        tap(reg, R.id.tv_submit);
        assertEquals("请输入短信验证码", toast());

        type(reg, R.id.ett_sms_verificationCode, smsCode(reg, "13800006002"));
        // While counting down, the button shows digits, an "s" and a trailing space, and ignores
        // taps.
        assertTrue(getCode.getText().toString().matches("\\d+s "));
        assertFalse(getCode.isClickable());
        type(reg, R.id.ett_dui_huan, "CARD-0001");
        tap(reg, R.id.tv_submit);
        until("the card refusal", () -> "学习卡无效".equals(toast()));
        assertFalse(reg.isFinishing());
        // A refused card must leave no user on the server for this phone.
        assertNull(server.store.users.get("13800006002"));

        // An empty card field is accepted, so the same form now registers and closes.
        type(reg, R.id.ett_dui_huan, "");
        tap(reg, R.id.tv_submit);
        until("the screen closes", reg::isFinishing);
        assertEquals(0, login("13800006002", PASSWORD).getCode());
        // Advancing the main looper's clock by 61 s runs the countdown to its end, after which the
        // label resets and the button takes taps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        signUp("13800006003");
        // signUp may leave captchas behind; clearing them lets smsCode read the one this screen
        // requests.
        server.account.captchas.clear();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.ett_sms_verificationCode, smsCode(forget, "13800006003"));
        type(forget, R.id.ett_new_password, "newpw888");
        type(forget, R.id.ett_again_new_password, "newpw888");
        tap(forget, R.id.tv_submit);
        until("the screen closes", forget::isFinishing);
        assertEquals(0, login("13800006003", "newpw888").getCode());
        // After the reset the old password gets the server's usual wrong-credentials message.
        assertEquals("账号或密码错误", login("13800006003", PASSWORD).getMsg());
    }

    @Test
    public void forgotPasswordTellsOfANetworkFailureAndStopsTheCountdown() {
        // The server is stopped before the screen is built, so the captcha request made during
        // setup already fails.
        server.stop();
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        until("the captcha's failure", () -> "网络错误，请稍后重试".equals(toast()));
        // Both failures show the same text; resetting keeps the second until from matching the
        // first toast.
        ShadowToast.reset();
        type(forget, R.id.ett_phone, "13800006010");
        type(forget, R.id.ett_verificationCode, "ABCD");
        tap(forget, R.id.tv_get_verificationCode);
        until("the SMS request's failure", () -> "网络错误，请稍后重试".equals(toast()));
        // After a failed SMS request the button is clickable again, so no countdown is left
        // running.
        assertTrue(forget.findViewById(R.id.tv_get_verificationCode).isClickable());
    }

    @Test
    public void changePasswordFromSettings() {
        EditPassWordActivity edit = fromSettings(loggedIn("13800006004"), R.id.ll_edit_password, EditPassWordActivity.class);
        type(edit, R.id.ett_old_password, PASSWORD);
        type(edit, R.id.ett_new_password, "pw654321");
        type(edit, R.id.ett_again_new_password, "pw654321");
        tap(edit, R.id.tv_submit);
        until("the screen closes", edit::isFinishing);
        assertEquals(0, login("13800006004", "pw654321").getCode());
    }

    @Test
    public void logoutFromSettingsClearsTheSession() {
        MainActivity m = loggedIn("13800006005");
        // The name view is captured before logout so the same instance can be checked after the
        // session is cleared.
        TextView name = tab(m, 3).findViewById(R.id.tv_name);
        SetUpActivity set = settings(m);
        assertEquals("学员6005", name.getText().toString());
        tap(set, R.id.tv_logout);
        // Logout starts LoginActivity from settings and finishes settings; the token is emptied in
        // memory and in preferences, not removed.
        open(set, LoginActivity.class);
        assertTrue(set.isFinishing());
        assertEquals("", RetrofitClient.token);
        assertEquals("", UtilsData.getPreference(app, "login").getString("token"));
        assertEquals("", name.getText().toString());
        // With no session, opening favourites from "my" goes to login instead.
        tap(tab(m, 3).findViewById(R.id.ll_my_shoucang));
        started(m, LoginActivity.class);
    }

    @Test
    public void profileShowsTheServersDataAndSavesTheEightFields() {
        MainActivity m = loggedIn("13800006006");
        Store.User u = server.store.users.get("13800006006");
        // The server record is edited after login but before the profile opens, so the screen must
        // show these codes turned into labels.
        u.sex = 2;
        u.age = 2;
        u.job = 3;
        u.province = 310000;
        u.city = 310104;
        u.idcard_no = "310104199001011234";
        // The profile screen is opened only after the member config reaches preferences.
        until("the member config", () -> UtilsData.getPreference(app, "configuration").getString("member_job_list") != null);
        tap(m.findViewById(R.id.rb_four));
        tap(tab(m, 3).findViewById(R.id.ll_geren));
        MyInfoActivity info = open(m, MyInfoActivity.class).get();
        // main is the controller of MainActivity held by HomeSteps; pausing and stopping it
        // mirrors it being covered by the profile screen.
        main.pause().stop();
        until("the profile", () -> "学员6006".equals(text(info, R.id.ett_nichen)));
        assertEquals("310104199001011234", text(info, R.id.ett_name_num));
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("18-25岁", text(info, R.id.tv_year));
        assertEquals("工程师", text(info, R.id.tv_job));
        assertEquals("上海市徐汇区", text(info, R.id.tv_address));

        type(info, R.id.ett_nichen, "小明");
        // Each row is {row to tap, wheel id, index}. The sex, age and job pickers all use the
        // wheel id wp_sex, and the address picker also spins the city wheel to index 1.
        int[][] picks = {{R.id.rl_sex, R.id.wp_sex, 0}, {R.id.rl_age, R.id.wp_sex, 3}, {R.id.rl_job, R.id.wp_sex, 0},
                {R.id.rl_address, R.id.wp_province, 2}};
        for (int[] p : picks) {
            tap(info, p[0]);
            View wheels = popup().getContentView();
            spin(wheels, p[1], p[2]);
            if (p[1] == R.id.wp_province) {
                spin(wheels, R.id.wp_city, 1);
            }
            // Each pick is confirmed through tv_queren in the popup's content view.
            tap(wheels.findViewById(R.id.tv_queren));
        }
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("36岁以上", text(info, R.id.tv_year));
        assertEquals("学生", text(info, R.id.tv_job));
        assertEquals("广东省深圳市", text(info, R.id.tv_address));
        tap(info, R.id.tv_save);
        // The saved nickname reaching the "login" preferences marks the end of the save round
        // trip.
        until("the saved profile", () -> "小明".equals(UtilsData.getPreference(info, "login").getString("nickname")));
        assertEquals("小明", u.nickname);
        // The save sends an empty true name and leaves the ID card number as loaded.
        assertEquals("", u.truename);
        assertEquals("310104199001011234", u.idcard_no);
        // The stored codes are one more than the wheel index for sex, age and job: index 0 gives
        // 1, index 3 gives 4. The address stores province and city codes.
        assertEquals(List.of(1, 4, 1, 440000, 440300), List.of(u.sex, u.age, u.job, u.province, u.city));

        tap(info, R.id.iv_back);
        // Restarting and resuming main lets the "my" tab refresh the name from the saved nickname.
        main.restart().resume();
        assertEquals("小明", ((TextView) tab(m, 3).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void feedbackIsCheckedSentAndCloses() {
        FeedbackActivity fb = fromSettings(loggedIn("13800006007"), R.id.ll_feedback, FeedbackActivity.class);
        tap(fb, R.id.tv_submit_feed);
        assertEquals("请输入意见", toast());
        type(fb, R.id.ett_feed, "希望增加夜间模式");
        tap(fb, R.id.tv_submit_feed);
        until("the screen closes", fb::isFinishing);
        // The server must hold exactly one opinion, tied to this user's id.
        assertEquals(List.of(Map.of("member_id", server.store.users.get("13800006007").id, "opinion", "希望增加夜间模式")),
                server.account.opinions);
    }

    @Test
    public void aboutShowsTheShopText() {
        MainActivity m = loggedIn("13800006008");
        // The about text is taken from the "set" preferences, so the test waits for it before
        // opening the screen.
        until("the shop config", () -> UtilsData.getPreference(app, "set").getString("site_about") != null);
        AboutWeActivity about = fromSettings(m, R.id.ll_about, AboutWeActivity.class);
        assertEquals("关于我们\n\n小象教育专注建造师与消防工程师考试培训。", text(about, R.id.tv_about).trim());
    }

    @Test
    public void passwordAndProfileScreensCheckFieldsAndShowTheServersRefusals() {
        MainActivity m = loggedIn("13800006009");
        EditPassWordActivity edit = fromSettings(m, R.id.ll_edit_password, EditPassWordActivity.class);
        String[] checks = {"请输入旧密码", "请输入新密码", "请再次输入新密码"};
        int[] fields = {R.id.ett_old_password, R.id.ett_new_password, R.id.ett_again_new_password};
        // Each submit reports only the first empty field. Filling that field moves the check to
        // the next one, and after three rounds every field holds x12345.
        for (int i = 0; i < 3; i++) {
            tap(edit, R.id.tv_submit);
            assertEquals(checks[i], toast());
            type(edit, fields[i], "x12345");
        }
        tap(edit, R.id.tv_submit);
        // The password check is the server's; the screen stays open on refusal.
        until("the server's refusal", () -> "原密码错误".equals(toast()));
        assertFalse(edit.isFinishing());

        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.ett_phone, "13800006009");
        // The code 000000 was never issued, so only the server can refuse it. The new-password
        // prompt differs in wording from the change-password screen's.
        type(forget, R.id.ett_sms_verificationCode, "000000");
        tap(forget, R.id.tv_submit);
        assertEquals("请输入新的密码", toast());
        type(forget, R.id.ett_new_password, "a1234567");
        tap(forget, R.id.tv_submit);
        assertEquals("请再次输入新密码", toast());
        type(forget, R.id.ett_again_new_password, "a1234567");
        tap(forget, R.id.tv_submit);
        until("the server's refusal", () -> "短信验证码错误".equals(toast()));
        assertFalse(forget.isFinishing());

        until("the member config", () -> UtilsData.getPreference(app, "configuration").getString("member_job_list") != null);
        // tab 3 already exists here because fromSettings selected it earlier in this test.
        tap(tab(m, 3).findViewById(R.id.ll_geren));
        MyInfoActivity info = open(m, MyInfoActivity.class).get();
        until("the profile", () -> "学员6009".equals(text(info, R.id.ett_nichen)));
        ((EditText) info.findViewById(R.id.ett_nichen)).setText("");
        tap(info, R.id.tv_save);
        assertEquals("请输入昵称或者真实姓名", toast());
        // An empty nickname is refused before any request, so the server record keeps its old
        // name.
        assertEquals("学员6009", server.store.users.get("13800006009").nickname);
    }
}
