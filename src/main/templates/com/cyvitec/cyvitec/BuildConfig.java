package com.cyvitec.cyvitec;

/** Build-time values, filled from the pom's buildconfig.* properties. */
public final class BuildConfig {
  public static final boolean DEBUG = ${buildconfig.debug};
  public static final String APPLICATION_ID = "com.cyvitec.cyvitec";
  public static final String BUILD_TYPE = "${buildconfig.buildType}";
  public static final String FLAVOR = "${buildconfig.flavor}";
  public static final int VERSION_CODE = ${buildconfig.versionCode};
  public static final String VERSION_NAME = "${project.version}";
  public static final String V0_URL = "${buildconfig.v0Url}";
  public static final String V1_URL = "${buildconfig.v1Url}";
  public static final String V2_URL = "${buildconfig.v2Url}";
  public static final String MENU_DELIVERY_URL = "${buildconfig.menuDeliveryUrl}";
  public static final String CDN_URL = "${buildconfig.cdnUrl}";
  public static final boolean IS_DEV = ${buildconfig.isDev};
}
