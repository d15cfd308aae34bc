// Stand-in for the TalkFun live SDK (not served by any registry): answer of a request to the room.
package com.talkfun.sdk.event;

public interface Callback<T> {
    void success(T result);

    void failed(String msg);
}
