// Stand-in for the TalkFun live SDK (not served by any registry): a broadcast line of the room; time in seconds since the live began.
package com.talkfun.sdk.module;

public class BroadcastEntity {
    private String message;
    private int time;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
