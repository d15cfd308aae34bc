// Stand-in for the Aliyun VOD player SDK (not served by any registry): stream definitions.
package com.aliyun.player.source;

public enum Definition {
    DEFINITION_AUTO
}
