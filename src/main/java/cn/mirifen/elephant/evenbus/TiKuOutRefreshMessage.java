/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class TiKuOutRefreshMessage {

    private int message;

    public TiKuOutRefreshMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
