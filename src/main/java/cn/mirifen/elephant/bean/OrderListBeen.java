/*
 * Declares no fields or methods, so an instance carries no data.
 */
package cn.mirifen.elephant.bean;

public class OrderListBeen {
}
