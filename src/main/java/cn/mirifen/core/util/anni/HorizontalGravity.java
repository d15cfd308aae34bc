/*
 * Source-retained annotation that holds five int constants, 0 to 4, naming horizontal gravity
 * choices; it leaves no trace in compiled classes.
 */
package cn.mirifen.core.util.anni;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HorizontalGravity {
    public static final int CENTER = 0;
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int ALIGN_LEFT = 3;
    public static final int ALIGN_RIGHT = 4;
}
