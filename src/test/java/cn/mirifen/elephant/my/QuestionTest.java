/*
 * Drives the question-and-answer screens: my question list, which shows 10 questions and loads the
 * rest on demand, a question's details, and asking with pictures through AskQuestionsActivity.
 * Questions are seeded with ask(class, n). Pictures enter through pickImages, which writes real
 * PNG files and hands them to PictureSelectionConfig.listener the way the picker would, so a test
 * taps the add-picture tile first. One test points RetrofitClient.baseUrl at a local HttpServer
 * that answers 502, to check what an upload answered with an error page leaves behind.
 */
package cn.mirifen.elephant.my;

import static cn.mirifen.elephant.support.Screens.next;
import static cn.mirifen.elephant.support.Screens.pullUp;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.imageio.ImageIO;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.my.AskQuestionsActivity;
import cn.mirifen.elephant.activity.my.MyAnsweringQuestionsActivity;
import cn.mirifen.elephant.activity.my.MyQuestionsDetailsActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.support.MySteps;

/** Q&A: my questions, paged, into a question's details, and a follow-up with three pictures. */
public class QuestionTest extends MySteps {

    /** Hands the picker's result (n small images written here) to the app, as PictureSelector does. */
    private static List<File> pickImages(int n) throws Exception {
        List<File> files = new ArrayList<>();
        List<LocalMedia> picked = new ArrayList<>();
        // Each image is 40 by 30 with one red pixel at (i, i), so the files from one call differ
        // in content; image 0 is red at (0, 0), image 1 at (1, 1).
        for (int i = 0; i < n; i++) {
            BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            img.setRGB(i, i, Color.RED.getRGB());
            // The files go into the app's cache dir, where the app can read them back for upload.
            File f = File.createTempFile("picked", ".png", RuntimeEnvironment.getApplication().getCacheDir());
            ImageIO.write(img, "png", f);
            LocalMedia m = new LocalMedia();
            // Path and compress path both point at the file, so the upload finds it whichever one
            // the app reads.
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            picked.add(m);
            files.add(f);
        }
        // Delivers the result through the listener the app left in PictureSelectionConfig when it
        // opened the picker, so callers tap the add-picture tile first.
        PictureSelectionConfig.listener.onResult(picked);
        return files;
    }

    private static byte[] get(String url) throws Exception {
        // Reads the whole response body, so uploaded bytes can be compared with the local file.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void myQuestionsPageIntoDetailsAndTakeAFollowUpWithThreeImages() throws Exception {
        enter("13800008041");
        // With eleven questions, the first page shows 10, and loading more brings in the 11th.
        ask("201", 11);
        MyAnsweringQuestionsActivity mine = Robolectric.buildActivity(MyAnsweringQuestionsActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_dayi_list);
        waitShows(mine, "问题11");
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(mine.findViewById(R.id.refreshLayout), () -> list.getAdapter().getItemCount() == 11);
        tap(mine, "问题11");
        MyQuestionsDetailsActivity detail = next(mine, MyQuestionsDetailsActivity.class);
        tap(detail, "追问");

        AskQuestionsActivity ask = next(detail, AskQuestionsActivity.class);
        type(ask, R.id.ett_question, "补充：第二问");
        // The counter shows the six characters of 补充：第二问 out of 300.
        waitShows(ask, "6/300字");
        RecyclerView grid = ask.findViewById(R.id.rv_image);
        tap(ask, "添加图片");
        List<File> files = pickImages(2);
        // Two pictures plus the add tile make 3 items.
        until("two pictures uploaded", () -> grid.getAdapter().getItemCount() == 3);
        tap(ask, "添加图片");
        // With 2 of 3 slots used, the picker is opened for at most 1 more.
        assertEquals(1, PictureSelectionConfig.getInstance().maxSelectNum);
        files.addAll(pickImages(1));
        // The third picture fills the grid, so the count stays at 3 and the add tile is gone.
        until("three pictures, no more to add", () -> grid.getAdapter().getItemCount() == 3 && find(grid, "添加图片") == null);
        ask.findViewById(R.id.tv_submit).performClick();
        until("the follow-up sent", ask::isFinishing);

        // The follow-up's row on the details screen holds its uploaded images.
        GridView images = (GridView) inRow(detail.getWindow().getDecorView(), "补充：第二问", R.id.gv_image);
        assertEquals(3, images.getAdapter().getCount());
        // The third image's URL must serve exactly the bytes of the third picked file, which its
        // red pixel at (0, 0) sets apart from the other two.
        assertArrayEquals(Files.readAllBytes(files.get(2).toPath()), get((String) images.getAdapter().getItem(2)));
        // Clicking the second image opens the viewer pager.
        images.performItemClick(null, 1, 1);
        View pager = detail.findViewById(R.id.vp);
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    @Test
    public void anUploadAnsweredByAnErrorPageAddsNoPicture() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build the base
        // URL.
        HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicBoolean answered = new AtomicBoolean();
        gateway.createContext("/", ex -> {
            // The request body is read in full before answering, so the client finishes sending
            // the upload.
            ex.getRequestBody().readAllBytes();
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes();
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
            // Set only after the exchange is closed, so the wait below ends once the response has
            // gone out.
            answered.set(true);
        });
        gateway.start();
        // Every later request goes to this gateway, the upload included.
        RetrofitClient.baseUrl = "http://127.0.0.1:" + gateway.getAddress().getPort() + "/";
        AskQuestionsActivity ask = Robolectric.buildActivity(AskQuestionsActivity.class).setup().get();
        tap(ask, "添加图片");
        pickImages(1);
        until("the error page", answered::get);
        settle();
        gateway.stop(0);
        // Only the add tile is left, so the error page added no picture.
        assertEquals(1, ((RecyclerView) ask.findViewById(R.id.rv_image)).getAdapter().getItemCount());
    }

