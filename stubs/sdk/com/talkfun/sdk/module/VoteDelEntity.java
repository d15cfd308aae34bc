// Stand-in for the TalkFun live SDK (not served by any registry): a deleted vote, by its id.
package com.talkfun.sdk.module;

public class VoteDelEntity {
    private String voteId;

    public String getVoteId() {
        return voteId;
    }
}
