// Stand-in for Umeng share (com.umeng.socialize; not served by any registry): share platforms (the code names none).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
