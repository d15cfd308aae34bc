// Stand-in for the TalkFun live SDK (not served by any registry): work to run on an io thread.
package com.talkfun.common.interfaces;

public interface IOTask<T> {
    void doOnIOThread();
}
