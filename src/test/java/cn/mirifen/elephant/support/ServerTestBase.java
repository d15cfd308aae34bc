package cn.mirifen.elephant.support;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.mirifen.elephant.bean.ForgetImageBeen;
import cn.mirifen.elephant.bean.LoginBean;
import cn.mirifen.elephant.bean.SubmitForgetBeen;
import cn.mirifen.elephant.bean.VerificationCodeBeen;
import cn.mirifen.elephant.contract.LoginContract;
import cn.mirifen.elephant.contract.RegisterContract;
import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.presenter.LoginPresenter;
import cn.mirifen.elephant.presenter.RegisterPresenter;
import server.BackendServer;
import server.Store;

/** Starts the backend replacement on 127.0.0.1 and points the app's base-URL setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected BackendServer server;
    protected final Recorder rec = new Recorder();
    /** What reached the main thread uncaught (RxJava hands a failing consumer's error there): on a phone, a crash. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        server = new BackendServer(Store.seeded());
        RetrofitClient.baseUrl = server.start();
        RetrofitClient.token = "";
    }

    @After
    public void stopServer() {
        server.stop();
        Thread.currentThread().setUncaughtExceptionHandler(null);
        if (!crashes.isEmpty()) {
            throw new AssertionError("the app crashed", crashes.get(0));
        }
    }

    protected static final String PASSWORD = "pw123456";

    /** Registers phone as RegisterActivity does (captcha, SMS code, submit), then logs in; returns the store's user. */
    protected Store.User signUp(String phone) {
        RegisterPresenter p = new RegisterPresenter();
        p.attachView(rec.view(RegisterContract.View.class));
        p.forgetImage();
        String uniqid = rec.<ForgetImageBeen>await("onForgetImageSuccess").getData().getUniqid();
        p.verificationCode(phone, server.account.captchas.get(uniqid), uniqid);
        assertEquals(0, rec.<VerificationCodeBeen>await("onVerificationCodeSuccess").getCode());
        p.submitRegister(phone, server.account.smsCodes.get(phone), PASSWORD, "");
        assertEquals(0, rec.<SubmitForgetBeen>await("onSubmitRegisterSuccess").getCode());
        assertEquals(0, login(phone, PASSWORD).getCode());
        return server.store.users.get(phone);
    }

    /** Logs in as LoginActivity does: on code 0 the reply's token becomes RetrofitClient.token. */
    protected LoginBean login(String phone, String password) {
        LoginPresenter p = new LoginPresenter();
        p.attachView(rec.view(LoginContract.View.class));
        p.login(phone, password);
        LoginBean bean = rec.await("onLoginSuccess");
        if (bean.getCode() == 0) {
            RetrofitClient.token = bean.getData().getToken();
        }
        return bean;
    }
}
