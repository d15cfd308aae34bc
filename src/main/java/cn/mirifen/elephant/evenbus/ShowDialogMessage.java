/*
 * Carries one int, fixed at construction and read back with getMessage.
 */
package cn.mirifen.elephant.evenbus;

public class ShowDialogMessage {

    private int message;

    public ShowDialogMessage(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
