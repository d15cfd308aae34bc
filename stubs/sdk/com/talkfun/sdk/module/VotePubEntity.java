// Stand-in for the TalkFun live SDK (not served by any registry): a vote's published result, by its id.
package com.talkfun.sdk.module;

public class VotePubEntity {
    private String voteId;

    public String getVoteId() {
        return voteId;
    }
}
