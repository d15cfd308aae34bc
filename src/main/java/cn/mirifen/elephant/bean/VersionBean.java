/*
 * Maps a version-check reply into a code, a message and an optional data object. That object
 * carries the version string, an upgrade flag, a download link and the release text.
 */
package cn.mirifen.elephant.bean;

/**
 * 版本检查 (index.config/update)，data 可为 null；upgrade 为 1 表示强制升级。
 */
public class VersionBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String version;//如 1.2.3
        private int upgrade;
        private String download_url;
        private String content;

        public String getVersion() { return version; }
        /**
         * This is a primitive int, so a missing field reads as 0, which is not 1 and so does not
         * mean a forced upgrade.
         */
        public int getUpgrade() { return upgrade; }
        public String getDownload_url() { return download_url; }
        public String getContent() { return content; }
    }
}
