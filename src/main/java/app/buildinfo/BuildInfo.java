package app.buildinfo;

/**
 * 应用程序编译信息
 */
public final class BuildInfo {

    /**
     * 应用程序编译类型（debug|release等等）
     */
    public static final String buildType = "release";
    /**
     * 应用程序包名
     */
    public static final String applicationId = "com.example.common";
    /**
     * 应用程序调试开关
     */
    public static final boolean debug = false;

}
