/*
 * Bottom-anchored input dialog that forwards text and flower taps to one listener. The send button
 * hands trimmed non-empty text to onSendQuestion or onSendMsg depending on the type set through
 * setType, which also swaps the hint. The flower button calls onSendFlower directly, and showSoft
 * controls the keyboard.
 */
package cn.mirifen.core.play.live.rtc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.mirifen.core.play.live.rtc.manager.OtmChatInputManager;
import cn.mirifen.elephant.R;

import com.talkfun.sdk.consts.TFMode;

/**
 * 底部输入框：聊天或提问，非小班模式可送花
 */
public class OTMMessageInputDialog extends Dialog {
    private final EditText etMessage;
    private final TextView tvFlower;
    private int type = OtmChatInputManager.TYPE_CHAT;
    private OnSendMessageListener onSendMessageListener;

    public OTMMessageInputDialog(Context context) {
        super(context);
        setContentView(R.layout.play_core_dialog_message_input);
        // Window gravity and size are set after setContentView so the dialog sits at the bottom at
        // full width, growing only as tall as its content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        etMessage = findViewById(R.id.et_message);
        tvFlower = findViewById(R.id.tv_flower);
        findViewById(R.id.tv_send).setOnClickListener(v -> send());
        tvFlower.setOnClickListener(v -> {
            if (onSendMessageListener != null) onSendMessageListener.onSendFlower();
        });
    }

    private void send() {
        String msg = etMessage.getText().toString().trim();
        // Whitespace-only input trims to empty and is dropped, and the text is not cleared here
        // after sending.
        if (TextUtils.isEmpty(msg) || onSendMessageListener == null) return;
        // Any type other than TYPE_QUESIONT, including the default TYPE_CHAT, sends as chat.
        if (type == OtmChatInputManager.TYPE_QUESIONT) onSendMessageListener.onSendQuestion(msg);
        else onSendMessageListener.onSendMsg(msg);
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        onSendMessageListener = listener;
    }

    public void setType(int type) {
        this.type = type;
        etMessage.setHint(type == OtmChatInputManager.TYPE_QUESIONT ? R.string.live_input_question : R.string.live_input_chat);
    }

    // 小班（RTC）没有送花
    public void setRtcMode(TFMode mode) {
        tvFlower.setVisibility(mode == TFMode.LIVE_RTC ? View.GONE : View.VISIBLE);
    }

    public void showSoft(boolean show) {
        getWindow().setSoftInputMode(show ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Focus is requested only when showing, so the keyboard has a target field; hiding leaves
        // focus as it is.
        if (show) etMessage.requestFocus();
    }

    public void setFlowerNum(int num) {
        // The count is formatted into a string resource, replacing any earlier flower label.
        tvFlower.setText(getContext().getString(R.string.live_flower_num, num));
    }

    public void setMessageEdit(String msg) {
        etMessage.setText(msg);
    }

    public interface OnSendMessageListener {
        void onSendMsg(String msg);

        void onSendFlower();

        void onSendQuestion(String msg);

        void onMsg(String msg);
    }
}
