/*
 * String codes for the playback video type. The value "1" matches PlaybackDataConverter's default.
 */
package cn.mirifen.core.consts;

public class PlaybackVideoType {
    public static final String NORMAL = "1";  //普通回放
    public static final String RECORD = "2";  //分段回放
}
