package unnamed;

public enum RenderError {
    /** No factory supports the request. */
    NO_RENDERER,
    /** The chosen renderer could not produce a view. */
    RENDER_FAILED
}
