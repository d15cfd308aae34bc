// Stand-in for the Aliyun VOD player SDK (not served by any registry): a vid + play-auth source.
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

import java.util.List;

public class VidAuth {
    private String vid, region, playAuth;
    private VidPlayerConfigGen playConfig;
    private List<Definition> definitions;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public void setRegion(String region) { this.region = region; }
    public void setPlayAuth(String playAuth) { this.playAuth = playAuth; }
    public void setPlayConfig(VidPlayerConfigGen playConfig) { this.playConfig = playConfig; }
    public void setDefinition(List<Definition> definitions) { this.definitions = definitions; }
}
