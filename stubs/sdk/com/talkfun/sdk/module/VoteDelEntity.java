// Stand-in for the TalkFun live SDK (not served by any registry): a deleted vote.
package com.talkfun.sdk.module;

public class VoteDelEntity {
}
