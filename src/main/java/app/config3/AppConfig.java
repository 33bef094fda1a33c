package app.config3;

/**
 * Compile-time constants are inlined by the compiler into any class that reads them.
 */
public final class AppConfig {

    /*
     * 包名。
     */
    public static final String PACKAGE_NAME = "com.galletor.module.login";

    /**
     * 构建类型。
     * debug: 开发或者测试环境
     * release: 正式环境
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 是否调试模式。
     */
    public static final boolean DEBUG_MODE = false;
}
