// Stand-in for the TalkFun live SDK (not served by any registry): a vote's published result.
package com.talkfun.sdk.module;

public class VotePubEntity {
}
