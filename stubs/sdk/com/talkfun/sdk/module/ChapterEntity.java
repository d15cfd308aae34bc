// Stand-in for the TalkFun live SDK (not served by any registry): a chapter of a replay.
package com.talkfun.sdk.module;

public class ChapterEntity {
}
