/*
 * Strips one trailing slash from base and adds one only when path lacks a leading slash, so "srv/"
 * with "/a" and "srv" with "a" both give "srv/a". Both arguments must be non-null.
 */
package strings;

/**
 * Joins a server address and a path with exactly one slash between them.
 */
public class UrlHelper {

    public static String join(String base, String path) {
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }
}
