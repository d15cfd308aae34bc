// Stand-in for the TalkFun live SDK (not served by any registry): a roll notice (marquee): its text and an optional link.
package com.talkfun.sdk.module;

public class RollEntity {
    private String content;
    private String link;

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }
}
