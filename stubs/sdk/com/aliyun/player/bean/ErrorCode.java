// Stand-in for the Aliyun VOD player SDK (not served by any registry): error codes.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_SERVER_POP_TOKEN_EXPIRED(1),
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(2),
    // 本地写文件失败
    ERROR_UNKNOWN(3);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
