/*
 * Event codes 1050 to 1053 for starting, stopping, posting and deleting votes.
 */
package cn.mirifen.core.consts;

/**
 * 投票相关
 */
public class VoteEventType {
    public static final int LIVE_VOTE_START = 1050;    //开始投票
    public static final int LIVE_VOTE_STOP = 1051;     //停止投票
    public static final int LIVE_VOTE_ALL = 1052;      //新增投票post
    public static final int LIVE_VOTE_DEL = 1053;      //删除投票
}
