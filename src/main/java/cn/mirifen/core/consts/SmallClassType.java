/*
 * Small-class layout codes 0 to 3: none, one-to-one, one-to-six and one-to-many.
 */
package cn.mirifen.core.consts;

public class SmallClassType {
    /**
     *  无
     */
    public static final int NON = 0;
    /**
     * 一对一
     */
    public static final int ONE_V_ONE = 1;
    /**
     * 一对六
     */
    public static final int ONE_V_SIX = 2;
    /**
     * 一对多
     */
    public static final int ONE_V_N = 3;
}
