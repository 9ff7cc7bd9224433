package unnamed;

/**
 * 单个小球的音量动画：音量越大小球越高，随后缓慢回落到圆形
 */
public class DotRmsAnimation implements DotAnimation {
    // SpeechRecognizer reports roughly -2..10 dB; levels are clamped to this range.
    private static final float MIN_DB = -2f;
    private static final float MAX_DB = 10f;
    private static final long FALL_MS = 400; // 从峰值回落到圆形的时长

    private final Dot dot;
    private final int minHeight;
    private final int maxHeight;

    private float peak;
    private long peakTime;
    private boolean running;

    public DotRmsAnimation(final Dot dot) {
        this.dot = dot;
        this.minHeight = dot.getRadius() * 2;
        this.maxHeight = Math.max(minHeight, dot.getMaxHeight());
    }

    @Override
    public void start() {
        this.running = true;
        this.peak = minHeight;
        this.peakTime = System.currentTimeMillis();
    }

    @Override
    public void stop() {
        this.running = false;
        dot.setHeight(minHeight);
        dot.update();
    }

    @Override
    public void onFrame() {
        if (!this.running) {
            return;
        }
        final float t = Math.min(1f, (System.currentTimeMillis() - peakTime) / (float) FALL_MS);
        // Falls fast from the peak, then slows as it reaches the circle.
        final float left = (1 - t) * (1 - t);
        dot.setHeight((int) (minHeight + (peak - minHeight) * left));
        dot.update();
    }

    /**
     * A level whose height is above the current one becomes the new peak; lower levels are
     * ignored so the dot keeps easing back.
     */
    public void onRmsChanged(float db) {
        if (!this.running) {
            return;
        }
        final float level = Math.max(0f, Math.min(1f, (db - MIN_DB) / (MAX_DB - MIN_DB)));
        final float target = minHeight + (maxHeight - minHeight) * level;
        if (target > dot.getHeight()) {
            peak = target;
            peakTime = System.currentTimeMillis();
        }
    }
}
