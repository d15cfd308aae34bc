/*
 * Holds one process-wide playback ID in a mutable static field.
 */
package cn.mirifen.core.configs;

public class Confings {
    public static String PlayBackID;
}
