/*
 * Empty class with no fields or methods, so its instances hold no data.
 */
package cn.mirifen.elephant.bean;

public class AgreementInfoBeen {
}
