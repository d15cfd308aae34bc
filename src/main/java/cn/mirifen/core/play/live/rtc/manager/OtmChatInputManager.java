/*
 * Wraps one lazily created message input dialog for a live chat screen and passes its send events
 * to a caller-supplied listener. A nested builder collects context, mode, size and listener, and
 * create builds the manager, whose constructor makes the dialog at once. setType, setRtcMode and
 * showDialog each run the lazy creation first, so they all act on the same dialog. Sending a chat
 * message forwards it and then dismisses the dialog, while flower and question sends leave the
 * dialog open.
 */
package cn.mirifen.core.play.live.rtc.manager;

import android.content.Context;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

import cn.mirifen.core.play.live.rtc.view.dialog.OTMMessageInputDialog;

import com.talkfun.sdk.consts.TFMode;

public class OtmChatInputManager implements OTMMessageInputDialog.OnSendMessageListener {


    public static final int TYPE_CHAT = 1;
    public static final int TYPE_QUESIONT = 2;

    private Context context;
    private int mode;
    private int width;
    private int height;
    /**
     * Set by setHeight: true when the last call carried a new height, false when it repeated the
     * stored one.
     */
    private boolean isChange;
    private boolean enable = true;

    private OTMMessageInputDialog msgDialog;
    private OnSendListener mOnSendListener;

    /**
     * Relies on the dialog made in the constructor; msgDialog is never cleared afterwards.
     */
    public void setFlowerNum(int num) {
        msgDialog.setFlowerNum(num);
    }

    /**
     * With a stored height of 100, setHeight(100) sets isChange to false, while setHeight(120)
     * stores 120 and sets isChange to true.
     */
    public void setHeight(int h) {
        if (this.height == h) {
            isChange = false;
        } else {
            isChange = true;
            this.height = h;
        }
    }

    public interface OnSendListener {

        void sendMessage(String msg);

        void sendFlower();

        void sendQuestion(String msg);
    }

    private OtmChatInputManager(Build build) {
        this.context = build.context;
        this.mode = build.mode;
        this.width = build.width;
        this.height = build.height;
        this.mOnSendListener = build.onSendListener;

        createView();
    }

    public void setOnSendListener(OnSendListener listener) {
        mOnSendListener = listener;
    }

    private void createView() {
        initMsgDialog();
    }

    private int getDimension(int id) {
        return (int) context.getResources().getDimension(id);
    }

    /**
     * Builds the dialog at most once per manager, and later calls keep it.
     * SOFT_INPUT_ADJUST_NOTHING stops the window from resizing or panning when the keyboard opens.
     */
    private void initMsgDialog() {
        if (null == msgDialog) {

            msgDialog = new OTMMessageInputDialog(context);
            msgDialog.setOnSendMessageListener(this);    //设置信息输入回调
            msgDialog.setCancelable(true);

            msgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    public void setType(int type) {
        initMsgDialog();
        msgDialog.setType(type);
    }

    public void setRtcMode(TFMode mode) {
        initMsgDialog();
        msgDialog.setRtcMode(mode);
    }

    /**
     * Passes checkSpeak to showSoft before the dialog is shown.
     */
    public void showDialog(boolean checkSpeak) {
        initMsgDialog();
        msgDialog.showSoft(checkSpeak);
        msgDialog.show();
    }

    public void disMissDialog() {

        if (null != msgDialog) {
            msgDialog.dismiss();
        }
    }

    /**
     * A message is dropped without notice when no listener is set.
     */
    private void sendMsg(String msg) {
        if (mOnSendListener == null) return;
        mOnSendListener.sendMessage(msg);
    }

    /**
     * Clears only the input text in the dialog.
     */
    public void resetMsgTextAndSendBtn() {
        msgDialog.setMessageEdit("");
    }

    public static class Build {

        private Context context;
        private int mode;
        /**
         * Width and height stay WRAP_CONTENT unless the builder is given sizes.
         */
        private int width = LayoutParams.WRAP_CONTENT;
        private int height = LayoutParams.WRAP_CONTENT;

        private OnSendListener onSendListener;

        public Build mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Build width(int width) {
            this.width = width;
            return this;
        }

        public Build height(int height) {
            this.height = height;
            return this;
        }

        public Build onSendListener(OnSendListener listener) {
            this.onSendListener = listener;
            return this;
        }

        /**
         * The context is supplied last, here, and the constructor uses it at once to build the
         * dialog.
         */
        public OtmChatInputManager create(Context context) {
            this.context = context;
            return new OtmChatInputManager(this);
        }
    }

    /**
     * Forwards the message first, then dismisses the dialog. The dismiss runs even when no
     * listener is set.
     */
    @Override
    public void onSendMsg(String msg) {
        sendMsg(msg);
        if (null != msgDialog) {
            msgDialog.dismiss();
        }
    }

    @Override
    public void onSendFlower() {
        if (mOnSendListener == null) return;
        mOnSendListener.sendFlower();
    }

    /**
     * Unlike onSendMsg, this leaves the dialog open after a question is sent.
     */
    @Override
    public void onSendQuestion(String key) {
        if (mOnSendListener == null) return;
        mOnSendListener.sendQuestion(key);
    }

    /**
     * onMsg events from the dialog are ignored.
     */
    @Override
    public void onMsg(String msg) {
    }
}
