/*
 * Models a two-level region tree: each entry has a name, a code and child entries with the same
 * name-and-code shape.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

/**
 * 省市数据 (assets province.json)，非接口回执。
 */
public class JsonBean {
    private String name;
    /**
     * code is a String here, while MyInfoBeen keeps province and city as ints, so matching them
     * needs a conversion.
     */
    private String code;
    private List<ChildrenBeanX> children;

    public String getName() { return name; }
    public String getCode() { return code; }
    public List<ChildrenBeanX> getChildren() { return children; }

    public static class ChildrenBeanX {
        private String name;
        private String code;

        public String getName() { return name; }
        public String getCode() { return code; }
    }
}
