package cn.mirifen.elephant.support;

import static cn.mirifen.elephant.support.Screens.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.MainActivity;
import cn.mirifen.elephant.activity.ti.ChapterPracticeActivity;
import cn.mirifen.elephant.activity.ti.ExamInfoActivity;
import cn.mirifen.elephant.activity.ti.QuestionListActivity;
import cn.mirifen.elephant.bean.QuestionList2Been;
import cn.mirifen.elephant.bean.QuestionListBeen;
import cn.mirifen.elephant.fragment.tiku.TiKuFragment;
import cn.mirifen.elephant.net.RetrofitClient;
import server.BackendServer;
import server.Store;

/** Steps of the question-bank tests: the bank tab, question pages, taps in lists and grids. */
public final class TikuSteps {
    private TikuSteps() {
    }

    /** Restarts the test's server on seed data whose tiku.json is edited first. */
    public static void reseed(ServerTestBase test, Consumer<JsonObject> tiku) throws Exception {
        test.server.stop();
        Path dir = Files.createTempDirectory(Paths.get("target"), "seed");
        for (String name : new String[]{"home", "study", "tiku"}) {
            String text = Files.readString(Paths.get("stubs/server/data", name + ".json"), StandardCharsets.UTF_8);
            if (name.equals("tiku")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                tiku.accept(o);
                text = o.toString();
            }
            Files.writeString(dir.resolve(name + ".json"), text, StandardCharsets.UTF_8);
        }
        System.setProperty("server.data", dir.toString());
        try {
            test.server = new BackendServer(Store.seeded());
        } finally {
            System.clearProperty("server.data");
        }
        RetrofitClient.baseUrl = test.server.start();
    }

    /** MainActivity on the question-bank tab; returns the bank of certificate tab i once its grid is filled. */
    public static TiKuFragment bank(int i) {
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.rb_three).performClick();
        ViewPager pager = main.getSupportFragmentManager().findFragmentByTag("main2").getView().findViewById(R.id.vp_fragment_three);
        until("the certificate tabs", () -> pager.getAdapter() != null);
        pager.setCurrentItem(i);
        TiKuFragment bank = (TiKuFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        until("the function grid", () -> bank.getView() != null && ((AdapterView<?>) bank.getView().findViewById(R.id.gv_info)).getCount() > 0);
        return bank;
    }

    /** The intent `from` started, once it has, checked for its target. */
    public static Intent started(Activity from, Class<?> type) {
        Intent[] next = new Intent[1];
        until("start of " + type.getSimpleName(), () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!next[0].getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return next[0];
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts an activity; closeAll ends it, so it hears no EventBus messages of later tests. */
    public static <A extends Activity> ActivityController<A> start(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c;
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        return start(type, intent).get();
    }

    public static void closeAll() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).close();
        }
        opened.clear();
    }

    /** Opens the chapter list of a subject as the grid does and taps a section; returns the practice screen. */
    public static QuestionListActivity section(String subjectId, int chapter, int section) {
        ChapterPracticeActivity list = open(ChapterPracticeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChapterPracticeActivity.class).putExtra("subject_id", subjectId));
        RecyclerView chapters = list.findViewById(R.id.rv_chapter_list);
        until("the chapters", () -> chapters.getAdapter().getItemCount() > 0);
        item(item(chapters, chapter).findViewById(R.id.rv_section), section).performClick();
        return open(QuestionListActivity.class, started(list, QuestionListActivity.class));
    }

    /** Opens the intro of paper id and starts it timed or as free practice; returns the answering screen. */
    public static QuestionListActivity paper(String id, boolean timed) {
        ExamInfoActivity intro = open(ExamInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ExamInfoActivity.class)
                .putExtra("id", id).putExtra("subject_id", "1"));
        until("the paper", () -> !text(intro, R.id.tv_shijuan).isEmpty());
        tap(intro.findViewById(timed ? R.id.tv_start_ti : R.id.tv_make_ti_ziyou));
        return open(QuestionListActivity.class, started(intro, QuestionListActivity.class));
    }

    /** The text colour of answer-sheet cell i of question type group g (the sheet must be open on its first list). */
    public static int cell(QuestionListActivity a, int g, int i) {
        RecyclerView groups = a.findViewById(R.id.rv_question_type_1);
        return ((TextView) item(item(groups, g).findViewById(R.id.rv_question), i).findViewById(R.id.tv_position)).getCurrentTextColor();
    }

    /** The item view at pos of a list, laid out as on a tall screen. */
    public static View item(RecyclerView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(pos);
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view of the question page (either question screen) showing the question of that id. */
    public static View page(FragmentActivity a, String id) {
        View[] found = new View[1];
        until("the page of question " + id, () -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                Serializable b = f.getArguments() == null ? null : f.getArguments().getSerializable("questionBean");
                String qid = b instanceof QuestionListBeen.DataBean.QuestionBean ? ((QuestionListBeen.DataBean.QuestionBean) b).getId()
                        : b instanceof QuestionList2Been.DataBean ? ((QuestionList2Been.DataBean) b).getId() : null;
                if (id.equals(qid) && f.getView() != null) {
                    found[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Clicks a view, then lets the main looper run (ButterKnife's click debouncing re-arms there). */
    public static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes the question pager to page i (0-based). */
    public static void go(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.vp_ti_list);
        until("page " + (i + 1), () -> pager.getAdapter() != null && pager.getAdapter().getCount() > i);
        pager.setCurrentItem(i);
    }

    /** Taps option i (0 = A) of a question page. */
    public static void tapOption(View page, int i) {
        AdapterView<?> grid = page.findViewById(R.id.mgv_select);
        grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
    }

    /** The mark drawn on option i of a question page. */
    public static int mark(View page, int i) {
        AdapterView<?> grid = page.findViewById(R.id.mgv_select);
        ImageView icon = grid.getAdapter().getView(i, null, grid).findViewById(R.id.iv_left);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
