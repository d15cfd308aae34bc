// Stand-in for the TalkFun live SDK (not served by any registry): drawing controls of the whiteboard (the app calls none of them yet).
package com.talkfun.sdk.whiteboard;

public class WhiteboardOperator {
}
