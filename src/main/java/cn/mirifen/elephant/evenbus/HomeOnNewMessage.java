/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class HomeOnNewMessage {

    private int message;

    public HomeOnNewMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
