/*
 * Runs an app-update download through a bound DownloadService, shows its progress, then opens the
 * system installer for the downloaded APK. startDownLoad stores the Activity in static fields,
 * binds the service, posts a notification and shows a LoadingDialog. The static ServiceConnection
 * registers a progress listener. Its UI-thread runnable swaps the loading dialog for a horizontal
 * ProgressDialog and copies the percentage into the notification. When the fraction reaches 1, the
 * listener unbinds, cancels the notification and calls downloadComplete, which starts the install
 * intent, closes the service and posts an EventBus event. All state is static, so a second
 * startDownLoad overwrites the first one's Activity, builder and manager.
 */
package cn.mirifen.elephant.widget;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.service.DownloadService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DownLoadUtil {
    /**
     * downloadComplete passes this to onProgress; 1.0f makes (int) fraction equal 1, the same
     * value that marks a finished download.
     */
    public static final float UNBIND_SERVICE = 1.0f;
    static ProgressDialog dialog;
    private static ServiceConnection conn;
    /**
     * Held from startDownLoad until completion; the callbacks need it to reach the UI thread and
     * to unbind.
     */
    private static Activity mContext;
    private static LoadingDialog mProgressDialog;
    /**
     * Holds the result of bindService; the completion branch checks and clears it so that branch
     * runs once.
     */
    private static boolean isBindService;
    private static NotificationManager nm;
    private static String CHANNEL_ID = "com.windystory.cloudlive";
    private static String CHANNEL_NAME = "com.windystory.cloudlive.notify";
    private static int NOTIFICATION_ID = 110;
    private static Notification notification;
    private static Notification.Builder nBuilder;

    static {
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is cast to DownloadService.DownloadBinder, so the service's onBind
                // must return that type.
                final DownloadService downloadService = ((DownloadService.DownloadBinder) service).getService();
                downloadService.setOnProgressListener(new DownloadService.OnProgressListener() {
                    @Override
                    public void onProgress(final float fraction) {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first progress update replaces the spinner shown by
                                // startDownLoad; later updates find it null and skip this.
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                    mProgressDialog = null;
                                }
                                progressDialog("下载", "正在下载");
                                // The fraction is scaled to 0-100 and truncated, e.g. 0.427 gives
                                // 42 on the dialog and the bar, and the text 下载中:42%.
                                dialog.setProgress((int) (fraction * 100));
                                nBuilder.setProgress(100, (int) (fraction * 100), false);
                                nBuilder.setContentText("下载中:" + (int) (fraction * 100) + "%");
                                nm.notify(NOTIFICATION_ID, nBuilder.build());
                            }
                        });

                        // The cast truncates, so this holds only once fraction reaches 1.0 (and is
                        // below 2.0); it runs in the listener call itself, not in the posted
                        // runnable.
                        if ((int) fraction == 1) {
                            if (isBindService) {
                                dialog.dismiss();
                                mContext.unbindService(conn);
                                // Cleared before downloadComplete, which calls
                                // onProgress(UNBIND_SERVICE) again; that re-entrant call then
                                // skips this block.
                                isBindService = false;
                                Toast.makeText(mContext, "下载完成", Toast.LENGTH_SHORT).show();
                                nBuilder.setContentText("下载完成");
                                downloadComplete(mContext, downloadService);
                                nm.cancel(NOTIFICATION_ID);
                                // 下载结束后不再持有启动下载的页面
                                mContext = null;
                                nm = null;
                                nBuilder = null;
                            }

                        }
                    }
                });

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
    }

    /**
     * Returns the string unknown when the package manager cannot find this package.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "unknown";
        }
    }

    public static void startDownLoad(Activity context, String url) {
        mContext = context;
        // mContext must be set first because startDownService binds through it.
        startDownService(url);
        nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nBuilder = new Notification.Builder(context)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("下载中")
                .setSmallIcon(R.drawable.appicon)
                .setWhen(System.currentTimeMillis())
                .setDefaults(8)
                .setVibrate(new long[]{0})
                .setSound(null);
        // Android O and later need a channel; this one has lights, vibration and sound off.
        // setOnlyAlertOnce below keeps the repeated notify calls from alerting on each update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            nm.createNotificationChannel(channel);
            nBuilder.setChannelId(CHANNEL_ID);
        }
        nBuilder.setOnlyAlertOnce(true);
        notification = nBuilder.build();
        nm.notify(NOTIFICATION_ID, notification);
        // Reuses a loading dialog that is still held, otherwise creates one; the first progress
        // callback dismisses it.
        if (mProgressDialog == null) {
            mProgressDialog = new LoadingDialog(mContext);
            mProgressDialog.show();
        } else {
            mProgressDialog.show();
        }
    }

    /**
     * 绑定到service
     *
     * @param url
     */
    private static void startDownService(String url) {

        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra("download_url", url);
        //bindService()方法 是绑定执行到service了，其中有两个service的生命周期执行  oncreate  和onbind方法。
        isBindService = mContext.bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    //apk文件下载完成，提示安装
    public static void downloadComplete(Context mContext, DownloadService downloadService) {
        // The path is fixed as onlinecourse.apk in the app's external files root, so it must be
        // the file DownloadService wrote.
        File apkFile = new File(mContext.getExternalFilesDir("").getPath() + File.separator + "onlinecourse.apk");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Makes the file world-readable via a chmod process that is not waited on; failures
            // are only printed and the install still goes ahead.
            String[] command = {"chmod", "644", apkFile.getAbsolutePath()};
            new ProcessBuilder(command).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // From Android N a file URI cannot be handed to another app, so the file is shared through
        // the FileProvider authority with a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = FileProvider.getUriForFile(mContext, "cn.mirifen.elephant.fileProvider", apkFile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
        downloadService.close();
        if (downloadService.onProgressListener != null) {
            downloadService.onProgressListener.onProgress(UNBIND_SERVICE);
        }
        // Clears the shared dialog so a later download builds a fresh one.
        dialog.dismiss();
        dialog = null;
        EventBus.getDefault().post("FINISH_DOWNLOAD");
    }

    /**
     * 显示进度条
     */
    public static void progressDialog(String title, String str) {
        // Title, message and the max of 100 are applied only when the dialog is first built; later
        // calls with other text change nothing.
        if (dialog == null) {
            dialog = new ProgressDialog(mContext);
            dialog.setTitle(title);
            dialog.setMessage(str);
            dialog.setCancelable(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMax(100);
            dialog.setIndeterminate(false);
            dialog.show();
        }
    }


}
