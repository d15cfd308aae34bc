// Stand-in for the Aliyun VOD player SDK (not served by any registry): a vid + STS token source.
package com.aliyun.player.source;

import com.aliyun.player.VidPlayerConfigGen;

import java.util.List;

public class VidSts {
    private String vid, region, accessKeyId, securityToken, accessKeySecret;
    private VidPlayerConfigGen playConfig;
    private List<Definition> definitions;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public void setRegion(String region) { this.region = region; }
    public void setAccessKeyId(String accessKeyId) { this.accessKeyId = accessKeyId; }
    public void setSecurityToken(String securityToken) { this.securityToken = securityToken; }
    public void setAccessKeySecret(String accessKeySecret) { this.accessKeySecret = accessKeySecret; }
    public void setPlayConfig(VidPlayerConfigGen playConfig) { this.playConfig = playConfig; }
    public void setDefinition(List<Definition> definitions) { this.definitions = definitions; }
}
