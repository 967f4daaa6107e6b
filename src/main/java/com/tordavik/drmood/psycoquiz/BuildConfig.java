package com.tordavik.drmood.psycoquiz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.moodwalk.drmood.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "drmood";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.2";
  public static final boolean allQuestions = false;
  public static final String MOOD_SERVICE_URL = "http://localhost:8391/";
  public static final String MOODWALK_CONNECT_URL = "http://localhost:8392/";
}
