package cn.mirifen.elephant.bean;

/**
 * 班级年份 /course.class/info
 */
public class ClassDetailYearListBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
