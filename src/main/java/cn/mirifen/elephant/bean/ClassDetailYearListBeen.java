/*
 * Class year reply whose data is a flat list of year strings rather than objects.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 班级年份 /course.class/info
 */
public class ClassDetailYearListBeen {
    private int code;
    private String msg;
    private List<String> data; // 年份

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<String> getData() { return data; }
}
