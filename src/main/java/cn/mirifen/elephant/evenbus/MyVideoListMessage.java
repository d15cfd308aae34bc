/*
 * Carries an int code together with a MyCourseChapterListBeen. The code can be changed after
 * construction, while the bean is a public field read directly.
 */
package cn.mirifen.elephant.evenbus;

import cn.mirifen.elephant.bean.MyCourseChapterListBeen;

public class MyVideoListMessage {

    private int message;
    public MyCourseChapterListBeen been;

    public MyVideoListMessage(int message, MyCourseChapterListBeen been) {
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
