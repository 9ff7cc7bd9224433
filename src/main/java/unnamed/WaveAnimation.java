/*
 * Bobs each dot vertically on a sine wave around its start Y, one full wave every 1500 ms, with
 * neighbouring dots 120 degrees out of phase; X is never touched. start sets the reference time,
 * and onFrame moves the dots only while running. moveDots does the placement using the start time
 * shared by all calls.
 */
package unnamed;

import java.util.List;

/**
 * 波形动画，作用于小球的位移
 */
public class WaveAnimation implements DotAnimation {
    private static final long PERIOD_MS = 1500; //一个动画周期的时间

    private long startTime;
    private final List<Dot> dots;
    private final int amplitude; //波形的幅度

    private boolean running;

    public WaveAnimation(final List<Dot> dots, final int amplitude) {
        this.amplitude = amplitude;
        this.dots = dots;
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

        this.moveDots(this.dots);
    }

    /**
     * Public and not gated by running, so a direct call moves the given list even when stopped.
     * Each dot's phase comes from its position in the list, not from the dot itself.
     */
    public void moveDots(final List<Dot> dots) {
        //计算时间
        long currentTime = System.currentTimeMillis();

        // 处理越界情况：动画周期自增
        if (currentTime - startTime > PERIOD_MS) {
            // Advances by at most one period per call, so after a long gap timeDiff can stay above
            // 1500 for a while. The sine repeats every period, so the wrap itself causes no jump.
            startTime += PERIOD_MS;
        }
        long timeDiff = currentTime - startTime;
        // 移动point
        int i = 0;
        for (final Dot dot : dots) {
            this.placeDot(dot, timeDiff, i);
            ++i;
        }
    }

    private void placeDot(final Dot dot, long dt, int dotIndex) {
        // Phase in degrees is 360 * dt / 1500 + 120 * index, so every third dot moves in step. At
        // dt = 375 ms, dot 0 is at 90 degrees and sits amplitude pixels below its start Y, since
        // screen y grows down. Dot 1, at 210 degrees, sits amplitude / 2 above its start Y,
        // truncated toward zero.
        final int y = (int) (Math.sin(Math.toRadians(360 * (dt / (float) PERIOD_MS) + 120 * dotIndex)) * amplitude);
        dot.setY(y + dot.getStartY());
        dot.update();
    }
}
