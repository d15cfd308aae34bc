/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class LastMessage {

    private int message;

    public LastMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
