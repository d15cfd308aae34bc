/*
 * Pairs a String with a selected flag; the no-argument constructor leaves ziMu null and isSelect
 * false.
 */
package cn.mirifen.elephant.bean;

public class ZiMuBeen {
    public String ziMu;
    public boolean isSelect = false;

    public ZiMuBeen() {
    }

    public ZiMuBeen(String ziMu, boolean isSelect) {
        this.ziMu = ziMu;
        this.isSelect = isSelect;
    }
}
