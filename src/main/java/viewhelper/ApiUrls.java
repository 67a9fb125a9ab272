/*
 * Builds the categories endpoint from the videoplayer.server system property, else a local
 * default.
 */
package viewhelper;

public class ApiUrls {
    public static final String categoryListUrl = System.getProperty("videoplayer.server", "http://127.0.0.1:8080") + "/categories";
}
