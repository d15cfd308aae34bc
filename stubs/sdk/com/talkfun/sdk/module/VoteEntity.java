// Stand-in for the TalkFun live SDK (not served by any registry): a vote started by the teacher.
package com.talkfun.sdk.module;

public class VoteEntity {
}
