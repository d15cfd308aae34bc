/*
 * Pairs a changeable int code with a VideoDetailBeen, which is exposed as a public field rather
 * than through accessors.
 */
package cn.mirifen.elephant.evenbus;

import cn.mirifen.elephant.bean.VideoDetailBeen;

public class MyVideoMessage {

    private int message;
    public VideoDetailBeen been;

    public MyVideoMessage(int message, VideoDetailBeen been) {
        this.message = message;
        this.been = been;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
