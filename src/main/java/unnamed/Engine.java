package unnamed;

/**
 * The translators TranslatorManager registers.
 */
public enum Engine {
    GLOSBE, YANDEX, NAVER;

    /**
     * No engine travels as null.
     */
    public static String toName(Engine engine) {
        return engine == null ? null : engine.name();
    }

    public static Engine fromName(String name) {
        return name == null ? null : valueOf(name);
    }
}
