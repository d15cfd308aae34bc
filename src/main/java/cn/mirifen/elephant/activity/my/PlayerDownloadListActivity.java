/*
 * Lists the downloaded videos held in the shared Global.mDownloadMediaLists and plays a tapped one
 * from its local file in the on-screen player. The adapter shows that same list, so initView
 * creates it if it is null before anything reads it. onResume refreshes the hint and the rows each
 * time the screen comes back.
 */
package cn.mirifen.elephant.activity.my;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.adapter.PlayerDownloadListAdapter;
import cn.mirifen.elephant.base.BaseMvpActivity;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.alivcplayerexpand.widget.AliyunVodPlayerView;
import com.aliyun.vodplayerview.global.Global;

import java.util.ArrayList;

/**
 * 我的下载：列出已下载的视频，点已下载完的播放
 */
public class PlayerDownloadListActivity extends BaseMvpActivity {

    private AliyunVodPlayerView mAliyunVodPlayerView;
    private PlayerDownloadListAdapter downloadAdapter;
    private View llHint;

    @Override
    public int getLayoutId() {
        return R.layout.activity_player_download_list;
    }

    @Override
    protected boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public void initView() {
        // Creating the list here keeps the adapter, the click handler and onResume from ever
        // reading null.
        if (Global.mDownloadMediaLists == null) {
            Global.mDownloadMediaLists = new ArrayList<>();
        }
        mAliyunVodPlayerView = findViewById(R.id.aliyunVodPlayerView);
        llHint = findViewById(R.id.ll_hint);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView rvDownloadList = findViewById(R.id.rv_download_list);
        rvDownloadList.setLayoutManager(new LinearLayoutManager(this));
        downloadAdapter = new PlayerDownloadListAdapter(this, Global.mDownloadMediaLists);
        downloadAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the shared list directly, so it relies on the adapter's rows
                // following that list's order.
                AliyunDownloadMediaInfo info = Global.mDownloadMediaLists.get(position);
                // A null save path is taken to mean the download has not finished, so a toast is
                // shown instead of playing.
                if (info.getSavePath() != null) {
                    mAliyunVodPlayerView.setLocalSource(info.getSavePath());
                } else {
                    Toast.makeText(PlayerDownloadListActivity.this, "视频还在下载中", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rvDownloadList.setAdapter(downloadAdapter);
    }

    // 下载在后台进行，回到本页时刷新进度
    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initView, so the list is never null here. An empty list shows the hint.
        llHint.setVisibility(Global.mDownloadMediaLists.size() == 0 ? View.VISIBLE : View.GONE);
        downloadAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
