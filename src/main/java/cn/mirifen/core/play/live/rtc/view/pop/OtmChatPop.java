/*
 * Shows a popup holding a chat list and a notice banner that the user can close. The constructor
 * inflates the layout, looks up its views, makes the popup focusable and closable by an outside
 * touch, and then builds the adapter before wiring the click handlers. Callers push items in
 * through receiveEntity or receiveChatEntity. A NoticeEntity fills and shows the banner; any other
 * object is appended to the list, which is then trimmed and scrolled to its newest row. Tapping a
 * ChatEntity row opens one shared PhotoDialog with that entry's image.
 */
package cn.mirifen.core.play.live.rtc.view.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.mirifen.core.play.live.rtc.adapter.OTMChatAdapter;
import cn.mirifen.core.base.adapter.BaseDatabindingAdapter;
import cn.mirifen.core.play.live.rtc.view.dialog.PhotoDialog;
import cn.mirifen.core.util.recycleview.CommonItemDecoration;
import cn.mirifen.elephant.R;

import com.talkfun.common.utils.DensityUtils;
import com.talkfun.sdk.module.ChatEntity;
import com.talkfun.sdk.module.NoticeEntity;

public class OtmChatPop extends PopupWindow {
    private RecyclerView chatRV;
    private OTMChatAdapter mLiveRtcChatAdapter;
    private PhotoDialog photoDialog;
    private final View mNoticeRL;
    private TextView mNoticeTV;
    private Context mContext;

    public OtmChatPop(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_live_otm_chat, null);
        this.setContentView(view);
        this.mContext = context;
        chatRV = view.findViewById(R.id.chat_layout);

        mNoticeRL = view.findViewById(R.id.rl_notice);
        mNoticeTV = view.findViewById(R.id.tv_notice);

        this.setFocusable(true);
        this.setOutsideTouchable(true);

        // setAdapter must run before initEvent, because initEvent registers its child click
        // listener on the adapter that setAdapter creates.
        setAdapter();
        initEvent(view);
    }

    private void initEvent(View view) {
        view.findViewById(R.id.iv_notice_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only hides the banner; the next notice makes it visible again.
                mNoticeRL.setVisibility(View.GONE);
            }
        });
        mLiveRtcChatAdapter.setOnChildClickListener(new BaseDatabindingAdapter.OnChildClickListener<Object>() {
            @Override
            public void onClick(View view, Object data, int position) {
                if (data instanceof ChatEntity) {
                    // The dialog is created on the first tap and reused for every later one.
                    if (photoDialog == null) {
                        photoDialog = new PhotoDialog(mContext);
                    }
                    // Every "_s" in the URL is removed before the image is shown.
                    final String imgUrl = ((ChatEntity) data).getImgUrl().replace("_s", "");
                    photoDialog.setImageUrl(imgUrl);
                    photoDialog.show();
                }
            }
        });

    }

    private void setAdapter() {
        mLiveRtcChatAdapter = new OTMChatAdapter();
        chatRV.setLayoutManager(new LinearLayoutManager(mContext));
        chatRV.setAdapter(mLiveRtcChatAdapter);
        // The 20dp item spacing is converted to pixels for the decoration.
        chatRV.addItemDecoration(new CommonItemDecoration(0, (int)DensityUtils.dip2px(mContext, 20)));
    }

    public void receiveChatEntity(Object o) {
        if (o instanceof NoticeEntity) {
            mNoticeRL.setVisibility(View.VISIBLE);
            NoticeEntity noticeEntity = (NoticeEntity) o;
            mNoticeTV.setText(noticeEntity.getContent());
            return;
        }
        mLiveRtcChatAdapter.addData(o);
        // Assuming the item count matches the data list, a list of 99 grows to 100 here and the
        // oldest entry is dropped, which keeps the chat at 99 items.
        if (mLiveRtcChatAdapter.getItemCount() >= 100) {
            mLiveRtcChatAdapter.getDataList().remove(0);
        }
        mLiveRtcChatAdapter.notifyDataSetChanged();
        // Scrolls to the last index so the newest message stays in view.
        chatRV.scrollToPosition(mLiveRtcChatAdapter.getItemCount() - 1);
    }

    /**
     * Handles notices itself and passes every other object to receiveChatEntity, which repeats the
     * same notice check.
     */
    public void receiveEntity(Object o) {
        if (o instanceof NoticeEntity) {
            mNoticeRL.setVisibility(View.VISIBLE);
            NoticeEntity noticeEntity = (NoticeEntity) o;
            mNoticeTV.setText(noticeEntity.getContent());
            return;
        }
        receiveChatEntity(o);
    }
}
