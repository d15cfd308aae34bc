// Stand-in for the TalkFun live SDK (not served by any registry): one item of the teacher's rating form.
package com.talkfun.sdk.module;

public class ScoreItem {
    private String name;
    private int rate;

    public String getName() {
        return name;
    }

    public int getRate() {
        return rate;
    }
}
