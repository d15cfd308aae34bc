/*
 * Builds a color between two parsed color strings by blending each ARGB channel linearly by the
 * shade fraction; the setters chain, and generate reads whatever state they left.
 */
package cn.mirifen.elephant.util;

import android.graphics.Color;

//两个颜色之间按比例取色
public class ColorShades {

    private int fromColor;
    private int toColor;
    private float shade;

    public ColorShades setFromColor(String color) {
        fromColor = Color.parseColor(color);
        return this;
    }

    public ColorShades setToColor(String color) {
        toColor = Color.parseColor(color);
        return this;
    }

    public ColorShades setShade(float shade) {
        this.shade = shade;
        return this;
    }

    public int generate() {
        return Color.argb(mix(Color.alpha(fromColor), Color.alpha(toColor)), mix(Color.red(fromColor), Color.red(toColor)),
                mix(Color.green(fromColor), Color.green(toColor)), mix(Color.blue(fromColor), Color.blue(toColor)));
    }

    /**
     * The cast truncates toward zero: from 0 to 255 at shade 0.5 gives 127, shade 0 gives from,
     * and shade 1 gives to.
     */
    private int mix(int from, int to) {
        return (int) (from + (to - from) * shade);
    }
}
