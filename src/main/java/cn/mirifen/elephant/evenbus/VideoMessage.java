/*
 * Wraps an int code with an AuditionVideoDetailBeen. The code has a getter and setter, and the
 * bean is a public field.
 */
package cn.mirifen.elephant.evenbus;

import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;

public class VideoMessage {

    private int message;
    public AuditionVideoDetailBeen been;
    public VideoMessage(int message, AuditionVideoDetailBeen been) {
        this.message = message;
        this.been = been;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int message) {
        this.message = message;
    }
}
