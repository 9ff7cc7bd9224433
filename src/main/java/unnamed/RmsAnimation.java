/*
 * Fans every DotAnimation call, and every volume update, out to one DotRmsAnimation per dot, so
 * each dot reacts to the same level through its own animator. The animators are built once in the
 * constructor, so dots added to the list afterwards are not animated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 波动动画，把音量变化分发给每个小球的动画
 */
public class RmsAnimation implements DotAnimation {

    private final List<DotRmsAnimation> animators = new ArrayList<>();

    public RmsAnimation(final List<Dot> dots) {
        for (final Dot dot : dots) {
            animators.add(new DotRmsAnimation(dot));
        }
    }

    @Override
    public void start() {
        for (final DotRmsAnimation animator : animators) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        for (final DotRmsAnimation animator : animators) {
            animator.stop();
        }
    }

    @Override
    public void onFrame() {
        for (final DotRmsAnimation animator : animators) {
            animator.onFrame();
        }
    }

    /**
     * Every animator receives the same db value, in list order, within one call.
     */
    public void onRmsChanged(float db) {
        for (final DotRmsAnimation animator : animators) {
            animator.onRmsChanged(db);
        }
    }

}
