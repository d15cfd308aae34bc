/*
 * Holds the shared-preferences name string in a mutable static field.
 */
package cn.mirifen.core.consts;

public class Consts {
    public static String TF_SP_NAME = "tf_sp_name";

}
