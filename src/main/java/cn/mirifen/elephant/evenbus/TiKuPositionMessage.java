/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class TiKuPositionMessage {

    private int message;

    public TiKuPositionMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
