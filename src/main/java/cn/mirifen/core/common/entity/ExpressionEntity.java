/*
 * Pairs a drawable resource id with the text it stands for, using public mutable fields.
 */
package cn.mirifen.core.common.entity;

/**
 * 表情：图片资源 + 对应文字
 */
public class ExpressionEntity {
    public int resId;
    public String character;
}
