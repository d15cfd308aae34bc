/*
 * The three phases a request can report, as read by RequestState.
 */
package cn.mirifen.core.base.http;

/**
 * 请求状态
 */
public enum State {
    LOADING, SUCCESS, ERROR
}
