/*
 * Int ids 0 to 9 for a set of property names: _all takes 0, and the rest follow in alphabetical
 * order from 1.
 */
package cn.mirifen.elephant;

public class BR {
  public static final int _all = 0;

  public static final int awardEntity = 1;

  public static final int broadcastEntity = 2;

  public static final int chatEntity = 3;

  public static final int emptyData = 4;

  public static final int fullscreen = 5;

  public static final int memberRole = 6;

  public static final int questionEntity = 7;

  public static final int tips = 8;

  public static final int videoData = 9;
}
