/*
 * Maps an image-upload reply: a code and a message, plus a nested data object whose url field is
 * read through getUrl.
 */
package cn.mirifen.elephant.bean;

/**
 * 上传图片 /index.file/upload
 */
public class UploadImgBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String url;

        public String getUrl() { return url; }
    }
}
