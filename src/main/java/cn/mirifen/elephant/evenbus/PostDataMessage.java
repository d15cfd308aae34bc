/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class PostDataMessage {

    private int message;

    public PostDataMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
