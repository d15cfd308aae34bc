/*
 * Drives WelcomeActivity through Robolectric to check the first-launch agreement dialog, the guide
 * pages, routing to login or main, and the upgrade popup with its APK download. Preferences under
 * "welcome" and "login" carry state from one launch to the next within a test, so the order of
 * launches matters: agreeing stores isAgree, and later launches in the same test skip the dialog.
 * offer edits the server's seeded version object before launching, and routed turns main-looper
 * time until the activity starts another one.
 */
package cn.mirifen.elephant.home;

import static cn.mirifen.elephant.support.Screens.next;
import static cn.mirifen.elephant.support.Screens.shows;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.ProgressDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.WebActivity;
import cn.mirifen.elephant.activity.WelcomeActivity;
import cn.mirifen.elephant.activity.login.LoginActivity;
import cn.mirifen.elephant.support.HomeSteps;
import cn.mirifen.elephant.util.UtilsData;
import server.BackendServer;

/** Start-up: the agreement dialog, the version check with upgrade and download, guide pages and routing. */
public class StartUpTest extends HomeSteps {

    /**
     * setup() runs the activity through create, start and resume, so the agreement dialog or the
     * routing has begun by the time this returns.
     */
    private static WelcomeActivity launch() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /**
     * Clicks confirm on whatever dialog was shown last, so callers must call it right after a
     * launch that shows the agreement.
     */
    private static void agree() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tvw_dialog_determine).performClick();
    }

    /** Lets the server offer this version and waits for the upgrade popup after agreeing. */
    private PopupWindow offer(String version, int upgrade) {
        // The seed is changed before launch so the version check made during start-up sees these
        // values; the tests pass upgrade 1 for the forced case and 0 for the optional one.
        JsonObject v = server.home.seed.getAsJsonObject("version");
        v.addProperty("version", version);
        v.addProperty("upgrade", upgrade);
        // Storage is granted up front; the last test denies it instead, to check that the launch
        // still reaches the guide pages.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Read before launching because the agreement only appears while isAgree is false; calling
        // agree on a later launch would click a dialog that is not the agreement.
        boolean first = !UtilsData.getPreference(app, "welcome").getBoolean("isAgree");
        launch();
        if (first) {
            agree();
        }
        return popup();
    }

    private static Intent routed(Activity a) {
        // The one-element array lets the lambda hand the started intent out; each poll advances
        // 100 ms of main-looper time so delayed navigation can run.
        Intent[] i = new Intent[1];
        until("a started activity", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (i[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        return i[0];
    }

    @Test
    public void firstLaunchAgreementLinksCancelAgreeAndGuidePages() {
        WelcomeActivity first = launch();
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Each agreement link opens its own WebActivity, told apart by its title, and next is
        // called after each click to pick up that start.
        agreement.findViewById(R.id.tv_privacy_agreement).performClick();
        WebActivity privacy = next(first, WebActivity.class);
        assertEquals(app.getString(R.string.common_privacy_agreement), ((TextView) privacy.findViewById(R.id.tv_title_name)).getText().toString());
        agreement.findViewById(R.id.tv_user_agreement).performClick();
        WebActivity user = next(first, WebActivity.class);
        assertEquals(app.getString(R.string.common_user_agreement), ((TextView) user.findViewById(R.id.tv_title_name)).getText().toString());
        // A touch outside must not close the agreement; only cancel does, and cancel finishes the
        // activity without storing consent.
        agreement.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.tvw_dialog_cancel).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(first.isFinishing());
        assertFalse(UtilsData.getPreference(app, "welcome").getBoolean("isAgree"));

        // Because cancel stored nothing, this second launch shows the agreement again.
        WelcomeActivity second = launch();
        agree();
        assertTrue(UtilsData.getPreference(app, "welcome").getBoolean("isAgree"));
        ViewPager pages = second.findViewById(R.id.vp);
        until("the guide pages", () -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount());
        // No popup appears on this launch, so the guide pages are what follows agreement.
        assertNull(shadowOf(app).getLatestPopupWindow());
        View next = second.findViewById(R.id.tv_next);
        // On the last of the three pages (index 2) the next button must be visible; clicking it
        // routes to login and sets welcome_isFirst.
        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        next(second, LoginActivity.class);
        assertTrue(UtilsData.getPreference(app).getBoolean("welcome_isFirst"));
    }

    @Test
    public void laterLaunchesSkipTheGuideToLoginOrMain() {
        // Both flags are preset so the launch shows no dialog and no guide; the target then
        // depends only on the stored token: none gives LoginActivity, "t" gives MainActivity.
        UtilsData.getPreference(app, "welcome").put("isAgree", true);
        UtilsData.getPreference(app).put("welcome_isFirst", true);
        WelcomeActivity noToken = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), routed(noToken).getComponent().getClassName());
        assertTrue(noToken.isFinishing());
        assertNull(((ViewPager) noToken.findViewById(R.id.vp)).getAdapter());

        UtilsData.getPreference(app, "login").put("token", "t");
        assertEquals(MainActivity.class.getName(), routed(launch()).getComponent().getClassName());
    }

    @Test
    public void newerVersionDownloadsTheApkWithProgressThenAsksToInstall() throws Exception {
        PopupWindow upgrade = offer("1.0.1", 0);
        View root = upgrade.getContentView();
        assertTrue(shows(root, "发现新版本 1.0.1"));
        assertTrue(shows(root, "修复已知问题"));
        WelcomeActivity welcome = (WelcomeActivity) root.getContext();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        List<String> progress = new ArrayList<>();
        // Set only around the download so the download's service binding runs for real; finally
        // clears it so other tests keep the default binding.
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            root.findViewById(R.id.tv_upgrade).performClick();
            assertTrue(shows(root, "下载中…"));
            Intent install = null;
            // Runs main-looper tasks one at a time for up to 10 s of wall time with 2 ms sleeps,
            // so the background download can post its progress; each pass samples notification 110
            // as "progress text" and the loop stops once the install intent is started.
            for (long end = System.currentTimeMillis() + 10_000; install == null && System.currentTimeMillis() < end; Thread.sleep(2)) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                Notification n = shadowOf(nm).getNotification(110);
                if (n != null) {
                    progress.add(n.extras.getInt(Notification.EXTRA_PROGRESS) + " " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
                }
                install = shadowOf(welcome).getNextStartedActivity();
            }
            // Drains what is left so the notification is cancelled and the progress dialog closed
            // before the checks below.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("cn.mirifen.elephant.fileProvider", install.getData().getAuthority());
        } finally {
            System.clearProperty("robolectric.bindRealServices");
        }
        File apk = new File(app.getExternalFilesDir(""), "onlinecourse.apk");
        assertArrayEquals(BackendServer.APK, Files.readAllBytes(apk.toPath()));
        // At least one sample must pair a progress of 1 to 99 with the same percentage in its
        // text, e.g. "42 下载中:42%"; the \1 backreference ties the two numbers together.
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p.matches("([1-9]\\d?) 下载中:\\1%")));
        assertNull(shadowOf(nm).getNotification(110));
        // Exactly one ProgressDialog must have been shown, and it must end at 100 and be closed.
        List<Dialog> bars = new ArrayList<>(ShadowDialog.getShownDialogs());
        bars.removeIf(d -> !(d instanceof ProgressDialog));
        assertEquals(1, bars.size());
        ProgressDialog bar = (ProgressDialog) bars.get(0);
        assertEquals(100, bar.getProgress());
        assertFalse(bar.isShowing());
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheUpgradeEndsTheAppOnlyWhenForced() {
        // With upgrade 1, closing the popup finishes the welcome screen; with upgrade 0 it stays
        // and goes on to the guide pages. The second offer finds consent already stored, so it
        // does not call agree.
        PopupWindow forced = offer("2.0.0", 1);
        WelcomeActivity welcome = (WelcomeActivity) forced.getContentView().getContext();
        forced.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(forced.isShowing());
        assertTrue(welcome.isFinishing());

        PopupWindow optional = offer("1.0.2", 0);
        WelcomeActivity later = (WelcomeActivity) optional.getContentView().getContext();
        optional.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(later.isFinishing());
        ViewPager pages = later.findViewById(R.id.vp);
        until("the guide pages", () -> pages.getAdapter() != null);
    }

    @Test
    public void versionsCompareByPartAndAStorageDenialForGoodMovesOn() throws Exception {
        // A two-part version string still brings up the upgrade popup.
        assertTrue(shows(offer("2.0", 0).getContentView(), "发现新版本 2.0"));

        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage denied the launch must still reach the guide pages; the adapter arrives
        // later, so main-looper tasks are run one at a time for up to 10 s.
        ViewPager pages = launch().findViewById(R.id.vp);
        for (long end = System.currentTimeMillis() + 10_000; pages.getAdapter() == null && System.currentTimeMillis() < end; Thread.sleep(2)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertNotNull(pages.getAdapter());
    }
}
