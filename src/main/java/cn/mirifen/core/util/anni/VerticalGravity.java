/*
 * Source-retained annotation that holds five int constants, 0 to 4, naming vertical gravity
 * choices; it leaves no trace in compiled classes.
 */
package cn.mirifen.core.util.anni;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VerticalGravity {
    public static final int CENTER = 0;
    public static final int ABOVE = 1;
    public static final int BELOW = 2;
    public static final int ALIGN_TOP = 3;
    public static final int ALIGN_BOTTOM = 4;
}
