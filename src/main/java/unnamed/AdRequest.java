package unnamed;

/**
 * What a renderer is asked to show. Factories decide from it whether they can render it.
 */
public class AdRequest {
}
