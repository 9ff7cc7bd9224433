package com.dorbemex.best.Models;

/**
 * A language of the picker: its code and its name.
 */
public class YandexLanguageModel {
    private String code;
    private String name;

    public YandexLanguageModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
