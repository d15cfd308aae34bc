/*
 * Carries a single int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class MyVideoRefreshListMessage {

    private int message;

    public MyVideoRefreshListMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
