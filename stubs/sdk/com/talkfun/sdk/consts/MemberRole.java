// Stand-in for the TalkFun live SDK (not served by any registry): role of a room member, as the entities' role string.
package com.talkfun.sdk.consts;

public enum MemberRole {
    SPADMIN("spadmin"), USER("user");

    private final String role;

    MemberRole(String role) {
        this.role = role;
    }

    public String getRole() {
        return role;
    }
}
