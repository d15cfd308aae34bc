// Stand-in for the TalkFun live SDK (not served by any registry): which room modules are switched on.
package com.talkfun.sdk.module;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ModuleConfigHelper {
    public static final String KEY_MOD_SCORE_VISIBLE = "mod_score_visible";

    private final Set<String> enabled = new HashSet<>();

    public ModuleConfigHelper(List<String> keys) {
        if (keys != null) enabled.addAll(keys);
    }

    public boolean getModuleEnable(String key) {
        return enabled.contains(key);
    }
}
