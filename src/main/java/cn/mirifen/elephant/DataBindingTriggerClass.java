/*
 * Declares an empty public class with no fields, methods or state.
 */
package cn.mirifen.elephant;

public class DataBindingTriggerClass {

}
