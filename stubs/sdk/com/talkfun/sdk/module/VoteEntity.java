// Stand-in for the TalkFun live SDK (not served by any registry): a vote started by the teacher, by its id.
package com.talkfun.sdk.module;

public class VoteEntity {
    private String voteId;

    public String getVoteId() {
        return voteId;
    }
}
