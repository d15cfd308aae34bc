// Stand-in for the TalkFun live SDK (not served by any registry): a roll notice (marquee).
package com.talkfun.sdk.module;

public class RollEntity {
}
