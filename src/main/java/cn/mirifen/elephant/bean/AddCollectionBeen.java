/*
 * Reply to toggling a course favorite. Callers read data.status to learn the resulting state
 * rather than assuming which way the toggle went.
 */
package cn.mirifen.elephant.bean;

/**
 * 收藏 / 取消收藏课程 (goods.collect/save)，status 为 0 表示已取消。
 */
public class AddCollectionBeen {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private int status;

        public int getStatus() { return status; }
    }
}
