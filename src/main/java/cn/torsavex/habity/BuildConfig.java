package cn.torsavex.habity;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean TEST_SERVER = false;
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.lanrorex.habity";
  public static final String RELEASE_TIME = "2020-09-16-1049";
  public static final String PATCH_TIME = "0";
  public static final boolean TINKER_ENABLE = true;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String FULL_VERSION_NAME = "1.0.0.0";
}
