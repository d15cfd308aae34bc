/*
 * Parses the all-chat-disable status from JSON with Gson. isDisable is true only when disable is
 * exactly 1, so a missing field, which stays 0, reads as not disabled.
 */
package cn.mirifen.core.play.live.normal.entity;

import com.google.gson.Gson;

/**
 * 全体禁言状态，disable 为 1 表示禁言
 */
public class ChatDisableAllStatusEntity {
    private int disable;

    public static ChatDisableAllStatusEntity objectFromData(String str) {
        return new Gson().fromJson(str, ChatDisableAllStatusEntity.class);
    }

    public boolean isDisable() {
        return disable == 1;
    }
}
