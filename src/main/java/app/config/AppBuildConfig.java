/*
 * Compile-time constants for this build: debugging turned off, a release build type, and a library
 * package name.
 */
package app.config;

public final class AppBuildConfig {
    /**
     * Build configuration
     */
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.galletor.library.base";

    public static final String BUILD_TYPE = "release";

}
