package build;

/**
 * Build settings. SERVER_URL_ARRAY lists the other servers to try when the saved one does not
 * answer; a build (or a test) fills it with the servers it may use.
 */
public final class BuildConfig {
    public static String[] SERVER_URL_ARRAY = {};

    private BuildConfig() {
    }
}
