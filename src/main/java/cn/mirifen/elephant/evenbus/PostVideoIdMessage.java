/*
 * Carries two strings, a message and a video title, both set at construction and read back through
 * their getters; there are no setters, and either value may be null.
 */
package cn.mirifen.elephant.evenbus;

public class PostVideoIdMessage {

    private String message;
    private String videoTitle;

    public PostVideoIdMessage(String message, String videoTitle) {
        this.message = message;
        this.videoTitle = videoTitle;
    }

    public String getMessage() {
        return message;
    }

    public String getVideoTitle() {
        return videoTitle;
    }
}
