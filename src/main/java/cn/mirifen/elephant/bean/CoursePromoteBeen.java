package cn.mirifen.elephant.bean;

/**
 * 推广课程 /course.market/info
 */
public class CoursePromoteBeen {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
