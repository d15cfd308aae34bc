/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class LoginMessage {

    private int message;

    public LoginMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
