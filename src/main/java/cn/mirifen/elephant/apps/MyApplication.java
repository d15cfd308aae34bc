/*
 * Runs once when the process starts and sets up app-wide state: a static Context, the image loader
 * with its default configuration, the router, the default footer for load-more lists, and the
 * saved login token.
 */
package cn.mirifen.elephant.apps;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;

import cn.mirifen.elephant.net.RetrofitClient;
import cn.mirifen.elephant.util.UtilsData;

public class MyApplication extends Application {

    /**
     * Static handle to the Application, set at the start of onCreate. Code that reads it before
     * onCreate runs sees null.
     */
    public static Context app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Uses the default configuration, and must run before any ImageLoader display call.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ARouter.init(this);
        //列表默认的上拉加载尾部
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
        //恢复登录 token
        String token = UtilsData.getPreference(this, "login").getString("token");
        // Only a stored token overwrites RetrofitClient.token. When no token was saved, the field
        // keeps whatever value it already had.
        if (token != null) {
            RetrofitClient.token = token;
        }
    }
}
