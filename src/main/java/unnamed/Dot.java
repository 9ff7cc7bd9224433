/*
 * Holds one dot's fixed start point, radius, height limit and colour, plus a moving position and
 * height. It keeps one reusable RectF for drawing. The setters do not touch the rect, so callers
 * must call update after changing x, y or height.
 */
package unnamed;

import android.graphics.RectF;

/**
 * 一个小球：位置、半径、颜色，以及随音量变化的高度。rect 是视图绘制的圆角矩形，
 * 高度等于直径时就是一个圆。
 */
public class Dot {
    private final int startX;
    private final int startY;
    private final int radius;
    private final int maxHeight;
    private final int color;
    private final RectF rect = new RectF();

    private int x;
    private int y;
    private int height;

    public Dot(int x, int y, int radius, int maxHeight, int color) {
        this.startX = this.x = x;
        this.startY = this.y = y;
        this.radius = radius;
        this.maxHeight = maxHeight;
        this.color = color;
        // Starts as a circle: a radius of 6 gives a height of 12 and a 12 by 12 rect.
        this.height = radius * 2;
        update();
    }

    /**
     * Recomputes the drawn rect from the current position and height.
     */
    public void update() {
        // The height is centred on y. With x 50, y 40, radius 6 and height 20, the rect spans
        // 44..56 across and 30..50 down.
        rect.set(x - radius, y - height / 2f, x + radius, y + height / 2f);
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getRadius() {
        return radius;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getColor() {
        return color;
    }

    /**
     * The same instance is returned each time, and update changes it in place.
     */
    public RectF getRect() {
        return rect;
    }
}
