package unnamed;

/**
 * Activity lifecycle hooks for the banner. AdBanner never puts a banner on screen, so there is
 * no current banner to pause, resume or destroy and these do nothing.
 */
public class AdLifecycle
{
    public static void pause()
    {
    }

    public static void resume()
    {
    }

    public static void destroy()
    {
    }
}
