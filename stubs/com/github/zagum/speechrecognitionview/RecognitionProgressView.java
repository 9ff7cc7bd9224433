/*
 * Stand-in for RecognitionProgressView of the speechrecognitionview library, which is not
 * available here. It draws five dots and moves them with the project's animations in package
 * unnamed: a wave while idle, bars following the sound level while the user speaks, then a
 * gather into a pentagon followed by a spinning vortex after speech ends. It listens to a
 * SpeechRecognizer and forwards every callback to the listener set by the caller.
 */
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.Dot;
import unnamed.DotAnimation;
import unnamed.GatherAnimation;
import unnamed.RmsAnimation;
import unnamed.VortexAnimation;
import unnamed.WaveAnimation;

public class RecognitionProgressView extends View implements RecognitionListener {
    private static final int DOT_COUNT = 5;

    private static final int NONE = 0;
    private static final int IDLE = 1;
    private static final int RMS = 2;
    private static final int GATHER = 3;
    private static final int VORTEX = 4;

    private final List<Dot> dots = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecognitionListener listener;
    private DotAnimation animation;
    private int mode = NONE;

    // Sizes are kept in pixels.
    private int[] colors = {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY};
    private int[] maxHeights;
    private int radius;
    private int spacing;
    private int amplitude;
    private int rotationRadius;

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = dp(5);
        spacing = dp(11);
        amplitude = dp(3);
        rotationRadius = dp(25);
        maxHeights = new int[]{dp(48), dp(40), dp(56), dp(44), dp(52)};
    }

    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        rebuild();
    }

    public void setBarMaxHeightsInDp(int[] heights) {
        maxHeights = new int[heights.length];
        for (int i = 0; i < heights.length; i++) {
            maxHeights[i] = dp(heights[i]);
        }
        rebuild();
    }

    public void setCircleRadiusInDp(int radius) {
        this.radius = dp(radius);
        rebuild();
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = dp(spacing);
        rebuild();
    }

    public void setIdleStateAmplitudeInDp(int amplitude) {
        this.amplitude = dp(amplitude);
        rebuild();
    }

    public void setRotationRadiusInDp(int radius) {
        this.rotationRadius = dp(radius);
        rebuild();
    }

    /** Starts the idle wave. */
    public void play() {
        switchTo(IDLE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuild();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animation != null) {
            animation.onFrame();
        }
        for (final Dot dot : dots) {
            paint.setColor(dot.getColor());
            canvas.drawRoundRect(dot.getRect(), dot.getRadius(), dot.getRadius(), paint);
        }
        if (animation != null) {
            invalidate();
        }
    }

    /**
     * Lays the dots out in a centred row and restarts the current animation on them, since the
     * animations keep the dots and settings they were built with. Before the first layout this
     * does nothing; onSizeChanged calls it again.
     */
    private void rebuild() {
        if (getWidth() == 0) {
            return;
        }
        final int step = radius * 2 + spacing;
        final int firstX = (getWidth() - step * DOT_COUNT + spacing) / 2 + radius;
        final List<Dot> built = new ArrayList<>();
        for (int i = 0; i < DOT_COUNT; i++) {
            built.add(new Dot(firstX + i * step, getHeight() / 2, radius, maxHeights[i], colors[i]));
        }
        final DotAnimation old = animation;
        animation = null;
        if (old != null) {
            old.stop();
        }
        dots.clear();
        dots.addAll(built);
        // The vortex starts from the pentagon, so it is reached again through the gather.
        switchTo(mode == VORTEX ? GATHER : mode);
    }

    private void switchTo(int newMode) {
        final DotAnimation old = animation;
        // Cleared before stop: GatherAnimation.stop() calls its finish listener.
        animation = null;
        if (old != null) {
            old.stop();
        }
        mode = newMode;
        if (newMode != VORTEX) {
            for (final Dot dot : dots) {
                dot.setX(dot.getStartX());
                dot.setY(dot.getStartY());
                dot.update();
            }
        }
        if (newMode != NONE && !dots.isEmpty()) {
            animation = create(newMode);
            animation.start();
        }
        invalidate();
    }

    private DotAnimation create(int mode) {
        final int centerX = getWidth() / 2;
        final int centerY = getHeight() / 2;
        switch (mode) {
            case IDLE:
                return new WaveAnimation(dots, amplitude);
            case RMS:
                return new RmsAnimation(dots);
            case GATHER:
                final GatherAnimation gather = new GatherAnimation(dots, centerX, centerY, rotationRadius);
                // Only a gather that is still current moves on; one replaced early also calls this.
                gather.setFinishListener(() -> {
                    if (animation == gather) {
                        switchTo(VORTEX);
                    }
                });
                return gather;
            default:
                return new VortexAnimation(dots, centerX, centerY);
        }
    }

    // Each callback is forwarded first, then the animation changes, so a listener that calls
    // play() from a callback does not override the animation for that event.

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) {
            listener.onReadyForSpeech(params);
        }
    }

    @Override
    public void onBeginningOfSpeech() {
        if (listener != null) {
            listener.onBeginningOfSpeech();
        }
        switchTo(RMS);
    }

    /**
     * Moves from the idle wave to the level bars. Before play() and after end of speech (gather,
     * vortex) the level is ignored.
     */
    @Override
    public void onRmsChanged(float rmsdB) {
        if (listener != null) {
            listener.onRmsChanged(rmsdB);
        }
        if (mode == IDLE) {
            switchTo(RMS);
        }
        if (mode == RMS && animation != null) {
            ((RmsAnimation) animation).onRmsChanged(rmsdB);
        }
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) {
            listener.onBufferReceived(buffer);
        }
    }

    @Override
    public void onEndOfSpeech() {
        if (listener != null) {
            listener.onEndOfSpeech();
        }
        switchTo(GATHER);
    }

    @Override
    public void onError(int error) {
        if (listener != null) {
            listener.onError(error);
        }
        switchTo(IDLE);
    }

    @Override
    public void onResults(Bundle results) {
        if (listener != null) {
            listener.onResults(results);
        }
        switchTo(IDLE);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) {
            listener.onPartialResults(partialResults);
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) {
            listener.onEvent(eventType, params);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
