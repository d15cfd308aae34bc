// Stand-in for the TalkFun live SDK (not served by any registry): a notice of the room.
package com.talkfun.sdk.module;

public class NoticeEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
