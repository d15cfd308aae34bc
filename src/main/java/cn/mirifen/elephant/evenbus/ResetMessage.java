/*
 * Holds an int code and the is_look_answer flag. Both are set by the only constructor and can be
 * changed afterwards through setters.
 */
package cn.mirifen.elephant.evenbus;

public class ResetMessage {

    private int message;

    public boolean isIs_look_answer() {
        return is_look_answer;
    }

    public void setIs_look_answer(boolean is_look_answer) {
        this.is_look_answer = is_look_answer;
    }

    /**
     * The false default is always replaced by the constructor argument.
     */
    private boolean is_look_answer=false;

    public ResetMessage(int message, boolean is_look_answer) {
        this.message = message;
        this.is_look_answer = is_look_answer;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
