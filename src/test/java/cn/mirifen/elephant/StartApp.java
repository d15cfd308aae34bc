/*
 * Starts the in-memory backend on a seeded store, points RetrofitClient at it, and launches the
 * activity that the manifest's launch intent names, using Robolectric's full lifecycle. It then
 * pumps the main looper for three seconds of wall time so that replies from the server can reach
 * the screen. It prints every visible non-empty text of the screen and of any dialog still
 * showing, and composes both into one PNG. The dialog is drawn dimmed and centred over the screen.
 */
package cn.mirifen.elephant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import cn.mirifen.elephant.net.RetrofitClient;
import server.BackendServer;
import server.Store;

/**
 * The start (the host's part, not a test of the app): runs the backend replacement, points the app's
 * base-URL setting at it and launches the manifest's launcher activity under Robolectric; after the first
 * screen settles it prints the texts on screen and writes target/start.png. Run by the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = new BackendServer(Store.seeded());
        // The base URL is assigned before any activity is built, so requests made during setup
        // already go to the local server.
        RetrofitClient.baseUrl = server.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Three seconds of real time, idling the main looper every 20 ms (about 150 passes), lets
        // work posted from network threads run on the paused Robolectric looper.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(screen);
        // The bitmap matches the decor view's laid-out size; the class-level NATIVE graphics mode
        // makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            System.out.println("Dialog:");
            printTexts(d);
            // Alpha 0x80 (128 of 255) paints about half-opaque black over the screen before the
            // dialog is drawn on top.
            canvas.drawColor(0x80000000);
            canvas.save();
            // Centres the dialog: for a 320x470 screen and a 280x200 dialog the offset is (20,
            // 135). The save/restore pair keeps this translation from outliving the dialog draw.
            canvas.translate((screen.getWidth() - d.getWidth()) / 2f, (screen.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png");
        server.stop();
    }

    /**
     * Depth-first walk that prints each visible TextView (EditText included) in child order. A
     * view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
