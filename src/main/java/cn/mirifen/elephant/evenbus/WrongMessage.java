/*
 * Carries one string, fixed at construction and read back with getMessage; it may be null.
 */
package cn.mirifen.elephant.evenbus;

public class WrongMessage {

    private String message;

    public WrongMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
