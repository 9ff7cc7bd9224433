/*
 * Converts the single-constant Style enum to and from its name; an unknown name makes valueOf
 * throw.
 */
package unnamed;

public enum Style {
    NONE;

    public static String toName(Style style) {
        return style.name();
    }

    /**
     * A missing name gives NONE.
     */
    public static Style fromName(String name) {
        return name == null ? NONE : valueOf(name);
    }
}
