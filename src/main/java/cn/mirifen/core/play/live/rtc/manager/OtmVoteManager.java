/*
 * Keeps a mixed list of vote start and result entities for counting, with a flag for unseen votes.
 * Start and result callbacks append and set the flag, a bulk add appends without setting it, and
 * deletion removes every entry carrying the deleted vote id.
 */
package cn.mirifen.core.play.live.rtc.manager;

import com.talkfun.sdk.module.VoteDelEntity;
import com.talkfun.sdk.module.VoteEntity;
import com.talkfun.sdk.module.VotePubEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票：收下开始和结果的投票，删除通知去掉它所指的投票，hasNew 表示有未看的
 */
public class OtmVoteManager {
    private final List<Object> votes = new ArrayList<>();
    private boolean hasNew;

    public void voteStart(VoteEntity voteEntity) {
        votes.add(voteEntity);
        hasNew = true;
    }

    public void addVoteList(List list) {
        votes.addAll(list);
    }

    public void voteStop(VotePubEntity votePubEntity) {
        votes.add(votePubEntity);
        hasNew = true;
    }

    public void voteDel(VoteDelEntity voteDelEntity) {
        // Walking backwards keeps indexes valid after removal: for [start A, start B, result A],
        // deleting A leaves [start B]; entries of other types get a null id and never match.
        for (int i = votes.size() - 1; i >= 0; i--) {
            Object vote = votes.get(i);
            String id = vote instanceof VoteEntity ? ((VoteEntity) vote).getVoteId()
                    : vote instanceof VotePubEntity ? ((VotePubEntity) vote).getVoteId() : null;
            if (voteDelEntity.getVoteId().equals(id)) {
                votes.remove(i);
            }
        }
    }

    public int getVoteCount() {
        // Starts and results are counted separately, so one vote with both counts twice.
        return votes.size();
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public void clear() {
        votes.clear();
        hasNew = false;
    }
}
