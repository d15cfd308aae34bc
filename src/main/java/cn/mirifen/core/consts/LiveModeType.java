/*
 * Numeric live-room mode codes that tell the small class apart from the two large-class variants.
 */
package cn.mirifen.core.consts;

public class LiveModeType {
    public static final int SMALL_CLASS = 5;
    public static final int LARGE_CLASS_NORMAL = 3; //大班课(普通)
    public static final int LARGE_CLASS_INTERACTION = 6;  //大班课(互动)
}
