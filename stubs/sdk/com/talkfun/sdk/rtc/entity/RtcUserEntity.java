// Stand-in for the TalkFun live SDK (not served by any registry): a member on stage; video/audio 1 open, 0 closed.
package com.talkfun.sdk.rtc.entity;

public class RtcUserEntity {
    private String xid;
    private String role;
    private int video;
    private int audio;
    private boolean me;

    public String getXid() {
        return xid;
    }

    public String getRole() {
        return role;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getAudio() {
        return audio;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }
}
