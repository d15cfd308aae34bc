/*
 * Lists videos that have finished or are still downloading, built from AliyunDownloadMediaInfo
 * entries. Each row gives a name, the quality, the size in KB, and either a play label or a
 * progress percentage. Row taps go, with the row position, to an ItemClickListener set through
 * setOnItemClickListener. The list is used by reference and must not be null, because getItemCount
 * calls size on it directly.
 */
package cn.mirifen.elephant.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.contract.ItemClickListener;

import com.aliyun.player.alivcplayerexpand.util.download.AliyunDownloadMediaInfo;
import com.aliyun.player.alivcplayerexpand.view.quality.QualityItem;

import java.util.List;

/**
 * 已下载的视频（视频编号、清晰度、大小、进度）
 */
public class PlayerDownloadListAdapter extends RecyclerView.Adapter<PlayerDownloadListAdapter.MyViewHolder> {

    private Context mContext;
    private ItemClickListener mItemClickListener;
    private List<AliyunDownloadMediaInfo> mList;

    public PlayerDownloadListAdapter(Context mContext, List<AliyunDownloadMediaInfo> list) {
        mList = list;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_download, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        AliyunDownloadMediaInfo info = mList.get(position);
        // QualityItem turns the quality code into a display name, and the size is divided by 1024
        // before the KB label is added.
        holder.tvName.setText("视频 " + info.getTvName() + "（" + QualityItem.getItem(mContext, info.getQuality(), false).getName()
                + "，" + info.getSize() / 1024 + "KB）");
        // Only a progress of exactly 100 counts as finished and shows the play label; any other
        // value, such as 45, shows as downloading 45%.
        holder.tvState.setText(info.getProgress() == 100 ? "播放" : "下载中 " + info.getProgress() + "%");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // position is fixed when the row is bound, through the final parameter.
                    mItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        // This may be null, and taps then do nothing.
        mItemClickListener = itemClickListener;
    }
}
