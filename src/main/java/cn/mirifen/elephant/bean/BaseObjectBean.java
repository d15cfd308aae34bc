/*
 * Generic reply whose data type is chosen per call, so one class covers any payload.
 */
package cn.mirifen.elephant.bean;

/**
 * 通用包装 (MainContract)，T 为 data 的类型。
 */
public class BaseObjectBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public T getData() { return data; }
}
