/*
 * Full-screen popup that shows a new version number and its notes over a half-transparent black
 * backdrop, with close and upgrade buttons. Upgrade disables itself, switches to a downloading
 * label and passes the data's download URL to DownLoadUtil. onRestart puts the button back into
 * its tappable upgrade state.
 */
package cn.mirifen.elephant.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.bean.VersionBean;

//版本升级弹窗
public class VersionUpgradeDialog extends PopupWindow {

    private final TextView tvUpgrade;

    public VersionUpgradeDialog(Activity activity, VersionBean versionBean, View.OnClickListener onClose) {
        // MATCH_PARENT in both directions makes the inflated layout cover the whole window.
        super(View.inflate(activity, R.layout.dialog_version_upgrade, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = getContentView();
        VersionBean.DataBean data = versionBean.getData();
        ((TextView) view.findViewById(R.id.tv_version)).setText(activity.getString(R.string.common_version_new, data.getVersion()));
        ((TextView) view.findViewById(R.id.tv_content)).setText(data.getContent());
        // Closing is left to the caller's listener, because nothing in this class calls dismiss.
        view.findViewById(R.id.tv_close).setOnClickListener(onClose);
        tvUpgrade = view.findViewById(R.id.tv_upgrade);
        tvUpgrade.setOnClickListener(v -> {
            // Disabling the button before starting the download keeps repeated taps from starting
            // several downloads.
            tvUpgrade.setEnabled(false);
            tvUpgrade.setText(R.string.common_version_downloading);
            DownLoadUtil.startDownLoad(activity, data.getDownload_url());
        });
        // 0x80000000 is black at about half alpha, which dims whatever lies under the full-screen
        // popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }

    //从安装界面等返回后可重新升级
    public void onRestart() {
        tvUpgrade.setEnabled(true);
        tvUpgrade.setText(R.string.common_version_upgrade);
    }
}
