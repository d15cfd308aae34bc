/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class JumpMessage {

    private int message;

    public JumpMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
