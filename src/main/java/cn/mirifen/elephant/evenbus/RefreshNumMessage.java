/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class RefreshNumMessage {

    private int message;

    public RefreshNumMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
