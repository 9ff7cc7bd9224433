package com.google.android.gms.vision.text;

// Stand-in for Google Play services Vision's TextRecognizer, which cannot run here. detect writes
// the frame's bitmap to a temporary PNG, runs Tesseract (/usr/bin/tesseract <png> stdout) on it
// and returns one TextBlock per non-blank line read, keyed 0, 1, 2... in reading order.

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class TextRecognizer {

    private static final File TESSERACT = new File("/usr/bin/tesseract");

    private TextRecognizer() {
    }

    /** False when Tesseract is not installed. */
    public boolean isOperational() {
        return TESSERACT.canExecute();
    }

    /** Tesseract runs anew for each detect, so nothing is held between calls. */
    public void release() {
    }

    public SparseArray<TextBlock> detect(Frame frame) {
        SparseArray<TextBlock> blocks = new SparseArray<>();
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                frame.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder(TESSERACT.getPath(), png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Tesseract ends the page with a form feed, which trim() treats as blank.
                    if (!line.trim().isEmpty()) {
                        blocks.put(blocks.size(), new TextBlock(line));
                    }
                }
            }
            process.waitFor();
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            if (png != null) {
                png.delete();
            }
        }
        return blocks;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
