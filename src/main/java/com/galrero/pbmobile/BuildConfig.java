package com.galrero.pbmobile;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zxzqfz.mhdcx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "samplebrokerfz";
  public static final int VERSION_CODE = 334200;
  public static final String VERSION_NAME = "3.3.42.0";
  public static final String BUILD_DATE = "2018/06/11";
}