    @Test
    public void aClassWithoutQuestionsPagesThemOnceOneIsAsked() {
        enter("13800008044").goods.add(2);
        MyVideoActivity video = Robolectric.buildActivity(MyVideoActivity.class, new Intent().putExtra("goods_id", "2")
                .putExtra("class_id", "202").putExtra("video_id", "20222")).setup().get();
        tap(video, "答疑");
        // The class has no questions yet, so the empty text shows.
        waitShows(video, video.getString(R.string.course_no_dayi));
        // Ten questions are then seeded and the popup asks an eleventh, so the first page holds 10
        // and pulling up loads the 11th.
        ask("202", 10);
        video.findViewById(R.id.tv_tiwen).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ett_question)).setText("问题11");
        pop.findViewById(R.id.tv_again).performClick();
        RecyclerView qa = video.findViewById(R.id.rv_dayi_list);
        until("the first page", () -> qa.getAdapter().getItemCount() == 10);
        // pullUp is given the list's parent together with the list itself.
        pullUp((View) qa.getParent(), qa);
        until("the second page", () -> qa.getAdapter().getItemCount() == 11);
    }

    @Test
    public void emptyQuestionsAreRefusedAndOnlyOwnQuestionsTakeFollowUps() {
        enter("13800008042");
        // The question is asked by the first user; the second user, who owns goods 2, then opens
        // the same class.
        ask("201", 1);
        enter("13800008043").goods.add(2);
        MyVideoActivity video = Robolectric.buildActivity(MyVideoActivity.class, new Intent().putExtra("goods_id", "2")
                .putExtra("class_id", "201").putExtra("video_id", "20122")).setup().get();
        video.findViewById(R.id.tv_tiwen).performClick();
        AskQuestionsActivity ask = next(video, AskQuestionsActivity.class);
        ask.findViewById(R.id.tv_submit).performClick();
        waitToast("请输入疑问");
        // Text made only of spaces is refused like empty text.
        type(ask, R.id.ett_question, "   ");
        ask.findViewById(R.id.tv_submit).performClick();
        waitToast("请输入疑问");
        assertFalse(ask.isFinishing());

        tap(video, "答疑");
        video.findViewById(R.id.tv_tiwen).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Sending from the popup with no text gives a different toast, which is read at once.
        pop.findViewById(R.id.tv_again).performClick();
        assertEquals("请输入问题", ShadowToast.getTextOfLatestToast());
        tap(video, "问题1");
        MyQuestionsDetailsActivity detail = next(video, MyQuestionsDetailsActivity.class);
        // The details show the asker, user 8042, rather than the viewer.
        waitShows(detail, "学员8042");
        // The viewer did not ask this question, so the follow-up button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_add_question).getVisibility());
    }
}
