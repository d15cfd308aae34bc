// Part of the backend stand-in: a reply with a code other than 0.
package server;

import java.util.Collections;

class Reply extends RuntimeException {
    final int code;
    final Object data;

    Reply(int code, String msg, Object data) {
        super(msg);
        this.code = code;
        this.data = data;
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    /** 11: the request has no token, or one that no login issued. */
    static Reply needLogin() {
        return new Reply(11, "请先登录", null);
    }

    /** 23: the sign does not check; data.red_id names the report the app may upload. */
    static Reply badSign(String redId) {
        return new Reply(23, "签名错误", Collections.singletonMap("red_id", redId));
    }
}
