/*
 * A dot animation driven frame by frame, between start and stop.
 */
package unnamed;

/**
 * 小球动画：由视图在每一帧调用 onFrame
 */
public interface DotAnimation {
    void start();

    void stop();

    void onFrame();
}
