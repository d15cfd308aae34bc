/*
 * Carries one request's outcome as a State plus either a result object or an error message,
 * depending on which constructor built it; the unused one stays null.
 */
package cn.mirifen.core.base.http;

public class RequestState {
    private State state;
    private String errorMessage;
    private Object data;

    public RequestState(State state) {
        this.state = state;
    }

    public RequestState(State state, Object data) {
        this.state = state;
        this.data = data;
    }

    public RequestState(State state, String errorMessage) {
        this.state = state;
        this.errorMessage = errorMessage;
    }

    public boolean isLoading() {
        return state != null && state == State.LOADING;
    }

    public boolean isError() {
        return state != null && state == State.ERROR;
    }

    public boolean isSuccess() {
        return state != null && state == State.SUCCESS;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The cast is unchecked, so a wrong T fails only when the caller assigns the result.
     */
    public <T> T getData() {
        return (T) data;
    }
}
