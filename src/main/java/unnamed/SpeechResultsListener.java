/*
 * Implements every RecognitionListener callback as a no-op, so readiness, audio levels, buffers,
 * end of speech, errors, partial and final results and events are ignored until a subclass
 * overrides them.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;

/**
 * A RecognitionListener whose callbacks do nothing; override the ones needed.
 */
public class SpeechResultsListener implements RecognitionListener {
    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    /**
     * The error code is dropped unless a subclass overrides this.
     */
    @Override
    public void onError(int error) {
    }

    /**
     * Final recognition results are discarded unless a subclass overrides this.
     */
    @Override
    public void onResults(Bundle results) {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
