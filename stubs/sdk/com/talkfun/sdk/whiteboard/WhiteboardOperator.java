// Stand-in for the TalkFun live SDK (not served by any registry): the pen of the whiteboard (draw type, stroke width, colour, eraser) for the next strokes.
package com.talkfun.sdk.whiteboard;

public class WhiteboardOperator {
    private int drawType, strokeWidth = 2, color = 0xFFFF0000;
    private boolean eraser;

    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEraser(boolean eraser) {
        this.eraser = eraser;
    }
}
