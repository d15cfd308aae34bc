/*
 * Runs account flows through the presenters against the test server that ServerTestBase provides.
 * Each presenter is attached to rec.view(...), and rec.await(name) returns the bean that the named
 * view callback received. signUp registers a phone with PASSWORD and leaves a usable token in
 * place, since the per-user calls after it succeed.
 */
package cn.mirifen.elephant.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.MyCourseListBeen;
import cn.mirifen.elephant.bean.MyInfoBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.MyCourseListContract;
import cn.mirifen.elephant.contract.MyInfoContract;
import cn.mirifen.elephant.contract.RegisterContract;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.support.ServerTestBase;

public class AccountFlowTest extends ServerTestBase {

    @Test
    public void loginThenMyInfoShowsTheRegisteredNickname() {
        signUp("13800001234");
        MyInfoPresenter p = new MyInfoPresenter();
        p.attachView(rec.view(MyInfoContract.View.class));
        p.myInfo();
        MyInfoBeen info = rec.await("onMyInfoSuccess");
        assertEquals(0, info.getCode());
        // The nickname is "学员" plus the phone's last four digits, so 13800001234 gives "学员1234".
        assertEquals("学员1234", info.getData().getNickname());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        signUp("13800001235");
        // Appending "x" to PASSWORD makes a password that cannot match the registered one.
        LoginBean bean = login("13800001235", PASSWORD + "x");
        assertNotEquals(0, bean.getCode());
        assertEquals("账号或密码错误", bean.getMsg());
    }

    @Test
    public void registerNeedsTheCaptchaTextThenLoginWorks() {
        RegisterPresenter p = new RegisterPresenter();
        p.attachView(rec.view(RegisterContract.View.class));
        p.forgetImage();
        ForgetImageBeen image = rec.await("onForgetImageSuccess");
        assertTrue(image.getData().getCaptcha().startsWith("data:image/png;base64,"));
        // "wrong" is not the captcha text, so the SMS request is refused and the server stores no
        // code for that phone.
        p.verificationCode("13800001236", "wrong", image.getData().getUniqid());
        assertNotEquals(0, rec.<VerificationCodeBeen>await("onVerificationCodeSuccess").getCode());
        assertFalse(server.account.smsCodes.containsKey("13800001236"));

        signUp("13800001236");
        assertEquals("学员1236", login("13800001236", PASSWORD).getData().getNickname());
    }

    @Test
    public void perUserPathAnswers11WithoutAValidToken() {
        MyCourseListPresenter p = new MyCourseListPresenter();
        p.attachView(rec.view(MyCourseListContract.View.class));
        p.myCourseList();
        // No account is signed up in this test, so the per-user path answers code 11; a token the
        // server never issued gets the same code.
        assertEquals(11, rec.<MyCourseListBeen>await("onMyCourseListSuccess").getCode());
        RetrofitClient.token = "not-issued";
        p.myCourseList();
        assertEquals(11, rec.<MyCourseListBeen>await("onMyCourseListSuccess").getCode());
    }
}
