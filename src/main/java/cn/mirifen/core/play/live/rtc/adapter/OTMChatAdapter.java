/*
 * Chooses one of three row layouts for each message and binds the item to a data-binding variable
 * that depends on the layout. getItemViewType decides the row: broadcasts first, then chat
 * messages whose nickname equals the current room user's nickname go right, and everything else
 * goes left. onCreateViewHolder inflates the layout for that type, and onBindViewHolder adds an
 * image click hook only to left rows.
 */
package cn.mirifen.core.play.live.rtc.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.mirifen.core.base.adapter.BaseDatabindingAdapter;
import cn.mirifen.elephant.BR;
import cn.mirifen.elephant.R;
import cn.mirifen.elephant.databinding.ItemLiveRtcChatLeftBinding;

import com.talkfun.sdk.HtSdk;
import com.talkfun.sdk.module.BroadcastEntity;
import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.RoomInfo;

import java.util.List;

/**
 * 一对多聊天列表：别人的消息在左，我的在右，广播单独一行；点左侧图片交给子 view 点击监听。
 */
public class OTMChatAdapter extends BaseDatabindingAdapter<Object> {
    private static final int TYPE_LEFT = 0;
    private static final int TYPE_RIGHT = 1;
    private static final int TYPE_BROADCAST = 2;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Unrecognised types fall to the left layout; broadcast rows bind broadcastEntity, while
        // both chat rows bind chatEntity.
        int layout = viewType == TYPE_RIGHT ? R.layout.item_live_rtc_chat_right
                : viewType == TYPE_BROADCAST ? R.layout.item_live_rtc_chat_broadcast : R.layout.item_live_rtc_chat_left;
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layout, parent, false);
        return new ViewHolder<>(binding, viewType == TYPE_BROADCAST ? BR.broadcastEntity : BR.chatEntity);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The cast holds because TYPE_LEFT holders are always inflated from the left layout above,
        // and the check also runs on partial rebinds.
        if (getItemViewType(position) == TYPE_LEFT) addChildEvent(getItem(position), position, ((ItemLiveRtcChatLeftBinding) holder.getBinding()).leftImage);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof BroadcastEntity) return TYPE_BROADCAST;
        RoomInfo roomInfo = HtSdk.getInstance().getRoomInfo();
        // Without room info or a user, no message counts as mine, so every chat row goes left.
        boolean mine = item instanceof ChatEntity && roomInfo != null && roomInfo.getUser() != null
                && TextUtils.equals(((ChatEntity) item).getNickname(), roomInfo.getUser().getNickname());
        return mine ? TYPE_RIGHT : TYPE_LEFT;
    }

    @Override
    protected int getLayoutId() {
        // These defaults match the TYPE_LEFT choice in onCreateViewHolder.
        return R.layout.item_live_rtc_chat_left;
    }

    @Override
    protected int getVariableId() {
        return BR.chatEntity;
    }
}
