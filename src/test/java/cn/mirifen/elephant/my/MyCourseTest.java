/*
 * Covers the course screens reached from "my courses". Bought goods open ClassTypeListActivity,
 * promoted ones open a trial, and a bought goods without a signed agreement shows a dialog whose
 * sign button leads to WebAgreementActivity. Each test seeds a user and purchases with
 * enter(...).goods.add, builds a screen directly or follows started intents with next, and waits
 * on shown text, toasts or dialogs. The sign helper fills in the agreement form, and
 * signedListsBoth checks the state after signing for the two signing tests. Agreement pages are
 * checked through the HTML passed to the WebView's loadDataWithBaseURL.
 */
package cn.mirifen.elephant.my;

import static cn.mirifen.elephant.support.Screens.next;
import static cn.mirifen.elephant.support.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.activity.HomeVideoActivity;
import cn.mirifen.elephant.activity.WebAgreementActivity;
import cn.mirifen.elephant.activity.my.ClassTypeListActivity;
import cn.mirifen.elephant.activity.my.MyAgreementActivity;
import cn.mirifen.elephant.activity.my.MyCourseActivity;
import cn.mirifen.elephant.activity.my.MyOrderManagerActivity;
import cn.mirifen.elephant.activity.my.MyVideoActivity;
import cn.mirifen.elephant.bean.AgreementSignBeen;
import cn.mirifen.elephant.contract.AgreementContract;
import cn.mirifen.elephant.fragment.my.MyClassTypeListFragment;
import cn.mirifen.elephant.fragment.my.MyLiveListFragment;
import cn.mirifen.elephant.presenter.AgreementPresenter;
import cn.mirifen.elephant.support.MySteps;

/** My courses (bought ones open their classes, promoted ones their trial), signing a course agreement, my agreements. */
public class MyCourseTest extends MySteps {

    @Test
    public void myCoursesOpenTheirRecordedAndLiveClasses() {
        // Goods 2 is bought, so it belongs in the bought list and must be absent from the promoted
        // one.
        enter("13800008001").goods.add(2);
        MyCourseActivity my = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        View bought = my.findViewById(R.id.rv_course_list), promoted = my.findViewById(R.id.rv_promote_list);
        waitShows(promoted, "二建全科班");
        assertNull(find(promoted, "一建真题班"));
        tap(bought, "一建真题班");
        ClassTypeListActivity classes = next(my, ClassTypeListActivity.class);
        // The class list shows the class type, its recorded class and its live class, the last
        // with the " 小班直播" suffix.
        waitShows(classes, "真题解析班");
        waitShows(classes, "项目管理真题解析");
        waitShows(classes, "项目管理真题解析 小班直播");

        // A promoted goods is not owned, so tapping it opens the trial player instead of the class
        // list.
        tap(promoted, "一建全科精讲班");
        HomeVideoActivity trial = next(my, HomeVideoActivity.class);
        waitShows(trial, "1.1 资金时间价值");
    }

    @Test
    public void code91AsksToSignAndTheClassesReloadAfterSigning() {
        // Goods 1 is bought but no agreement is signed, so opening its classes brings up the sign
        // dialog.
        enter("13800008002").goods.add(1);
        ClassTypeListActivity classes = Robolectric.buildActivity(ClassTypeListActivity.class,
                new Intent().putExtra("goods_id", "1").putExtra("course_title", "一建全科精讲班")).setup().get();
        // dialogWith is also given the fragment class, to pick the dialog raised by
        // MyClassTypeListFragment.
        dialogWith(R.id.tv_to_sign, MyClassTypeListFragment.class).findViewById(R.id.tv_to_sign).performClick();
        WebAgreementActivity web = next(classes, WebAgreementActivity.class);
        WebView page = web.findViewById(R.id.wb_view);
        // The page is loaded as data rather than from a URL, so the test polls the WebView's last
        // loadDataWithBaseURL call until the app has made one.
        until("the agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("《一建全科精讲班》学员服务协议"));
        // The seal image is referenced by an absolute URL on the test server, and the signing date
        // is today's date in LocalDate's ISO text.
        assertTrue(html, html.contains("src=\"" + server.url() + "static/official_seal.png\""));
        assertTrue(html, html.contains("甲方（盖章）：小象教育"));
        assertTrue(html, html.contains("签约日期：" + LocalDate.now()));

        sign(web, "张三", "11010519491231002X");
        // back returns from the agreement page to the class list, whose lists must then reload.
        back(classes, web);
        signedListsBoth(classes);
    }

    @Test
    public void signingFromTheLiveTabsDialogClosesBothAndListsBothTabs() {
        enter("13800008006").goods.add(1);
        ClassTypeListActivity classes = Robolectric.buildActivity(ClassTypeListActivity.class,
                new Intent().putExtra("goods_id", "1")).setup().get();
        // Same flow as above, but here the dialog comes from MyLiveListFragment; both tabs must
        // still list their classes, and no sign dialog may remain.
        dialogWith(R.id.tv_to_sign, MyLiveListFragment.class).findViewById(R.id.tv_to_sign).performClick();
        WebAgreementActivity web = next(classes, WebAgreementActivity.class);
        sign(web, "张三", "11010519491231002X");
        back(classes, web);
        signedListsBoth(classes);
    }

    /** After signing: no agreement dialog is left, the recorded tab and the live tab list the goods' classes. */
    private static void signedListsBoth(ClassTypeListActivity classes) {
        // The recorded class and its live-answering class, one per tab, must both be listed.
        waitShows(classes, "建设工程经济精讲");
        waitShows(classes, "建设工程经济精讲 直播答疑");
        // Only dialogs that are still showing and still hold the sign button count as left over.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && d.findViewById(R.id.tv_to_sign) != null);
        }
    }

