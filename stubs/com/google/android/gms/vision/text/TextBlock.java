package com.google.android.gms.vision.text;

// Stand-in for Google Play services Vision's TextBlock, which cannot run here. It holds one line
// of text read by TextRecognizer.

public class TextBlock {

    private final String value;

    TextBlock(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
