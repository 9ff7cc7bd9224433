/*
 * Rotates each dot's constructor-time position around a center point, with all dots sharing a base
 * rotation of 720 degrees per 2000 ms cycle. The first dot follows the base angle exactly. Every
 * later dot gets an extra lead that eases in over the first 1000 ms of the cycle and eases back
 * out over the second, so the dots fan apart and then regroup. start must be called before onFrame
 * moves anything, and stop freezes the dots where they are.
 */
package unnamed;

import android.graphics.Point;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 漩涡动画，作用于小球的位移
 * 小球的特征是围绕中心点旋转，角速度有区别
 */
public class VortexAnimation implements DotAnimation {
    private static final long CYCLE_MS = 2000; //一个动画周期的时间
    private static final long DELAY_MS = 1000; // 周期内前一阶段的时长
    private static final long SETTLE_MS = 1000; // 每个阶段插值所用的时长

    private static final float TOTAL_ANGLE = 720; //一个周期内的运动总角度
    private static final float ANGLE_STEP = 40; //旋转阶梯角度

    private long startTime;
    private final List<Dot> dots;
    /**
     * Positions captured once in the constructor. Every frame rotates from these rather than from
     * the current position, so rounding error does not build up, and any other change to a dot's
     * position is overwritten on the next frame.
     */
    private final List<Point> origins;
    private final int centerX;
    private final int centerY;

    private boolean running;

    public VortexAnimation(final List<Dot> dots, final int centerX, final int centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.dots = dots;

        this.origins = new ArrayList<>();
        for (final Dot dot : dots) {
            // 保存init坐标
            this.origins.add(new Point(dot.getX(), dot.getY()));
        }
    }

    @Override
    public void start() {
        this.running = true;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        this.running = false;
    }

    @Override
    public void onFrame() {
        if (!this.running) {
            return;
        }

        //计算时间
        long currentTime = System.currentTimeMillis();

        // 处理越界情况：动画周期自增
        if (currentTime - startTime > CYCLE_MS) {
            // The start time moves forward by at most one cycle per frame, so after a gap longer
            // than two cycles timeDiff stays above 2000 ms for one or more frames. The cycle wraps
            // without a jump: at 2000 ms the base angle is 720 degrees, two full turns, and every
            // lead has returned to zero.
            startTime += CYCLE_MS;
        }

        // 核心角度
        long timeDiff = currentTime - startTime;
        // For example, 500 ms into the cycle gives 500 / 2000 * 720 = 180 degrees.
        final float coreAngle = (timeDiff / (float) CYCLE_MS) * TOTAL_ANGLE;

        // 移动point
        int i = 0;
        for (final Dot dot : dots) {
            double angle;
            if (i > 0 && timeDiff > DELAY_MS) {
                // i>0 且 系统时间差 > 延迟启动的时间，执行回归逻辑
                angle = delayedAngle(timeDiff, dots.size() - i) + coreAngle;
            } else if (i > 0) {
                // i>0 且 处于延迟启动期间，执行正常逻辑
                angle = easedAngle(timeDiff, dots.size() - i) + coreAngle;
            } else {
                // i==0，按时序运动
                angle = coreAngle;
            }

            this.placeDot(dot, angle, this.origins.get(i));
            ++i;
        }

    }

    /**
     * 角度计算——延迟启动dots的回归规律
     * 数学计算样式：(ANGLE_STEP * angleStep) * (1 - interpolation((x-DELAY_MS)/SETTLE_MS))
     *
     * @param pastTime 流逝的时间
     * @param angleStep 阶梯数
     * @return current angle
     */
    private float delayedAngle(long pastTime, int angleStep) {
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // At pastTime 1000 the interpolation is 0 and the result is the full lead of 40 *
        // angleStep degrees; at 2000 it is 1 and the lead is 0. The input stays within [0, 1] only
        // while timeDiff is between 1000 and 2000 ms.
        float degree = -interpolator.getInterpolation((pastTime - DELAY_MS) / (float) SETTLE_MS);
        return degree * (ANGLE_STEP * angleStep) + (ANGLE_STEP * angleStep);
    }

    /**
     * 角度计算——启动期中的dots的偏移规律
     * 数学计算样式：(ANGLE_STEP * angleStep) * 0.5*(1- cos(PI*(x/SETTLE_MS)))
     *
     * @param pastTime 流逝的时间
     * @param angleStep 阶梯数
     */
    private float easedAngle(long pastTime, int angleStep) {
        AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
        // With angleStep 4 and pastTime 500 the interpolation is 0.5, giving a lead of 80 degrees.
        // Added to the 180-degree base angle, that puts the dot at 260 degrees.
        float degree = interpolator.getInterpolation(pastTime / (float) SETTLE_MS);
        return (ANGLE_STEP * angleStep) * degree;
    }

    private void placeDot(final Dot dot, final double angle, final Point origin) {
        final double radians = Math.toRadians(angle);
        // 未绕中心点旋转的坐标，减去绝对坐标后，旋转，再加上绝对坐标
        int x = centerX + (int) ((origin.x - centerX) * Math.cos(radians) - (origin.y - centerY) * Math.sin(radians));
        int y = centerY + (int) ((origin.x - centerX) * Math.sin(radians) + (origin.y - centerY) * Math.cos(radians));
        dot.setX(x);
        dot.setY(y);
        dot.update();
    }
}