    @Test
    public void mySignedAgreementsOpenReadOnly() {
        enter("13800008003").goods.add(1);
        // Signs through AgreementPresenter directly, skipping the UI, so this test only covers
        // listing and reading the signed agreement.
        AgreementPresenter sign = new AgreementPresenter();
        sign.attachView(rec.view(AgreementContract.View.class));
        sign.agreementSign("1", "张三", "11010519491231002X");
        assertEquals(0, rec.<AgreementSignBeen>await("onAgreementSignSuccess").getCode());
        MyAgreementActivity mine = Robolectric.buildActivity(MyAgreementActivity.class).setup().get();
        waitShows(mine, "签署人：张三");
        tap(mine, "一建全科精讲班");
        WebAgreementActivity web = next(mine, WebAgreementActivity.class);
        waitShows(web, "协议详情");
        // A signed agreement opens read-only, with the sign button hidden.
        assertEquals(View.GONE, web.findViewById(R.id.tv_sign).getVisibility());
        WebView page = web.findViewById(R.id.wb_view);
        until("the signed agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        // The page carries the signer's name and id number exactly as they were given to
        // agreementSign.
        assertTrue(html, html.contains("乙方（学员）：张三　身份证号：11010519491231002X"));
        assertTrue(html, html.contains("乙方（签字）：张三"));
        assertTrue(html, html.contains("签约日期：" + LocalDate.now()));
    }

    @Test
    public void buyingNothingLeavesEmptyListsAndClosedClasses() {
        // With nothing bought, the course list is empty, goods 2 is still promoted, there are no
        // orders, and each guarded screen refuses with the same toast.
        enter("13800008004");
        MyCourseActivity my = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        waitShows(my, "暂无课程");
        waitShows(my.findViewById(R.id.rv_promote_list), "一建真题班");
        waitShows(Robolectric.buildActivity(MyOrderManagerActivity.class).setup().get(), "暂无订单");
        Robolectric.buildActivity(ClassTypeListActivity.class, new Intent().putExtra("goods_id", "2")).setup();
        waitToast("未购买该课程");
        MyVideoActivity video = Robolectric.buildActivity(MyVideoActivity.class, new Intent().putExtra("goods_id", "2")
                .putExtra("class_id", "201").putExtra("video_id", "20122")).setup().get();
        waitToast("未购买该课程");
        // When the purchase check fails, the player is given no play auth.
        assertNull(playAuth(video.findViewById(R.id.aliyunVodPlayerView)));
        // Signing for goods 1 without having bought it is refused, and the agreement page stays
        // open.
        WebAgreementActivity web = Robolectric.buildActivity(WebAgreementActivity.class, new Intent().putExtra("goods_id", "1")).setup().get();
        sign(web, "张三", "11010519491231002X");
        waitToast("未购买该课程");
        assertFalse(web.isFinishing());
    }

    private static void sign(WebAgreementActivity web, String name, String idcard) {
        // Opens the form from tv_sign, fills in the name and id number and confirms. It does not
        // wait for the outcome, so callers check the toasts or screens themselves.
        web.findViewById(R.id.tv_sign).performClick();
        Dialog form = dialogWith(R.id.tv_determine);
        ((EditText) form.findViewById(R.id.ett_name)).setText(name);
        ((EditText) form.findViewById(R.id.ett_id_num)).setText(idcard);
        form.findViewById(R.id.tv_determine).performClick();
    }

    @Test
    public void signingWantsANameAndAValidIdNumberAndNotSigningLeaves() {
        enter("13800008005").goods.add(1);
        ClassTypeListActivity classes = Robolectric.buildActivity(ClassTypeListActivity.class,
                new Intent().putExtra("goods_id", "1")).setup().get();
        dialogWith(R.id.tv_to_sign).findViewById(R.id.tv_to_sign).performClick();
        WebAgreementActivity web = next(classes, WebAgreementActivity.class);
        sign(web, "", "11010519491231002X");
        // An empty name and an empty id number are each refused with a toast that is read at once,
        // without waiting.
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        sign(web, "张三", "");
        assertEquals("请输入真实身份证号", ShadowToast.getTextOfLatestToast());
        // A 10-character id number, against the 18 characters of the one that signs, is refused by
        // a toast that has to be waited for, unlike the two before it.
        sign(web, "张三", "1101051949");
        waitToast("身份证号格式不正确");
        assertFalse(web.isFinishing());
        // Cancelling the sign dialog finishes the class list itself.
        dialogWith(R.id.tv_cancel).findViewById(R.id.tv_cancel).performClick();
        assertTrue(classes.isFinishing());
    }
}
