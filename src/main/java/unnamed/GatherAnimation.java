/*
 * Moves each dot in a straight line from its start position to one vertex of a regular pentagon
 * around a center point, over a fixed 300 ms. start records the start time and computes the five
 * vertices. Each later onFrame call then places every dot by linear interpolation on elapsed time.
 * The frame that reaches the full duration calls stop, which notifies the optional FinishListener.
 * Dot i is paired with vertex i, so the dot list must hold at most five dots, and onFrame does
 * nothing until start has run.
 */
package unnamed;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 松散聚拢动画，作用于小球的位移
 */
public class GatherAnimation implements DotAnimation {
    /**
     * Called from stop, so it fires both when the animation completes on its own and when stop is
     * called from outside.
     */
    public interface FinishListener {
        void onFinished();
    }
    private static final long DURATION_MS = 300; //一个动画周期的时间

    private long startTime;
    private final List<Dot> dots;
    private final List<Point> targets = new ArrayList<>();
    private final int centerX;
    private final int centerY;
    private final int radius;
    private FinishListener finishListener;

    private boolean running;

    public GatherAnimation(final List<Dot> dots, final int centerX, final int centerY, final int radius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.dots = dots;
        this.radius = radius;
    }

    @Override
    public void start() {
        this.running = true;
        this.startTime = System.currentTimeMillis();
        this.computeTargets();
    }

    @Override
    public void stop() {
        this.running = false;
        if (finishListener != null) {
            finishListener.onFinished();
        }
    }

    @Override
    public void onFrame() {
        if (!this.running) {
            return;
        }
        //计算时间
        long currentTime = System.currentTimeMillis();

        // 处理越界情况
        long timeDiff = currentTime - startTime;
        // Clamping makes the last frame land exactly on the target and makes the equality check
        // below true, which is what ends the animation.
        if (timeDiff > DURATION_MS) {
            timeDiff = DURATION_MS;
        }

        // 移动point
        for (int i = 0; i < dots.size(); i++) {
            Dot thisDot = dots.get(i);
            // Linear interpolation from the dot's start coordinate. With startX 100, target x 200
            // and 150 ms elapsed, posX = 100 + (int)(100 * 0.5) = 150. The int cast truncates
            // toward zero, so intermediate positions can lag by under a pixel, but at 300 ms the
            // factor is exactly 1 and the dot lands on its target.
            final int posX = thisDot.getStartX() + (int) ((targets.get(i).x - thisDot.getStartX()) * (timeDiff / (float) DURATION_MS));
            final int posY = thisDot.getStartY() + (int) ((targets.get(i).y - thisDot.getStartY()) * (timeDiff / (float) DURATION_MS));
            thisDot.setX(posX);
            thisDot.setY(posY);
            thisDot.update();
        }

        // 到达尾部，调用finish
        if (timeDiff == DURATION_MS) {
            this.stop();
        }
    }

    private void computeTargets() {
        Point point = new Point();
        point.x = centerX;
        // The first vertex sits straight above the center at distance radius, because screen y
        // grows downward.
        point.y = centerY - radius;

        for (int i = 0; i < 5; i++) {
            // 基点旋转坐标，然后创建一个新Point，正五边形每个顶点相隔72度
            final Point target = new Point(point);
            // The angle simplifies to 72 * i degrees. Since y points down, a positive angle turns
            // clockwise on screen, so the vertices run clockwise from the top. For center (0,0)
            // and radius 100, i = 1 turns (0,-100) into (95,-30) after truncation.
            rotatePoint(5 * 72.0 * i / 5, target);
            targets.add(target);
        }
    }

    /**
     * 给定一个旋转角度和一个point，将point绕中心点旋转
     * 注意：结果直接写回传入的point
     */
    private void rotatePoint(double pentagonDegree, Point offPoint) {
        double radians = Math.toRadians(pentagonDegree);
        // Standard 2D rotation about (centerX, centerY): translate to the center, rotate, then
        // translate back. Each coordinate is truncated to int separately, and the result
        // overwrites offPoint.
        int x = centerX + (int) ((offPoint.x - centerX) * Math.cos(radians) - (offPoint.y - centerY) * Math.sin(radians));
        int y = centerY + (int) ((offPoint.x - centerX) * Math.sin(radians) + (offPoint.y - centerY) * Math.cos(radians));
        offPoint.x = x;
        offPoint.y = y;
    }

    public void setFinishListener(final FinishListener finishListener) {
        this.finishListener = finishListener;
    }
}
